/*
 * Stateless OnError singleton that relays each ErrorInfo to a static MainActivity handler without
 * changing it.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the app version request to MainActivity.
 */
public final class MainActivityGetAppVersionError implements OnError {
    public static final MainActivityGetAppVersionError INSTANCE = new MainActivityGetAppVersionError();

    /**
     * Private, so all callers share the INSTANCE object.
     */
    private MainActivityGetAppVersionError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        MainActivity.onGetAPPVersionError(errorInfo);
    }
}
