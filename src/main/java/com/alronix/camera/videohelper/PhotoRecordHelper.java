package com.alronix.camera.videohelper;

import android.graphics.Bitmap;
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
 * Takes a photo of a frame: reads the frame's texture through a framebuffer on the GL thread and
 * writes it as a JPEG into the album folder in the background.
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

    /** Call on the GL thread whose context holds the texture. */
    public static void sendPhotoCapture(int texture, int width, int height) {
        int[] frameBuffer = new int[1];
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        TaskExecutor.executeTask(() -> {
            String path = save(pixels, width, height);
            if (sListener != null) {
                sListener.onRCaptureSuccess(path);
            }
        });
    }

    /** The frame's textures hold the top row first, as a bitmap does. */
    static String save(ByteBuffer pixels, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        pixels.rewind();
        bitmap.copyPixelsFromBuffer(pixels);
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
