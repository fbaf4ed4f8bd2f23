/*
 * Stateless singleton that adapts a static RegisterActivity handler to OnError and passes each
 * ErrorInfo through unchanged.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the password reset request to RegisterActivity.
 */
public final class RegisterActivityResetPasswordError implements OnError {
    public static final RegisterActivityResetPasswordError INSTANCE = new RegisterActivityResetPasswordError();

    /**
     * The private constructor keeps INSTANCE the only object; it has no fields, so it can serve
     * every caller.
     */
    private RegisterActivityResetPasswordError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        RegisterActivity.onResetPasswordError(errorInfo);
    }
}
