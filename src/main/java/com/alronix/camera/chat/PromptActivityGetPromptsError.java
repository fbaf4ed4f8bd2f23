/*
 * Lets PromptActivity's static onGetPromptsError handler be passed wherever an OnError is
 * expected. The private constructor keeps INSTANCE as the only object of this class.
 */
package com.alronix.camera.chat;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Stateless OnError; the shared INSTANCE forwards every ErrorInfo unchanged to
 * PromptActivity.onGetPromptsError.
 */
public final class PromptActivityGetPromptsError implements OnError {
    public static final PromptActivityGetPromptsError INSTANCE = new PromptActivityGetPromptsError();

    private PromptActivityGetPromptsError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        PromptActivity.onGetPromptsError(errorInfo);
    }
}
