/*
 * Holds one 2D texture that setBitmap or updateTexture fills. drawFrame draws it with the plain
 * texture shader across the current viewport of whatever framebuffer is bound, using UPRIGHT so
 * the first row lands at the top. initShader must run before the other calls.
 */
package com.alronix.camera.opengls;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.opengl.ShaderUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

/**
 * The background: a picture or a video frame drawn over the whole viewport.
 */
public class GLImageRenderer {
    /**
     * Pictures and frames come top row first, so the bottom of the screen takes t = 1.
     */
    private static final FloatBuffer UPRIGHT = GlUtil.floatBuffer(new float[]{1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f});

    private int program;
    private int texture;

    public void initShader() {
        program = ShaderUtils.createProgram(GlUtil.QUAD_VERTEX_SHADER, GlUtil.TEXTURE_FRAGMENT_SHADER);
        texture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
    }

    public void setBitmap(Bitmap bitmap) {
        // A null bitmap leaves the texture's previous contents in place.
        if (bitmap == null) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The size and format come from the bitmap itself.
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** An RGBA frame of width * height * 4 bytes. */
    public void updateTexture(ByteBuffer buffer, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        // The buffer must hold width * height * 4 bytes from its position; for 640 x 480 that is
        // 1,228,800 bytes.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        // clear() only resets position to 0 and limit to capacity, so the caller can refill the
        // buffer; the bytes are not erased.
        buffer.clear();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void drawFrame() {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        // No clear and no blend change happen here, so the picture goes over whatever the bound
        // framebuffer already holds.
        GlUtil.drawQuad(program, UPRIGHT);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }
}
