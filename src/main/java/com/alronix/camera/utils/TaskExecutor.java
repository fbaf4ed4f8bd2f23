/*
 * Two ways to run work: executeTask hands it to one shared cached pool, which reuses idle threads
 * and adds more as needed, and runOnUIThread runs it on the main looper.
 */
package com.alronix.camera.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work on the main thread or in the background.
 */
public class TaskExecutor {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    public static void executeTask(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
    public static void runOnUIThread(Runnable runnable) {
        // On the main thread the runnable runs at once, before this returns; from any other thread
        // it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
