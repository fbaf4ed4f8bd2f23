/*
 * Stateless singleton OnError callback that forwards each ErrorInfo unchanged to the static
 * AiImageActivity.onAIImageToImageUpscaleError.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class UpscaleErrorHandler implements OnError {
    public static final UpscaleErrorHandler INSTANCE = new UpscaleErrorHandler();

    /**
     * Private, so callers share INSTANCE.
     */
    private UpscaleErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiImageActivity.onAIImageToImageUpscaleError(errorInfo);
    }
}
