/*
 * OnError singleton with no fields that passes each ErrorInfo straight to a static LoginActivity
 * method.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the login request to LoginActivity.
 */
public final class LoginActivityLoginError implements OnError {
    public static final LoginActivityLoginError INSTANCE = new LoginActivityLoginError();

    private LoginActivityLoginError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Exceptions thrown by the handler propagate, because onError declares throws Exception.
        LoginActivity.onLoginError(errorInfo);
    }
}
