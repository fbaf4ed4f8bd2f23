package com.alronix.camera.utils;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * OnError implementation bound to one HttpListener; each error goes to
 * AiTextUtils.onImageToImageError together with that listener.
 */
public final class AiTextUtilsImageToImageError implements OnError {
    public final AiTextUtils.HttpListener listener;

    public AiTextUtilsImageToImageError(AiTextUtils.HttpListener httpListener) {
        this.listener = httpListener;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiTextUtils.onImageToImageError(this.listener, errorInfo);
    }
}
