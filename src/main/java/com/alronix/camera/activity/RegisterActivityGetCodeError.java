/*
 * Singleton OnError with no fields that forwards each ErrorInfo to a static RegisterActivity
 * handler.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the verification code request to RegisterActivity.
 */
public final class RegisterActivityGetCodeError implements OnError {
    public static final RegisterActivityGetCodeError INSTANCE = new RegisterActivityGetCodeError();

    /**
     * Private, so INSTANCE is the one shared callback object.
     */
    private RegisterActivityGetCodeError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        RegisterActivity.onGetCodeError(errorInfo);
    }
}
