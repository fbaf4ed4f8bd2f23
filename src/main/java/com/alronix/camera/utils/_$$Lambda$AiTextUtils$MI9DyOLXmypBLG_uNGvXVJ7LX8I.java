package com.alronix.camera.utils;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * OnError implementation bound to one HttpListener; each error goes to
 * AiTextUtils._lambda$image_to_image$3 together with that listener.
 */
public final class _$$Lambda$AiTextUtils$MI9DyOLXmypBLG_uNGvXVJ7LX8I implements OnError {
    public final AiTextUtils.HttpListener listener;

    public _$$Lambda$AiTextUtils$MI9DyOLXmypBLG_uNGvXVJ7LX8I(AiTextUtils.HttpListener httpListener) {
        this.listener = httpListener;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiTextUtils._lambda$image_to_image$3(this.listener, errorInfo);
    }
}
