/*
 * Lets the static handler in ChatRobotActivity be passed wherever an OnError object is expected.
 * One shared INSTANCE is reused rather than a new callback being created for each request.
 */
package com.alronix.camera.chat;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

/**
 * Stateless OnError; the shared INSTANCE forwards every ErrorInfo unchanged to
 * ChatRobotActivity.onCloseSseError.
 */
public final class ChatRobotActivityCloseSseError implements OnError {
    public static final ChatRobotActivityCloseSseError INSTANCE = new ChatRobotActivityCloseSseError();

    private ChatRobotActivityCloseSseError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        ChatRobotActivity.onCloseSseError(errorInfo);
    }
}
