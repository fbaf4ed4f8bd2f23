/*
 * Stand-in for GSYVideoPlayer (not served by any registry here): the one player all the views
 * share, playing through the manager PlayerFactory names.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private SystemPlayerManager mManager;
    private boolean mPaused;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void play(String url, Surface surface, MediaPlayer.OnCompletionListener listener) {
        releaseMediaPlayer();
        mManager = PlayerFactory.getPlayManager();
        mManager.play(url, surface, listener);
        mPaused = false;
    }

    public void stop() {
        if (mManager != null) {
            mManager.stop();
        }
    }

    public void releaseMediaPlayer() {
        if (mManager != null) {
            mManager.release();
            mManager = null;
        }
    }

    public static void releaseAllVideos() {
        INSTANCE.releaseMediaPlayer();
    }

    /** There is no full-window mode here, so there is nothing to come back from. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static void onPause() {
        if (INSTANCE.mManager != null) {
            INSTANCE.mManager.pause();
            INSTANCE.mPaused = true;
        }
    }

    /** Plays on where onPause stopped. */
    public static void onResume(boolean seek) {
        if (INSTANCE.mManager != null && INSTANCE.mPaused) {
            INSTANCE.mManager.resume();
            INSTANCE.mPaused = false;
        }
    }
}
