/*
 * Stateless singleton OnError callback that passes each request failure's ErrorInfo unchanged to
 * the static AiImageActivity.onAIImageToImageError.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class ImageToImageErrorHandler implements OnError {
    public static final ImageToImageErrorHandler INSTANCE = new ImageToImageErrorHandler();

    /**
     * Private, so callers share INSTANCE.
     */
    private ImageToImageErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiImageActivity.onAIImageToImageError(errorInfo);
    }
}
