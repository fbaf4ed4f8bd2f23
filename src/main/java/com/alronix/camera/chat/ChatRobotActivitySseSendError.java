/*
 * Lets the static send-message error handler in ChatRobotActivity be passed wherever an OnError
 * object is expected. The private constructor keeps INSTANCE as the single shared object.
 */
package com.alronix.camera.chat;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Stateless OnError; the shared INSTANCE forwards every ErrorInfo unchanged to
 * ChatRobotActivity.onSseSendGptMsgError.
 */
public final class ChatRobotActivitySseSendError implements OnError {
    public static final ChatRobotActivitySseSendError INSTANCE = new ChatRobotActivitySseSendError();

    private ChatRobotActivitySseSendError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ChatRobotActivity.onSseSendGptMsgError(errorInfo);
    }
}
