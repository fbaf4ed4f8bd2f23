/*
 * Stateless OnError singleton whose single job is relaying each ErrorInfo to a static
 * RegisterActivity method.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the register request to RegisterActivity.
 */
public final class RegisterActivityRegisterError implements OnError {
    public static final RegisterActivityRegisterError INSTANCE = new RegisterActivityRegisterError();

    private RegisterActivityRegisterError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // The call is static, so no RegisterActivity instance is captured, and exceptions from it
        // propagate.
        RegisterActivity.onRegisterError(errorInfo);
    }
}
