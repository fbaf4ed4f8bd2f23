/*
 * Singleton OnError with no fields that routes each ErrorInfo to a static handler on
 * GoodsPayActivity.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the trial time request to GoodsPayActivity.
 */
public final class GoodsPayActivityGetTrialTimeError implements OnError {
    public static final GoodsPayActivityGetTrialTimeError INSTANCE = new GoodsPayActivityGetTrialTimeError();

    /**
     * Private, so that INSTANCE remains the one shared object used as the callback.
     */
    private GoodsPayActivityGetTrialTimeError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        GoodsPayActivity._lambda$getTrial_time$12(errorInfo);
    }
}
