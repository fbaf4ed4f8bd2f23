package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the Alipay order result request to the given GoodsPayActivity.
 */
public final class GoodsPayActivityAlipayOrderResultError implements OnError {
    /**
     * One object per activity, since the handler is an instance method of it.
     */
    public final GoodsPayActivity activity;

    public GoodsPayActivityAlipayOrderResultError(GoodsPayActivity goodsPayActivity) {
        this.activity = goodsPayActivity;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // A null activity here throws NullPointerException.
        this.activity._lambda$setAlipayOeder_result$14$GoodsPayActivity(errorInfo);
    }
}
