/*
 * Feeds H.264 access units into an Android MediaCodec decoder and turns each decoded frame into
 * NV21 bytes plus a Bitmap for a CodecListener. createCodec must run first. It sets the listener,
 * the NV21 buffer and the codec, and if setup fails it leaves the codec null so addData does
 * nothing. addData queues one unit, then drains every frame that is already decoded. Each frame is
 * copied into the shared NV21 array and converted to a Bitmap. The same array is handed out for
 * every frame, so its contents change on the next decode.
 */
package com.ct.nettylibrary.mediacodec;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.ct.nettylibrary.Loggers;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Decodes H.264 frames, handed in one by one, into NV21 and a Bitmap for the listener.
 */
public class CodecDecoder {
    private static final long TIMEOUT_US = 10_000;
    private MediaCodec mCodec;
    private CodecListener mListener;
    private byte[] mNv21;
    private NV21ToBitmap mToBitmap;
    private long mFrames;

    /**
     * @param buf      room for the decoded frame's NV21 bytes, grown when a frame needs more
     * @param colorBuf not needed: the colour planes go into buf after the luma
     */
    public void createCodec(CodecListener listener, byte[] buf, byte[] colorBuf, int width, int height, Context context) {
        mListener = listener;
        mNv21 = buf;
        mToBitmap = new NV21ToBitmap(context);
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            // The flexible YUV 420 format, with no output surface passed to configure, is what
            // lets getOutputImage return readable Y, U and V planes.
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            mCodec = MediaCodec.createDecoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            mCodec.configure(format, null, null, 0);
            mCodec.start();
        } catch (IOException | RuntimeException e) {
            Loggers.e(CodecDecoder.class, "No H.264 decoder: " + e.getMessage());
            mCodec = null;
        }
    }

    /** Decodes one H.264 access unit and hands on every frame that comes out. */
    public void addData(byte[] frame) {
        if (mCodec == null) {
            return;
        }
        int in = mCodec.dequeueInputBuffer(TIMEOUT_US);
        if (in >= 0) {
            ByteBuffer input = mCodec.getInputBuffer(in);
            input.clear();
            input.put(frame);
            // Presentation times advance by 33,333 µs per frame, about 30 per second, so the
            // fourth frame (mFrames 3) gets 99,999 µs. If no input buffer frees up within 10 ms,
            // this unit is not queued, but output is still drained below.
            mCodec.queueInputBuffer(in, 0, frame.length, mFrames++ * 33_333, 0);
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // With a zero timeout, only frames already waiting are handed on. Any negative status,
        // such as try-again or a format change, ends the loop.
        for (int out; (out = mCodec.dequeueOutputBuffer(info, 0)) >= 0; ) {
            Image image = mCodec.getOutputImage(out);
            if (image != null) {
                byte[] nv21 = toNv21(image);
                mListener.DeCodec(nv21, mToBitmap.nv21ToBitmap(nv21, image.getWidth(), image.getHeight()));
                image.close();
            }
            mCodec.releaseOutputBuffer(out, false);
        }
    }

    private byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // NV21 needs 1.5 bytes per pixel: 640x480 takes 307,200 luma bytes plus 153,600 chroma
        // bytes, 460,800 in all. A larger existing buffer is kept.
        if (mNv21 == null || mNv21.length < width * height * 3 / 2) {
            mNv21 = new byte[width * height * 3 / 2];
        }
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer(), u = planes[1].getBuffer(), v = planes[2].getBuffer();
        int i = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                mNv21[i++] = y.get(row * planes[0].getRowStride() + col * planes[0].getPixelStride());
            }
        }
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // Chroma is half size in both directions. The offset built from plane 1's strides
                // is used to read both V and U, which are written V first as NV21 requires.
                int uv = row * planes[1].getRowStride() + col * planes[1].getPixelStride();
                mNv21[i++] = v.get(uv);
                mNv21[i++] = u.get(uv);
            }
        }
        return mNv21;
    }

    /**
     * Turns NV21 frames into Bitmaps.
     */
    public static class NV21ToBitmap {

        public NV21ToBitmap(Context context) {
        }

        public Bitmap nv21ToBitmap(byte[] nv21, int width, int height) {
            YuvImage image = new YuvImage(nv21, ImageFormat.NV21, width, height, null);
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // The bitmap is built by encoding to JPEG at quality 90 and decoding that back, so the
            // picture is lossy and each call allocates new arrays.
            image.compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
            byte[] bytes = jpeg.toByteArray();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
    }
}
