/*
 * Stateless singleton that forwards each ErrorInfo to a static LoginActivity handler and captures
 * no activity instance.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the verification code request to LoginActivity.
 */
public final class LoginActivityGetCodeError implements OnError {
    public static final LoginActivityGetCodeError INSTANCE = new LoginActivityGetCodeError();

    /**
     * The private constructor keeps INSTANCE the only object of this class.
     */
    private LoginActivityGetCodeError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        LoginActivity.onGetCodeError(errorInfo);
    }
}
