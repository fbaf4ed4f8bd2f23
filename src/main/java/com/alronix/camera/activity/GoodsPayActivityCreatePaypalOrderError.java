/*
 * Stateless singleton that adapts a static GoodsPayActivity handler to the OnError interface and
 * forwards each ErrorInfo unchanged.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the PayPal order request to GoodsPayActivity.
 */
public final class GoodsPayActivityCreatePaypalOrderError implements OnError {
    public static final GoodsPayActivityCreatePaypalOrderError INSTANCE = new GoodsPayActivityCreatePaypalOrderError();

    /**
     * The hidden constructor keeps INSTANCE the sole object; it has no fields, so one object
     * serves every caller.
     */
    private GoodsPayActivityCreatePaypalOrderError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        GoodsPayActivity._lambda$Create_PaypalOrder$5(errorInfo);
    }
}
