package com.alronix.camera.utils;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * OnError implementation bound to one HttpListener; each error goes to
 * AiTextUtils.onTextToImageError together with that listener.
 */
public final class AiTextUtilsTextToImageError implements OnError {
    public final AiTextUtils.HttpListener listener;

    public AiTextUtilsTextToImageError(AiTextUtils.HttpListener httpListener) {
        this.listener = httpListener;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiTextUtils.onTextToImageError(this.listener, errorInfo);
    }
}
