/*
 * Stateless singleton that adapts a static MainActivity method to OnError and passes each
 * ErrorInfo through unchanged.
 */
package com.alronix.camera.activity;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Passes errors of the trial time request to MainActivity.
 */
public final class MainActivityGetTrialTimeError implements OnError {
    public static final MainActivityGetTrialTimeError INSTANCE = new MainActivityGetTrialTimeError();

    private MainActivityGetTrialTimeError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Anything the handler throws propagates out of onError, which declares throws Exception.
        MainActivity._lambda$getTrial_time$2(errorInfo);
    }
}
