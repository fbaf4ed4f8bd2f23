package com.alronix.camera.opengls;

import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.opengl.ShaderUtils;

import java.nio.FloatBuffer;

/**
 * The camera input: the camera draws into getSurface(), and drawFrame() copies its latest image
 * into a 2D texture (getTexture()) upright for a portrait screen, rows top first as the other
 * renderers expect.
 */
public class GLVideoRenderer {
    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec4 vCoord;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "uniform mat4 uMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * vPosition;\n"
            + "    textureCoordinate = (uTexMatrix * vCoord).xy;\n"
            + "}";
    private static final String FRAGMENT_SHADER = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform samplerExternalOES sTexture;\n"
            + "void main() {\n"
            + "    gl_FragColor = texture2D(sTexture, textureCoordinate);\n"
            + "}";
    /**
     * Turns the landscape sensor image a quarter turn for the portrait screen, top row first.
     */
    private static final FloatBuffer ROTATED = GlUtil.floatBuffer(new float[]{0f, 1f, 0f, 0f, 1f, 1f, 1f, 0f});

    private int program;
    private int oesTexture;
    private int texture;
    private final int[] frameBuffer = new int[1];
    private final float[] texMatrix = new float[16];
    private final float[] matrix = GlUtil.IDENTITY_MATRIX.clone();
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private int width, height;

    public void initShader() {
        program = ShaderUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        oesTexture = GlUtil.createTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        texture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
        surfaceTexture = new SurfaceTexture(oesTexture);
        surface = new Surface(surfaceTexture);
    }

    public SurfaceTexture getsurfaceTexture() {
        return surfaceTexture;
    }

    public Surface getSurface() {
        return surface;
    }

    public void setOnFrameAvailableListener(SurfaceTexture.OnFrameAvailableListener listener) {
        surfaceTexture.setOnFrameAvailableListener(listener);
    }

    /**
     * Moves the camera image within the texture by translateX and translateY in GL units, where
     * the texture is 2 wide and 2 high: right and down for positive values. The part it leaves is
     * transparent.
     */
    public void setMatrix1(float translateX, float translateY) {
        Matrix.setIdentityM(matrix, 0);
        // Rows are stored top first, so down is up in the texture's own coordinates.
        Matrix.translateM(matrix, 0, translateX, translateY, 0);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
        GlUtil.attachTexture(frameBuffer[0], texture, width, height);
    }

    public void drawFrame() {
        surfaceTexture.updateTexImage();
        surfaceTexture.getTransformMatrix(texMatrix);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, oesTexture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, matrix, 0);
        GlUtil.drawQuad(program, ROTATED);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTexture() {
        return texture;
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteTextures(2, new int[]{oesTexture, texture}, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
        surface.release();
        surfaceTexture.release();
    }
}
