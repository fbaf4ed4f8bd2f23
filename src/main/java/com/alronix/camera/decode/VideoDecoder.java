/*
 * Sends a media file path to one of two display paths and hands the result to a single shared
 * listener. DecodePaly checks whether the path is an image or a video. Images are loaded as a
 * Bitmap and sent through DecoderBitmap. Videos go to a VideoPlayHelper, whose RGB frames come
 * back through onReadPixel and leave as DecoderByteBuffer. All state is static and shared across
 * the app, and for the GlPlayHelper video path initVideoPlayHelper (directly or through
 * GLVideoPlay) has to run first. Output reaches the caller only once a listener has been set.
 */
package com.alronix.camera.decode;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.alronix.camera.utils.BitmapUtil;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.TaskExecutor;
import com.alronix.camera.video.MediaFileUtil;
import com.alronix.camera.video.VideoPlayHelper;

import java.nio.ByteBuffer;

public class VideoDecoder {
    private static String TAG = VideoDecoder.class.getSimpleName();
    /**
     * The single app-wide receiver for decoded output. It is public, so it can be assigned
     * directly as well as through setVideoPlayDecoderListener, and each assignment replaces the
     * previous one. While it is null, bitmaps and frames are dropped without any error.
     */
    public static VideoDecoder.VideoPlayDecoderListener mVideoPlayDecoderListener;
    /**
     * Created once by initVideoPlayHelper and then reused. onPause, GLPlayusePay and DecodePaly
     * all treat null as nothing to do.
     */
    private static VideoPlayHelper mVideoPlayHelper;
    private static String mPath;

    public static void NBPlayer(Context context, String url) {
    }

    public static void JavaCVDecode(String mFilePath) {
    }


    public static void Instance() {

        TaskExecutor.executeTask(new Runnable() {
            @Override
            public void run() {


            }
        });


    }

    public static void Release() {


    }

    public void rtsp_play(Context context, String mFilePath) {

        Loggers.i(TAG, "rtsp_play: " + mFilePath);
    }


    public void GLVideoPlay(SurfaceView context, String mFilePath) {
        initVideoPlayHelper(context);

    }

    /**
     * The helper is built only on the first call, so later calls keep the first SurfaceView and
     * ignore the new one. mVideoDecoderListener is a static field set when the class is loaded, so
     * it is already assigned here even though it is declared further down.
     */
    public static void initVideoPlayHelper(SurfaceView context) {
        if (mVideoPlayHelper == null) {
            mVideoPlayHelper = new VideoPlayHelper(mVideoDecoderListener, context, false);
        }
    }

    public static void onResume() {


    }

    public static void onPause() {
        if (mVideoPlayHelper != null) {
            mVideoPlayHelper.pausePlay();
        }
    }

    public static void GLPlayusePay() {
        if (mVideoPlayHelper != null) {
            mVideoPlayHelper.pausePlay();
        }
    }

    public interface VideoPlayDecoderListener {
        void DecoderByteBuffer(ByteBuffer mByteBuffer, int width, int height);

        void DecoderBitmap(Bitmap mBitmap,int width, int height);

        void DecoderStop();
    }

    public enum DecoderType {
        GlPlayHelper,
        FFmpegDecode,
        GrabberDecode;
    }

    //播放接口拿到RGB
    private static VideoPlayHelper.VideoDecoderListener mVideoDecoderListener = new VideoPlayHelper.VideoDecoderListener() {
        @Override
        public void onReadPixel(byte[] rgb, int width, int height) {
            // ByteBuffer.wrap shares the rgb array instead of copying it, so the listener gets a
            // buffer at position 0 over the same bytes, and later changes to that array show
            // through it. The log line below runs for every frame, whether or not a listener is
            // set.
            if (mVideoPlayDecoderListener != null) {
                mVideoPlayDecoderListener.DecoderByteBuffer(ByteBuffer.wrap(rgb), width, height);
            }
            Loggers.i(TAG, "VideoPlayHelper:" + "width:" + width + "----height:" + height);
        }
    };



    /**
     * mPath is stored before the type check, so it changes even when the path is neither an image
     * nor a video and nothing else happens.
     */
    public static void DecodePaly(String path, int mScreenWindth, DecoderType mDecoderType) {
        mPath=path;
        if (MediaFileUtil.isImageFileType(path)) {
            if (mDecoderType == DecoderType.FFmpegDecode) {

            }
            if (mDecoderType == DecoderType.GrabberDecode) {

            }
            // For an image under GlPlayHelper, any running video is paused so that playback stops
            // while the picture is shown.
            if (mDecoderType == DecoderType.GlPlayHelper) {
                if (mVideoPlayHelper != null) {
                    mVideoPlayHelper.pausePlay();
                }
            }
            // The screen width is passed to the loader, but the listener gets the returned
            // bitmap's own width and height, not mScreenWindth. A null bitmap is dropped without
            // notice.
            Bitmap mBitmap= BitmapUtil.loadBitmap(path,mScreenWindth);
            if (mVideoPlayDecoderListener!=null&&mBitmap!=null){
                mVideoPlayDecoderListener.DecoderBitmap(mBitmap,mBitmap.getWidth(),mBitmap.getHeight());
            }

     } else if (MediaFileUtil.isVideoFileType(path)) {
            if (mDecoderType == DecoderType.FFmpegDecode) {

            }
            if (mDecoderType == DecoderType.GrabberDecode) {
                JavaCVDecode(path);

            }
            if (mDecoderType == DecoderType.GlPlayHelper) {
                // If initVideoPlayHelper has not been called, the helper is null and the request
                // returns here without playing or reporting anything.
                if (mVideoPlayHelper==null)return;
                mVideoPlayHelper.playVideo(path);

            }

        }

    }


    public static void setVideoPlayDecoderListener(VideoDecoder.VideoPlayDecoderListener mListener) {
        mVideoPlayDecoderListener = mListener;
    }


}
