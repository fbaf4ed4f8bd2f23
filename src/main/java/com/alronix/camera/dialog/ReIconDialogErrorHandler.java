package com.alronix.camera.dialog;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Stateless shared handler: every error goes straight to ReIconDialog.onReIconError, so
 * INSTANCE serves all requests.
 */
public final class ReIconDialogErrorHandler implements OnError {
	public static final ReIconDialogErrorHandler INSTANCE = new ReIconDialogErrorHandler();

	private ReIconDialogErrorHandler() {
	}

	@Override // com.alronix.camera.rxhttp.entity.OnError
	public final void onError(ErrorInfo errorInfo) throws Exception {
		ReIconDialog.onReIconError(errorInfo);
	}
}
