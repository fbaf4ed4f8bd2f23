/*
 * Stateless OnError singleton whose only work is handing each ErrorInfo to a static
 * GoodsPayActivity handler.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the goods request to GoodsPayActivity.
 */
public final class GoodsPayActivityGetGoodsError implements OnError {
    public static final GoodsPayActivityGetGoodsError INSTANCE = new GoodsPayActivityGetGoodsError();

    private GoodsPayActivityGetGoodsError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // The handler is static, so no activity reference is kept here.
        GoodsPayActivity._lambda$getGoods$3(errorInfo);
    }
}
