package com.alronix.camera.dialog;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Stateless shared handler: every error goes straight to ReNameDialog.onReNameError, so
 * INSTANCE serves all requests.
 */
public final class ReNameDialogErrorHandler implements OnError {
	public static final ReNameDialogErrorHandler INSTANCE = new ReNameDialogErrorHandler();

	private ReNameDialogErrorHandler() {
	}

	@Override // com.alronix.camera.rxhttp.entity.OnError
	public final void onError(ErrorInfo errorInfo) throws Exception {
		ReNameDialog.onReNameError(errorInfo);
	}
}
