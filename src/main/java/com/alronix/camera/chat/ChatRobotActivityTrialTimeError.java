/*
 * Adapts ChatRobotActivity._lambda$getTrial_time$6 to the OnError interface through one shared
 * INSTANCE, handing each ErrorInfo on unchanged.
 */
package com.alronix.camera.chat;

import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.OnError;

public final class ChatRobotActivityTrialTimeError implements OnError {
    public static final ChatRobotActivityTrialTimeError INSTANCE = new ChatRobotActivityTrialTimeError();

    private ChatRobotActivityTrialTimeError() {
    }

    @Override
    public final void onError(ErrorInfo errorInfo) throws Exception {
        // Anything that method throws passes straight up, because onError declares throws
        // Exception.
        ChatRobotActivity._lambda$getTrial_time$6(errorInfo);
    }
}
