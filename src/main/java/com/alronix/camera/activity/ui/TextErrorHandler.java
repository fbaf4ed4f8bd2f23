/*
 * Stateless singleton OnError callback that forwards each ErrorInfo unchanged to the static
 * AiImageActivity.onTextError.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class TextErrorHandler implements OnError {
    public static final TextErrorHandler INSTANCE = new TextErrorHandler();

    /**
     * Private, so callers share INSTANCE.
     */
    private TextErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiImageActivity.onTextError(errorInfo);
    }
}
