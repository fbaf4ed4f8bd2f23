package com.alronix.camera.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Small OpenGL ES checks and the identity matrix.
 */
public class GlUtil {
    private static final String TAG = "GlUtil";
    public static final float[] IDENTITY_MATRIX = new float[16];
    /**
     * The corners of the viewport in triangle-strip order: (1,-1), (-1,-1), (1,1), (-1,1).
     */
    public static final float[] QUAD = {1f, -1f, -1f, -1f, 1f, 1f, -1f, 1f};
    /**
     * Texture coordinates for QUAD that show a texture as it is.
     */
    public static final float[] QUAD_TEXTURE = {1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f};
    /**
     * A vertex shader for drawQuad that passes the position and texture coordinate on unchanged.
     */
    public static final String QUAD_VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec2 vCoord;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = vPosition;\n"
            + "    textureCoordinate = vCoord;\n"
            + "}";
    /**
     * A fragment shader that shows the 2D texture sTexture as it is.
     */
    public static final String TEXTURE_FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, textureCoordinate);\n"
            + "}";

    static {
        Matrix.setIdentityM(IDENTITY_MATRIX, 0);
    }

    /** Logs a uniform or attribute that the program does not have. */
    public static void checkLocation(int location, String label) {
        if (location < 0) {
            Log.e(TAG, "Unable to locate '" + label + "' in program");
        }
    }

    /** Logs the GL error the last call left, if any. */
    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, op + ": glError 0x" + Integer.toHexString(error));
        }
    }

    public static FloatBuffer floatBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer().put(data);
        buffer.position(0);
        return buffer;
    }

    /** A new texture of the target (2D or external OES), filtered linearly and clamped. */
    public static int createTexture(int target) {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(target, textures[0]);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target, 0);
        return textures[0];
    }

    /** Gives the 2D texture RGBA storage of the size and makes it the framebuffer's colour. */
    public static void attachTexture(int framebuffer, int texture, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, texture, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /** Draws QUAD with the texture coordinates into the program's vPosition and vCoord. */
    public static void drawQuad(int program, FloatBuffer textureCoords) {
        int position = GLES20.glGetAttribLocation(program, "vPosition");
        int coord = GLES20.glGetAttribLocation(program, "vCoord");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, QUAD_BUFFER);
        GLES20.glEnableVertexAttribArray(coord);
        GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 0, textureCoords);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coord);
    }

    private static final FloatBuffer QUAD_BUFFER = floatBuffer(QUAD);
}
