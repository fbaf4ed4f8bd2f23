/*
 * Stateless singleton OnError callback that forwards each ErrorInfo unchanged to the static
 * AiImageActivity.onTranslateError.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class TranslateErrorHandler implements OnError {
    public static final TranslateErrorHandler INSTANCE = new TranslateErrorHandler();

    /**
     * Private, so callers share INSTANCE.
     */
    private TranslateErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiImageActivity.onTranslateError(errorInfo);
    }
}
