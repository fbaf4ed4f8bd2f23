package com.alronix.camera.videohelper;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.util.Log;

import com.alronix.camera.utils.FileUtils;
import com.alronix.camera.utils.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Takes a photo of a frame: reads the frame as it was just drawn on the GL thread, before the swap,
 * and writes it as a JPEG into the album folder in the background.
 */
public class PhotoRecordHelper {
    private static final String TAG = "PhotoRecordHelper";
    private static OnPhotoCaptureListener sListener;

    public interface OnPhotoCaptureListener {
        /** The photo's path, or null when it could not be written. */
        void onRCaptureSuccess(String path);
    }

    public static void setOnPhotoCaptureListener(OnPhotoCaptureListener listener) {
        sListener = listener;
    }

    /**
     * Call on the GL thread right after the frame is drawn and before the swap: the photo is the
     * framebuffer the frame was drawn into, which holds the whole frame (background, keyed camera
     * image and watermark) that the texture was composited into.
     */
    public static void sendPhotoCapture(int texture, int width, int height) {
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        TaskExecutor.executeTask(() -> {
            String path = save(pixels, width, height);
            if (sListener != null) {
                sListener.onRCaptureSuccess(path);
            }
        });
    }

    /** GL reads the bottom row first: the rows are turned top first, as a bitmap holds them. */
    static String save(ByteBuffer pixels, int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        frame.copyPixelsFromBuffer(pixels);
        Matrix flip = new Matrix();
        flip.preScale(1, -1);
        Bitmap bitmap = Bitmap.createBitmap(frame, 0, 0, width, height, flip, false);
        frame.recycle();
        File file = new File(FileUtils.photoFilePath, "IMG_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getPath();
        } catch (IOException e) {
            Log.e(TAG, "Cannot write " + file, e);
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
