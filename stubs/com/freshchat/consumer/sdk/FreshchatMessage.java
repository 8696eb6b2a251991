// Stand-in for the Freshchat SDK (chat service, not served): a message the app sends to support.
package com.freshchat.consumer.sdk;

public final class FreshchatMessage {
    String tag;
    String message;

    public FreshchatMessage setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public FreshchatMessage setMessage(String message) {
        this.message = message;
        return this;
    }
}
