/*
 * Plays a video file as a stream of RGBA frames. playVideo starts a decode thread, which feeds the
 * first video track through MediaExtractor into a MediaCodec, sleeps until each frame's
 * presentation time counted from the start, converts the YUV output with toRgba and calls the
 * listener on that thread. The volatile mPlaying flag is shared between the caller and that
 * thread, and pausePlay clears it and joins the thread, so playVideo stops any earlier playback
 * before it starts. At the end of the stream the extractor is rewound and the codec flushed unless
 * playOnce is set.
 */
package com.alronix.camera.video;

import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.util.Log;
import android.view.SurfaceView;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes a video on its own thread and hands each frame, as RGBA bytes, to the listener at the
 * video's own pace. The video starts over at its end unless it is to be played once.
 */
public class VideoPlayHelper {
    private static final String TAG = "VideoPlayHelper";
    /**
     * Each dequeue waits at most 10 ms, which bounds how long the loop goes without rechecking
     * mPlaying, apart from a frame's sleep.
     */
    private static final long TIMEOUT_US = 10_000;

    public interface VideoDecoderListener {
        /** width * height * 4 bytes, top row first. */
        void onReadPixel(byte[] rgba, int width, int height);
    }

    private final VideoDecoderListener mListener;
    private final boolean mPlayOnce;
    /**
     * Written by the caller's thread and read by the decode loop, hence volatile.
     */
    private volatile boolean mPlaying;
    private Thread mThread;

    /**
     * @param view     the view the frames are shown in
     * @param playOnce false to start the video over at its end
     */
    public VideoPlayHelper(VideoDecoderListener listener, SurfaceView view, boolean playOnce) {
        mListener = listener;
        mPlayOnce = playOnce;
    }

    public void playVideo(String path) {
        pausePlay();
        mPlaying = true;
        mThread = new Thread(() -> decode(path), TAG);
        mThread.start();
    }

    /** Stops the frames; a later playVideo starts from the beginning. */
    public void pausePlay() {
        mPlaying = false;
        // Joining from the decode thread itself, for example when the listener calls pausePlay,
        // would never return, so in that case only the flag is cleared.
        if (mThread != null && mThread != Thread.currentThread()) {
            try {
                mThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        mThread = null;
    }

    private void decode(String path) {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec codec = null;
        try {
            extractor.setDataSource(path);
            MediaFormat format = null;
            // The "&& format == null" stops the search at the first track whose MIME starts with
            // video/.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                if (extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    format = extractor.getTrackFormat(i);
                    extractor.selectTrack(i);
                }
            }
            if (format == null) {
                return;
            }
            codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            // Flexible YUV lets getOutputImage return a YUV_420_888 Image, the layout toRgba
            // reads; with no surface passed to configure, the frames stay in buffers.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            codec.configure(format, null, null, 0);
            codec.start();
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            long startNs = System.nanoTime();
            while (mPlaying) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        int size = extractor.readSampleData(codec.getInputBuffer(in), 0);
                        // A negative size means the extractor has no samples left; an empty buffer
                        // flagged end of stream lets the codec put out its last frames.
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out < 0) {
                    continue;
                }
                if (info.size > 0) {
                    // Waits until the frame's time since startNs: a frame at 500,000 µs reached
                    // after 200 ms sleeps 300 ms, and a late frame is handed over at once.
                    long waitMs = (info.presentationTimeUs * 1000 - (System.nanoTime() - startNs)) / 1_000_000;
                    if (waitMs > 0) {
                        Thread.sleep(waitMs);
                    }
                    Image image = codec.getOutputImage(out);
                    if (image != null) {
                        mListener.onReadPixel(toRgba(image), image.getWidth(), image.getHeight());
                        // The image is closed before its buffer goes back to the codec.
                        image.close();
                    }
                }
                codec.releaseOutputBuffer(out, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    if (mPlayOnce) {
                        break;
                    }
                    // To loop, rewind, flush the buffers the codec still holds and restart the
                    // clock, so the first frame's timestamp again counts from now.
                    extractor.seekTo(0, MediaExtractor.SEEK_TO_CLOSEST_SYNC);
                    codec.flush();
                    inputDone = false;
                    startNs = System.nanoTime();
                }
            }
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot play " + path, e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            if (codec != null) {
                codec.release();
            }
            extractor.release();
        }
    }

    /** A YUV_420_888 image as RGBA (BT.601). */
    static byte[] toRgba(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer(), u = planes[1].getBuffer(), v = planes[2].getBuffer();
        int yRow = planes[0].getRowStride(), yPixel = planes[0].getPixelStride();
        int uvRow = planes[1].getRowStride(), uvPixel = planes[1].getPixelStride();
        byte[] rgba = new byte[width * height * 4];
        for (int row = 0, i = 0; row < height; row++) {
            for (int col = 0; col < width; col++, i += 4) {
                // Limited-range BT.601 with luma from 16 and chroma centred on 128: Y 235 with Cb
                // = Cr = 128 gives c ≈ 254.9, so white 255,255,255, while Y 16 gives black.
                int luma = (y.get(row * yRow + col * yPixel) & 0xff) - 16;
                // Chroma has one sample per 2×2 pixels, so pixel (row, col) reads the one at
                // (row/2, col/2); U and V share strides in YUV_420_888, so plane 1's serve both.
                int uv = (row / 2) * uvRow + (col / 2) * uvPixel;
                int cb = (u.get(uv) & 0xff) - 128;
                int cr = (v.get(uv) & 0xff) - 128;
                float c = 1.164f * Math.max(luma, 0);
                rgba[i] = clamp(c + 1.596f * cr);
                rgba[i + 1] = clamp(c - 0.392f * cb - 0.813f * cr);
                rgba[i + 2] = clamp(c + 2.017f * cb);
                rgba[i + 3] = (byte) 0xff;
            }
        }
        return rgba;
    }

    private static byte clamp(float value) {
        // Rounds and bounds to 0..255; the cast keeps the low 8 bits, so 255 is stored as byte -1,
        // which reads back as 0xff.
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }
}
