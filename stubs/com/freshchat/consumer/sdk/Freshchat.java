// Stand-in for the Freshchat SDK (chat service, not served): no chat screen and no server; it
// reports each conversation opened and each message sent to the app, as the SDK does, with a local
// broadcast "com.freshchat.consumer.sdk.FreshchatEvents".
package com.freshchat.consumer.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class Freshchat {
    public static final String FRESHCHAT_EVENTS = "com.freshchat.consumer.sdk.FreshchatEvents";
    private static final String EXTRA_EVENT_NAME = "FRESHCHAT_EVENT_NAME";

    private Freshchat() {
    }

    /**
     * The options are ignored; only the open event is broadcast.
     */
    public static void showConversations(Context context, ConversationOptions options) {
        report(context, Event.EventName.FCEventConversationOpen);
    }

    public static void sendMessage(Context context, FreshchatMessage message) {
        report(context, Event.EventName.FCEventMessageSent);
    }

    /** The event a FreshchatEvents broadcast carries, or null for another broadcast. */
    public static Event getEventFromBundle(Bundle extras) {
        String name = extras != null ? extras.getString(EXTRA_EVENT_NAME) : null;
        if (name == null) return null;
        try {
            return new Event(Event.EventName.valueOf(name));
        } catch (IllegalArgumentException unknown) {
            return null;
        }
    }

    private static void report(Context context, Event.EventName name) {
        Intent intent = new Intent(FRESHCHAT_EVENTS).putExtra(EXTRA_EVENT_NAME, name.name());
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(intent);
    }
}
