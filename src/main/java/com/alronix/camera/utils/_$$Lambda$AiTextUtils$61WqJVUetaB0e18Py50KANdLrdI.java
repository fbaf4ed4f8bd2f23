package com.alronix.camera.utils;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * OnError implementation bound to one HttpListener; each error goes to
 * AiTextUtils._lambda$text_to_image$1 together with that listener.
 */
public final class _$$Lambda$AiTextUtils$61WqJVUetaB0e18Py50KANdLrdI implements OnError {
    public final AiTextUtils.HttpListener listener;

    public _$$Lambda$AiTextUtils$61WqJVUetaB0e18Py50KANdLrdI(AiTextUtils.HttpListener httpListener) {
        this.listener = httpListener;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiTextUtils._lambda$text_to_image$1(this.listener, errorInfo);
    }
}
