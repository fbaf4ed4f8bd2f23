/*
 * Stateless OnError singleton that forwards every ErrorInfo to a static AboutActivity method, so
 * it holds no reference to any activity instance.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the unregister request to AboutActivity.
 */
public final class AboutActivityUnRegisterError implements OnError {
    public static final AboutActivityUnRegisterError INSTANCE = new AboutActivityUnRegisterError();

    /**
     * Private, so INSTANCE stays the only object of this class.
     */
    private AboutActivityUnRegisterError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AboutActivity.onUnRegisterError(errorInfo);
    }
}
