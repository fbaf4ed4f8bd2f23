/*
 * Stateless shared handler that passes each ErrorInfo it receives unchanged to
 * YmqPayDialog._lambda$queryYmqOrder$2, so the single INSTANCE can be reused for every request.
 */
package com.alronix.camera.dialog;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class YmqPayDialogQueryOrderErrorHandler implements OnError {
	public static final YmqPayDialogQueryOrderErrorHandler INSTANCE = new YmqPayDialogQueryOrderErrorHandler();

	private YmqPayDialogQueryOrderErrorHandler() {
	}

	@Override // com.alronix.camera.rxhttp.entity.OnError
	public final void onError(ErrorInfo errorInfo) throws Exception {
		YmqPayDialog._lambda$queryYmqOrder$2(errorInfo);
	}
}
