// Stand-in for the Freshchat SDK (chat service, not served): which conversation to open.
package com.freshchat.consumer.sdk;

import java.util.ArrayList;
import java.util.List;

public final class ConversationOptions {
    List<String> tags = new ArrayList<>();
    String filteredViewTitle;

    public ConversationOptions filterByTags(List<String> tags, String filteredViewTitle) {
        this.tags = new ArrayList<>(tags);
        this.filteredViewTitle = filteredViewTitle;
        return this;
    }
}
