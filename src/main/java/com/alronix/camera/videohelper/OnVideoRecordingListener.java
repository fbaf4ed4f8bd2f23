package com.alronix.camera.videohelper;

import java.io.File;

/**
 * Hears a recording of VideoRecordHelper: ready, each frame's elapsed time, and the file written.
 */
public interface OnVideoRecordingListener {
    void onPrepared();

    void onProcess(Long time);

    void onFinish(File videoFile);
}
