/*
 * Singleton OnError adapter with no state; each call forwards the ErrorInfo unchanged to a static
 * FeedbackActivity handler.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the feedback request to FeedbackActivity.
 */
public final class FeedbackActivitySetFeedbackError implements OnError {
    public static final FeedbackActivitySetFeedbackError INSTANCE = new FeedbackActivitySetFeedbackError();

    private FeedbackActivitySetFeedbackError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Any exception the handler throws propagates out, because onError declares throws
        // Exception.
        FeedbackActivity.onSetFeedbackError(errorInfo);
    }
}
