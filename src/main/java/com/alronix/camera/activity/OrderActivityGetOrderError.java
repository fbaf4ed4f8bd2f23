/*
 * OnError singleton with no fields that hands each ErrorInfo to a static OrderActivity handler.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the order list request to OrderActivity.
 */
public final class OrderActivityGetOrderError implements OnError {
    public static final OrderActivityGetOrderError INSTANCE = new OrderActivityGetOrderError();

    /**
     * The private constructor keeps INSTANCE the only object; with no fields, one object serves
     * every caller.
     */
    private OrderActivityGetOrderError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        OrderActivity.onGetOrderError(errorInfo);
    }
}
