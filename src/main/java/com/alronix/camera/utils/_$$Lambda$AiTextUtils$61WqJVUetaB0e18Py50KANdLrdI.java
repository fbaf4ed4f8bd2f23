package com.alronix.camera.utils;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;
import com.alronix.camera.rxhttp.entity.OnError$_CC;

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
    public void accept(Object o) throws Throwable {
        // Both accept overloads defer to the default handling in OnError$_CC.
        OnError$_CC.$default$accept(this, o);
    }

    @Override
    public void accept(Throwable e) throws Exception {
        OnError$_CC.$default$accept(this, e);
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiTextUtils._lambda$text_to_image$1(this.listener, errorInfo);
    }
}
