/*
 * Plays a sample MP4 bundled in the assets inside a TextureView, with a seek bar and labels for
 * elapsed and total time. initData copies the asset to external storage, and initVideo prepares
 * and starts a MediaPlayer synchronously. Duration then fills the seek bar and labels and installs
 * the listeners. The player gets its output surface only when the TextureView reports its surface
 * texture as available. A background thread started from the prepared listener polls the playback
 * position every 500 ms and posts it to the UI thread until onDestroy clears isStart. The
 * updateTextureViewSize helpers rescale the picture through a transform matrix, using the video
 * size recorded in Duration.
 */
package com.alronix.camera.activity;

import android.app.LauncherActivity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ActivityVideoPlayBinding;
import com.alronix.camera.utils.FileUtils;
import com.ct.nettylibrary.Loggers;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The activity is its own SurfaceTextureListener, registered in initData, so it receives the
 * TextureView's surface lifecycle callbacks.
 */
public class VideoPlayActivity extends BaseActivity implements TextureView.SurfaceTextureListener {


    private ActivityVideoPlayBinding mVideoPlayBinding;
    private TextureView mTextureview;
    private String TAG = VideoPlayActivity.class.getSimpleName();

    private ImageView mPlay;
    private MediaPlayer mPlayer;
    private boolean rot = true;
    private TextView Rotation;
    private SeekBar mSeekbar;
    private boolean isDragging;
    private TextView mRunTime;
    private TextView mEndTime;
    /**
     * Drives the play/pause icon chosen in onResume: true shows the pause icon, false shows the
     * play icon.
     */
    private boolean isPlaying = true;
    private long duration;
    private String mUrl;
    private String mName;
    private long mCurrentPosition;
    /**
     * Loop condition of the position-polling thread; clearing it in onDestroy lets that thread
     * finish after its current 500 ms sleep.
     */
    private boolean isStart = true;
    private long mDurtion;
    private Surface mMSurface;
    private RelativeLayout mRlLayout;
    public int mVideoMode = 0;
    /**
     * Native video size read in Duration; the matrix methods divide by these, so they must be set
     * before either is called.
     */
    private int mVideoWidth;
    private int mVideoHeight;
    /**
     * Values accepted by updateTextureViewSize; any other value leaves the view untouched.
     */
    public static final int CENTER_CROP_MODE = 1;
    public static final int CENTER_MODE = 2;
    private boolean instantSeeking = false;
    private LauncherActivity.ListItem mItem;
    private Intent mIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
    }

    @Override
    public View getLayoutView() {
        // The binding is kept because initData later pulls every view from it.
        mVideoPlayBinding = ActivityVideoPlayBinding.inflate(getLayoutInflater());
        return mVideoPlayBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        mTextureview = mVideoPlayBinding.textureview;
        mTextureview.setSurfaceTextureListener(this);
        mPlay = mVideoPlayBinding.play;
        mSeekbar = mVideoPlayBinding.seekbar;
        mRunTime = mVideoPlayBinding.runTime;
        mEndTime = mVideoPlayBinding.endTime;
        mRlLayout = mVideoPlayBinding.rlLayout;
        // "sample/" is 7 characters, so substring(7) yields the plain file name "demo.mp4" for the
        // copy; the returned path is what the player opens.
        final String mediaUri = FileUtils.copyAssetsToExternalFilesDir(this, "sample/demo.mp4", "sample/demo.mp4".substring(7));
        initVideo(mediaUri);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onResume only swaps the icon and never calls start, so playback stays paused after
        // returning until something else restarts it.
        mPlayer.pause();
        isPlaying = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isPlaying) {
            mPlay.setImageResource(R.mipmap.pause);
        } else {
            mPlay.setImageResource(R.mipmap.play);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the polling thread's while loop before the player is released below.
        isStart = false;
        if (mPlayer != null) {
            // Nulling it after release makes the later null checks skip it.
            mPlayer.release();
            mPlayer = null;
            isPlaying = false;
        }


        if (mSeekbar != null) {
            mSeekbar = null;
        }
        // The timer thread runs an empty task every 1.5 s, so it must be cancelled to let that
        // thread end.
        mTimer.cancel();
        mTimerTask.cancel();
        if (mTimer != null) {
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask = null;
        }
        if (mTextureview != null) {
            mTextureview = null;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait: the container takes the full screen width and two thirds of it as height
        // (3:2); for example, 1080 px wide gives 1080 × 720, centred in the parent.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            //竖屏
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.width = width;
            params.height = (int) (width / 1.5);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            mRlLayout.setLayoutParams(params);
            Loggers.i("intent", "name" + "---" + "ORIENTATION_PORTRAIT");
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            Loggers.i("intent", "name" + "---" + "ORIENTATION_LANDSCAPE");
            // Landscape: the container fills its parent with no margins.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            mRlLayout.setLayoutParams(params);
        }
    }


    private void initVideo(String url) {
        try {
            // prepare() below blocks until the file is ready, so start() can follow it directly
            // without waiting for a callback.
            mPlayer = new MediaPlayer();
            //设置资源
            mPlayer.setDataSource(url);
            //设置音频类型
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mPlayer.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            //进行载入准备
            mPlayer.prepare();
            mPlayer.start();
            isPlaying = true;
            isStart = true;
            mPlay.setImageResource(R.mipmap.pause);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Called outside the try, so it also runs when setDataSource or prepare throws, reading
        // from an unprepared player.
        Duration();
    }

    private void Duration() {
        // Duration is in milliseconds, and the seek bar max below is set to it, so seek bar
        // progress is also in milliseconds.
        mDurtion = mPlayer.getDuration();
        mCurrentPosition = mPlayer.getCurrentPosition();
        // The smaller of 100 s and the time left; at position 0 of a 60000 ms clip it is 60000. It
        // only feeds the log line.
        long deltaMax = Math.min(100000L, mDurtion - mCurrentPosition);
        Loggers.i("mPlayer", "getVideoWidth---" + mPlayer.getVideoWidth() + "getVideoHeight---" + mPlayer.getVideoHeight());
        mVideoWidth = mPlayer.getVideoWidth();
        mVideoHeight = mPlayer.getVideoHeight();
        Loggers.i(TAG, "durtion---" + mDurtion + "currentPosition---" + mCurrentPosition + "deltaMax---" + deltaMax);
        mSeekbar.setMax((int) mDurtion);
        mPlayer.seekTo((int) mCurrentPosition);
        mRunTime.setText(generateTime(mCurrentPosition));
        mEndTime.setText(generateTime(mDurtion));
        // Position in thousandths of the duration (30000 of 60000 gives 500); a zero duration
        // makes this integer division throw ArithmeticException.
        long l = (mCurrentPosition * 1000) / mDurtion;
        mSeekbar.setProgress((int) l);
        mPlayer.setOnPreparedListener(mPreparedListener);


        mSeekbar.setOnSeekBarChangeListener(mSeekbarListener);
        // On reaching the end the icon returns to play and the player rewinds to 0, so a later
        // start plays from the beginning.
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlay.setImageResource(R.mipmap.play);
                isPlaying = true;
                mPlayer.seekTo(0);
            }
        });
    }


    MediaPlayer.OnPreparedListener mPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            // Polling runs on its own thread because it sleeps in a loop, which would block the
            // main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Checked once: if the player is not playing when this thread starts, neither
                    // the timer nor the loop runs.
                    if (mPlayer.isPlaying()) {
                        // Starts immediately and repeats every 1500 ms; the scheduled task body is
                        // empty.
                        mTimer.schedule(mTimerTask, 0, 1500);
                        while (isStart) {
                            Loggers.i(TAG, "----mSeekbar----mRun_time--------" + isPlaying);
                            if (mPlayer != null) {
                                final int pos = mPlayer.getCurrentPosition();
                                // The seek bar and label may only be touched on the main thread,
                                // so the position captured in pos is handed over via
                                // runOnUiThread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        mSeekbar.setProgress(pos);
                                        mRunTime.setText(generateTime(pos));
                                        Loggers.i(TAG, "----mSeekbar----mRun_time------------------------" + pos + "-----" + generateTime(pos));

                                    }
                                });
                            }
                            try {

                                // Sets the refresh rate of the progress display to about twice per
                                // second.
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }).start();
        }

    };
    TimerTask mTimerTask = new TimerTask() {
        @Override
        public void run() {

        }
    };
    SeekBar.OnSeekBarChangeListener mSeekbarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The seek happens only when the finger lifts, not while dragging, and progress is
            // already in milliseconds, so it maps straight to seekTo.
            mPlayer.seekTo(seekBar.getProgress());

        }
    };
    Timer mTimer = new Timer();


    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // Wraps the texture in a Surface the player can render into; the same Surface is released
        // in onSurfaceTextureDestroyed.
        mMSurface = new Surface(surface);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width1 = dm.widthPixels;
        int height1 = dm.heightPixels;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = width1;
        // Same 3:2 container sizing as the portrait branch of onConfigurationChanged, applied once
        // when the view first gets its texture.
        params.height = (int) (width1 / 1.5);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mRlLayout.setLayoutParams(params);
        // The video has no output until this runs, even though playback already began in
        // initVideo.
        mPlayer.setSurface(mMSurface);

    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {

        // Stops and releases the player here because the surface it renders to is about to go
        // away; nulling it lets onDestroy skip a second release.
        if (mPlayer != null) {
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        if (mTextureview != null) {
            mTextureview = null;
        }
        // The TextureView releases the surface texture once this returns true.
        mMSurface.release();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {

    }

    private String generateTime(long time) {
        // Converts milliseconds to whole seconds, dropping the remainder, then splits them into
        // hours, minutes and seconds.
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // Hours are shown only when non-zero: 3725000 ms gives "01:02:05", while 95000 ms gives
        // "01:35".
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }

    public void updateTextureViewSize(int mTextureTag) {
        if (mTextureTag == CENTER_MODE) {
            updateTextureViewSizeCenter();
        } else if (mTextureTag == CENTER_CROP_MODE) {
            updateTextureViewSizeCenterCrop();
        }
    }

    private void updateTextureViewSizeCenterCrop() {

        float sx = (float) mTextureview.getWidth() / (float) mVideoWidth;
        float sy = (float) mTextureview.getHeight() / (float) mVideoHeight;

        // The translate below uses integer division, so an odd size difference loses half a pixel
        // of centring.
        Matrix matrix = new Matrix();

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate((mTextureview.getWidth() - mVideoWidth) / 2, (mTextureview.getHeight() - mVideoHeight) / 2);

        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(mVideoWidth / (float) mTextureview.getWidth(), mVideoHeight / (float) mTextureview.getHeight());

        //第3步,按较大的比例等比例缩放,使视频铺满View,超出部分被裁剪
        if (sx >= sy) {
            // Crop uses the larger ratio. For a 1080×720 view and 1920×1080 video, sx=0.5625 and
            // sy≈0.667, so the video scales to 1280×720, filling the height and cutting 100 px off
            // each side.
            matrix.postScale(sx, sx, mTextureview.getWidth() / 2, mTextureview.getHeight() / 2);
        } else {
            matrix.postScale(sy, sy, mTextureview.getWidth() / 2, mTextureview.getHeight() / 2);
        }

        // setTransform replaces any earlier matrix, so modes do not accumulate; postInvalidate
        // requests a redraw from any thread.
        mTextureview.setTransform(matrix);
        mTextureview.postInvalidate();
    }

    private void updateTextureViewSizeCenter() {
        float sx = (float) mTextureview.getWidth() / (float) mVideoWidth;
        float sy = (float) mTextureview.getHeight() / (float) mVideoHeight;

        Matrix matrix = new Matrix();

        //第1步:把视频区移动到View区,使两者中心点重合.
        matrix.preTranslate((mTextureview.getWidth() - mVideoWidth) / 2, (mTextureview.getHeight() - mVideoHeight) / 2);

        //第2步:因为默认视频是fitXY的形式显示的,所以首先要缩放还原回来.
        matrix.preScale(mVideoWidth / (float) mTextureview.getWidth(), mVideoHeight / (float) mTextureview.getHeight());

        //第3步,等比例放大或缩小,直到视频区的一边和View一边相等.如果另一边和view的一边不相等，则留下空隙
        if (sx >= sy) {
            // Fit uses the smaller ratio: the same 1080×720 view and 1920×1080 video give 0.5625,
            // so the video becomes 1080×607.5 and leaves about 56 px empty above and below.
            matrix.postScale(sy, sy, mTextureview.getWidth() / 2, mTextureview.getHeight() / 2);
        } else {
            matrix.postScale(sx, sx, mTextureview.getWidth() / 2, mTextureview.getHeight() / 2);
        }

        mTextureview.setTransform(matrix);
        mTextureview.postInvalidate();
    }


}
