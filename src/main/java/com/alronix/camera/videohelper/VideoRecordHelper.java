/*
 * Records the camera preview by drawing each frame a second time, into the input surface of an
 * H.264 MediaCodec encoder. If the microphone opens, mono 44.1 kHz PCM is encoded to AAC on a
 * thread of its own. Both streams go into one MediaMuxer that writes an MP4 in the app's cache
 * folder. startRecording keeps the view's EGL helper and camera Handler and posts prepare to that
 * thread. The view then calls frameAvailableSoon there for each frame, and stopRecording posts the
 * end-of-stream drain and release to the same thread. addTrack and write are synchronized because
 * the audio and camera threads both feed the muxer, which starts only once every expected track is
 * known.
 */
package com.alronix.camera.videohelper;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.Surface;

import com.alronix.camera.camera.CameraSurfaceView2;
import com.alronix.camera.opengl.CameraView2;
import com.alronix.camera.opengl.EGLUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Records what CameraView2, or the older screens' CameraSurfaceView2, shows into an MP4: H.264
 * video drawn with the view's own context and renderers on its camera thread into the encoder's
 * surface, and AAC sound from the microphone when it can be had.
 */
public class VideoRecordHelper {
    private static final String TAG = "VideoRecordHelper";
    private static final String VIDEO = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final String AUDIO = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int SAMPLE_RATE = 44100;
    private static final long TIMEOUT_US = 10_000;

    private final Activity mActivity;
    private final OnVideoRecordingListener mListener;
    private CameraView2 mView;
    private CameraSurfaceView2 mSurfaceView;
    private EGLUtils mEgl;
    private Handler mHandler;
    private int mWidth, mHeight;
    private File mFile;
    private MediaMuxer mMuxer;
    private MediaCodec mVideoEncoder;
    private MediaCodec mAudioEncoder;
    private AudioRecord mAudioRecord;
    private Thread mAudioThread;
    private Surface mInputSurface;
    private EGLSurface mEncoderSurface;
    /**
     * -1 means the track is not known yet; an mAudioTrack of -2 means recording without sound,
     * which lets the muxer start on video alone.
     */
    private int mVideoTrack = -1, mAudioTrack = -1;
    /**
     * Samples that arrive before the muxer starts are dropped in write.
     */
    private boolean mMuxerStarted;
    /**
     * Volatile because it is set on the camera thread and read by the audio thread to know when to
     * end.
     */
    private volatile boolean mRecording;
    /**
     * The shared time origin: both streams' timestamps are elapsedRealtimeNanos minus this, so
     * sound and picture line up.
     */
    private long mStartNs;

