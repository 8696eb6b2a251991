// Stand-in for the Freshchat SDK (chat service, not served): an event the chat reports to the app.
package com.freshchat.consumer.sdk;

public final class Event {
    private final EventName eventName;

    public Event(EventName eventName) {
        this.eventName = eventName;
    }

    public EventName getEventName() {
        return eventName;
    }

    public enum EventName {
        FCEventMessageSent,
        FCEventConversationOpen
    }
}
