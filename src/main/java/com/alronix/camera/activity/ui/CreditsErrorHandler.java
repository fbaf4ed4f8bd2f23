/*
 * Stateless singleton OnError callback: each failed request's ErrorInfo is handed straight to the
 * static AiImageActivity._lambda$getAICredits$1.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class CreditsErrorHandler implements OnError {
    public static final CreditsErrorHandler INSTANCE = new CreditsErrorHandler();

    /**
     * Private, so callers share INSTANCE.
     */
    private CreditsErrorHandler() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiImageActivity._lambda$getAICredits$1(errorInfo);
    }
}
