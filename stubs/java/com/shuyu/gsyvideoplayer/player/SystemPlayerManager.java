/* Stand-in for GSYVideoPlayer (not served by any registry here): plays with the platform's MediaPlayer. */
package com.shuyu.gsyvideoplayer.player;

import android.media.MediaPlayer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;

public class SystemPlayerManager {
    private MediaPlayer mPlayer;

    /** Starts the video on the surface once it is prepared; the listener hears its end. */
    public void play(String url, Surface surface, MediaPlayer.OnCompletionListener listener) {
        release();
        mPlayer = new MediaPlayer();
        try {
            mPlayer.setDataSource(url);
            mPlayer.setSurface(surface);
            mPlayer.setOnPreparedListener(MediaPlayer::start);
            mPlayer.setOnCompletionListener(listener);
            mPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e("SystemPlayerManager", "Cannot play " + url, e);
            release();
        }
    }

    public void pause() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.pause();
        }
    }

    public void resume() {
        if (mPlayer != null) {
            mPlayer.start();
        }
    }

    public void stop() {
        if (mPlayer != null) {
            mPlayer.stop();
        }
    }

    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }
}
