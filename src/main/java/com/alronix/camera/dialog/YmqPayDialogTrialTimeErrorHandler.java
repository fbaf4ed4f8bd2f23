/*
 * Stateless shared handler that passes each ErrorInfo it receives unchanged to
 * YmqPayDialog._lambda$getTrial_time$4, so the single INSTANCE can be reused for every request.
 */
package com.alronix.camera.dialog;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class YmqPayDialogTrialTimeErrorHandler implements OnError {
	public static final YmqPayDialogTrialTimeErrorHandler INSTANCE = new YmqPayDialogTrialTimeErrorHandler();

	private YmqPayDialogTrialTimeErrorHandler() {
	}

	@Override // com.alronix.camera.rxhttp.entity.OnError
	public final void onError(ErrorInfo errorInfo) throws Exception {
		YmqPayDialog._lambda$getTrial_time$4(errorInfo);
	}
}
