/*
 * Stateless OnError singleton; each ErrorInfo it receives goes unchanged to a static
 * GoodsPayActivity method.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the order verification request to GoodsPayActivity.
 */
public final class GoodsPayActivityVerifyOrderInfoError implements OnError {
    public static final GoodsPayActivityVerifyOrderInfoError INSTANCE = new GoodsPayActivityVerifyOrderInfoError();

    private GoodsPayActivityVerifyOrderInfoError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Exceptions from the handler are not caught here; they leave onError, which declares
        // throws Exception.
        GoodsPayActivity._lambda$verifyOrderInfo$10(errorInfo);
    }
}