    public VideoRecordHelper(Activity activity, OnVideoRecordingListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    public void startRecording(CameraView2 view, int width, int height) {
        mView = view;
        start(view.getmEglUtils(), view.getCameraHandler(), width, height);
    }

    public void startRecording(CameraSurfaceView2 view, int width, int height) {
        mSurfaceView = view;
        start(view.getmEglUtils(), view.getCameraHandler(), width, height);
    }

    private void start(EGLUtils egl, Handler handler, int width, int height) {
        mEgl = egl;
        mHandler = handler;
        // Rounds each size down to even, so 721 × 1281 becomes 720 × 1280, because 4:2:0 video
        // halves both sizes for its colour planes.
        mWidth = width / 2 * 2;
        mHeight = height / 2 * 2;
        // The encoder surface must be made with the view's EGL context, which lives on the camera
        // thread, so the rest of the setup runs there.
        handler.post(this::prepare);
    }

    /** On the camera thread, where the view's context is current. */
    private void prepare() {
        try {
            mFile = new File(mActivity.getCacheDir(), "VID_" + System.currentTimeMillis() + ".mp4");
            mMuxer = new MediaMuxer(mFile.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            MediaFormat format = MediaFormat.createVideoFormat(VIDEO, mWidth, mHeight);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // Four bits per pixel per second, so 1280 × 720 gives 3,686,400 bit/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, mWidth * mHeight * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            // A key frame every second.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            mVideoEncoder = MediaCodec.createEncoderByType(VIDEO);
            mVideoEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // MediaCodec needs the input surface to be made after configure and before start.
            mInputSurface = mVideoEncoder.createInputSurface();
            mVideoEncoder.start();
            mEncoderSurface = mEgl.createWindowSurface(mInputSurface);
            mStartNs = SystemClock.elapsedRealtimeNanos();
            mRecording = true;
            // -1 makes the muxer wait for the audio encoder's format; -2 marks a recording with no
            // sound.
            mAudioTrack = startAudio() ? -1 : -2;
            mListener.onPrepared();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot start recording", e);
            // On failure everything made so far is released and onPrepared is not called.
            release();
        }
    }

    /** Starts the microphone and the AAC encoder; false when there is no sound to be had. */
    private boolean startAudio() {
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096));
            // A microphone that cannot be opened leaves the record uninitialised instead of
            // throwing, so the state is checked here.
            if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                mAudioRecord.release();
                mAudioRecord = null;
                return false;
            }
            MediaFormat format = MediaFormat.createAudioFormat(AUDIO, SAMPLE_RATE, 1);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            format.setInteger(MediaFormat.KEY_BIT_RATE, 64000);
            mAudioEncoder = MediaCodec.createEncoderByType(AUDIO);
            mAudioEncoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            mAudioEncoder.start();
            mAudioRecord.startRecording();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "Recording without sound", e);
            if (mAudioRecord != null) {
                mAudioRecord.release();
                mAudioRecord = null;
            }
            return false;
        }
        mAudioThread = new Thread(this::recordAudio, "VideoRecordAudio");
        mAudioThread.start();
        return true;
    }

    private void recordAudio() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        boolean end = false;
        // One more pass runs after mRecording goes false, because end is read at the top: that
        // pass reads no sound and, if an input buffer is free, queues an empty buffer flagged end
        // of stream.
        while (!end) {
            end = !mRecording;
            int in = mAudioEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (in >= 0) {
                ByteBuffer buffer = mAudioEncoder.getInputBuffer(in);
                // A negative result from read, which is an error code, is queued below as size 0.
                int read = end ? 0 : mAudioRecord.read(buffer, buffer.remaining());
                // Timestamp in microseconds since mStartNs, the same origin the video frames use.
                mAudioEncoder.queueInputBuffer(in, 0, Math.max(read, 0), (SystemClock.elapsedRealtimeNanos() - mStartNs) / 1000,
                        end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
            }
            // A non-blocking drain between reads keeps the encoder's output from backing up.
            drain(mAudioEncoder, info, false, true);
        }
        // The final drain waits for the end-of-stream buffer, for up to 100 empty polls of 10 ms.
        drain(mAudioEncoder, info, true, true);
    }

    /** Call on the camera thread for each frame the view draws; texture is the keyed frame. */
    public void frameAvailableSoon(int texture, float[] texMatrix, float[] mvpMatrix) {
        if (!mRecording) {
            return;
        }
        // Draws the frame again, this time into the encoder's surface, with the view's own
        // recorder renderers.
        mEgl.makeCurrent(mEncoderSurface);
        GLES20.glViewport(0, 0, mWidth, mHeight);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // Only the CameraSurfaceView2 overload sets mSurfaceView, so it picks the older screens'
        // way of drawing.
        if (mSurfaceView != null) {
            // The older screens draw the background and then the camera image over it.
            mSurfaceView.getRecorImgBeautyRenderer().drawFrame();
            mSurfaceView.getRecorGLRenderer().drawFrame();
        } else {
            if (mView.isBeauty()) {
                mView.getRecorImgBeautyRenderer().drawFrame();
            } else {
                mView.getRecorImageRenderer().drawFrame();
            }
            mView.getRecorWatermarkRender().onDraw(texture);
        }
        long elapsedNs = SystemClock.elapsedRealtimeNanos() - mStartNs;
        // Stamps the frame in nanoseconds since mStartNs before the swap hands it to the encoder.
        mEgl.setPresentationTime(mEncoderSurface, elapsedNs);
        mEgl.swap(mEncoderSurface);
        // Switches the context off the encoder's surface before going back to the view's drawing.
        mEgl.makeCurrent();
        // Non-blocking: takes what the encoder has ready and returns at the first empty poll.
        drain(mVideoEncoder, new MediaCodec.BufferInfo(), false, false);
        // Elapsed time in milliseconds, so 2,500,000,000 ns reports 2500.
        mListener.onProcess(elapsedNs / 1_000_000);
    }

    public void stopRecording() {
        if (!mRecording) {
            return;
        }
        // Clearing the flag stops frameAvailableSoon at once and lets the audio loop make its last
        // pass.
        mRecording = false;
        // The recording lasts until now; draining the encoders afterwards adds nothing to it.
        long elapsedMs = (SystemClock.elapsedRealtimeNanos() - mStartNs) / 1_000_000;
        // Runs on the camera thread, where the frames are drawn, so ending the input and releasing
        // do not overlap a draw into the encoder surface.
        mHandler.post(() -> {
            mVideoEncoder.signalEndOfInputStream();
            drain(mVideoEncoder, new MediaCodec.BufferInfo(), true, false);
            if (mAudioThread != null) {
                try {
                    // Waits for the audio thread's final drain, so its last samples reach the
                    // muxer before release stops it.
                    mAudioThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            release();
            // The listener hears the final time and then the file, both on the camera thread.
            mListener.onProcess(elapsedMs);
            mListener.onFinish(mFile);
        });
    }

    /**
     * Moves the encoder's output into the muxer; at the end of the stream, waits for the rest
     * for up to a second.
     */
    private void drain(MediaCodec encoder, MediaCodec.BufferInfo info, boolean end, boolean audio) {
        // tries counts only empty polls, so with end set the wait is at most 100 × 10 ms, about a
        // second; buffers and format changes do not use it up.
        for (int tries = 0; tries < 100; ) {
            int index = encoder.dequeueOutputBuffer(info, end ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!end) {
                    return;
                }
                tries++;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The encoder's output format, with its codec-specific data, comes here before its
                // first sample, and the muxer track is built from it.
                addTrack(encoder.getOutputFormat(), audio);
            } else if (index >= 0) {
                write(audio, encoder.getOutputBuffer(index), info);
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private synchronized void addTrack(MediaFormat format, boolean audio) {
        if (audio) {
            mAudioTrack = mMuxer.addTrack(format);
        } else {
            mVideoTrack = mMuxer.addTrack(format);
        }
        // Without sound (-2) the video track alone starts the file.
        if (mVideoTrack >= 0 && mAudioTrack != -1) {
            // MediaMuxer takes tracks only before start, so every expected track must already be
            // added.
            mMuxer.start();
            mMuxerStarted = true;
            Bundle keyFrame = new Bundle();
            keyFrame.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
            // Asks the video encoder for a key frame now, because video samples from before start
            // were dropped and those written from here on need one to decode from.
            mVideoEncoder.setParameters(keyFrame);
        }
    }

    private synchronized void write(boolean audio, ByteBuffer data, MediaCodec.BufferInfo info) {
        // Skips samples from before the muxer started, empty buffers such as a bare end of stream,
        // and codec-config buffers whose data the track format already holds.
        if (mMuxerStarted && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
            mMuxer.writeSampleData(audio ? mAudioTrack : mVideoTrack, data, info);
        }
    }

    /**
     * Each step checks for null, so the same code tears down a prepare that failed halfway and a
     * full recording.
     */
    private void release() {
        mRecording = false;
        if (mEncoderSurface != null) {
            mEgl.releaseSurface(mEncoderSurface);
            mEncoderSurface = null;
        }
        for (MediaCodec codec : new MediaCodec[]{mVideoEncoder, mAudioEncoder}) {
            if (codec != null) {
                try {
                    // A codec that is not running throws IllegalStateException from stop; this is
                    // logged and release still runs.
                    codec.stop();
                } catch (IllegalStateException e) {
                    Log.w(TAG, "Encoder already stopped", e);
                }
                codec.release();
            }
        }
        mVideoEncoder = null;
        mAudioEncoder = null;
        if (mAudioRecord != null) {
            mAudioRecord.stop();
            mAudioRecord.release();
            mAudioRecord = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if (mMuxer != null) {
            try {
                // stop is called only after start; any IllegalStateException from it is logged and
                // the muxer is released anyway.
                if (mMuxerStarted) {
                    mMuxer.stop();
                }
            } catch (IllegalStateException e) {
                Log.w(TAG, "Nothing was recorded", e);
            }
            mMuxer.release();
            mMuxer = null;
        }
        // Resetting the tracks and flags lets the same helper record again.
        mMuxerStarted = false;
        mVideoTrack = -1;
        mAudioTrack = -1;
        mAudioThread = null;
    }
}
