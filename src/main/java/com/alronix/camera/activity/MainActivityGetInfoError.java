/*
 * Singleton OnError with no state that routes each ErrorInfo unchanged to a static MainActivity
 * handler.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the info request to MainActivity.
 */
public final class MainActivityGetInfoError implements OnError {
    public static final MainActivityGetInfoError INSTANCE = new MainActivityGetInfoError();

    private MainActivityGetInfoError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // The call is static, so this object holds no MainActivity reference.
        MainActivity.onGetInfoError(errorInfo);
    }
}
