/* Stand-in for the tylerjroach eventsource library (not served by any registry here): hears an event stream. */
package com.tylerjroach.eventsource;

public interface EventSourceHandler {
    void onConnect() throws Exception;

    void onMessage(String event, MessageEvent message) throws Exception;

    void onComment(String comment) throws Exception;

    void onError(Throwable t);

    void onClosed(boolean willReconnect);
}
