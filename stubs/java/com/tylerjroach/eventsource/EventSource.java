/* Stand-in for the tylerjroach eventsource library (not served by any registry here): a server-sent event stream on okhttp-sse. */
package com.tylerjroach.eventsource;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

public class EventSource {
    private final Request mRequest;
    private final EventSourceHandler mHandler;
    private okhttp3.sse.EventSource mSource;

    private EventSource(Request request, EventSourceHandler handler) {
        mRequest = request;
        mHandler = handler;
    }

    public void connect() {
        // Comment lines never reach mHandler.onComment, which the library calls for them, because
        // okhttp-sse's listener has no comment callback.
        mSource = EventSources.createFactory(new OkHttpClient()).newEventSource(mRequest, new EventSourceListener() {
            @Override
            public void onOpen(okhttp3.sse.EventSource source, Response response) {
                try {
                    mHandler.onConnect();
                } catch (Exception e) {
                    mHandler.onError(e);
                }
            }

            @Override
            public void onEvent(okhttp3.sse.EventSource source, String id, String type, String data) {
                try {
                    mHandler.onMessage(type == null ? "message" : type, new MessageEvent(data, id));
                } catch (Exception e) {
                    mHandler.onError(e);
                }
            }

            @Override
            public void onClosed(okhttp3.sse.EventSource source) {
                // Always false: this stub never reconnects, whereas the library retries a dropped
                // stream and reports it through willReconnect.
                mHandler.onClosed(false);
            }

            @Override
            public void onFailure(okhttp3.sse.EventSource source, Throwable t, Response response) {
                mHandler.onError(t != null ? t : new IllegalStateException("HTTP " + (response == null ? "?" : response.code())));
            }
        });
    }

    public void close() {
        if (mSource != null) {
            mSource.cancel();
        }
    }

    public static class Builder {
        private final Request.Builder mRequest;
        private EventSourceHandler mHandler;

        public Builder(String url) {
            mRequest = new Request.Builder().url(url);
        }

        public Builder eventHandler(EventSourceHandler handler) {
            mHandler = handler;
            return this;
        }

        public Builder headers(Map<String, String> headers) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                mRequest.header(header.getKey(), header.getValue());
            }
            return this;
        }

        public EventSource build() {
            return new EventSource(mRequest.build(), mHandler);
        }
    }
}
