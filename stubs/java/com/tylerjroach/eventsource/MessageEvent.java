/* Stand-in for the tylerjroach eventsource library (not served by any registry here): one server-sent event. */
package com.tylerjroach.eventsource;

public class MessageEvent {
    public final String data;
    public final String lastEventId;

    public MessageEvent(String data, String lastEventId) {
        this.data = data;
        this.lastEventId = lastEventId;
    }
}
