/*
 * OnError callback that carries an AiClientUtils.STSListener and, on each failure, passes that
 * listener together with the ErrorInfo to AiClientUtils.onGetSTSError.
 */
package com.alronix.camera.activity.ui;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class StsErrorHandler implements OnError {
    public final AiClientUtils.STSListener listener;

    public StsErrorHandler(AiClientUtils.STSListener sTSListener) {
        this.listener = sTSListener;
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        AiClientUtils.onGetSTSError(this.listener, errorInfo);
    }
}
