/*
 * Stateless OnError singleton that forwards each ErrorInfo unchanged to a static OrderInfoActivity
 * handler and keeps no activity reference.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the order info request to OrderInfoActivity.
 */
public final class OrderInfoActivityGetOrderInfoError implements OnError {
    public static final OrderInfoActivityGetOrderInfoError INSTANCE = new OrderInfoActivityGetOrderInfoError();

    private OrderInfoActivityGetOrderInfoError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Handler exceptions are not caught here and leave onError, which declares throws
        // Exception.
        OrderInfoActivity.onGetOrderInfoError(errorInfo);
    }
}
