package com.alronix.camera.opengl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.FloatBuffer;

/**
 * Draws a 2D texture, the camera image, over the viewport: cropped from the camera's 720x1280
 * shape to the screen's, moved by setMatrix1 and kept centred in a viewport that setMatrix2's
 * zoom enlarges.
 */
public class GLRenderer {
    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\n"
            + "attribute vec4 vCoord;\n"
            + "uniform mat4 uMatrix;\n"
            + "uniform mat4 uTexMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "    gl_Position = uMatrix * vPosition;\n"
            + "    textureCoordinate = (uTexMatrix * vCoord).xy;\n"
            + "}";
    /**
     * The texture is drawn top row first, as GLVideoRenderer leaves it.
     */
    private static final FloatBuffer UPRIGHT = GlUtil.floatBuffer(new float[]{1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f});
    private static final float CAMERA_RATIO = 720f / 1280f;

    private int program;
    private int texture;
    private float translateX, translateY;
    private float scaleX = 1f, scaleY = 1f;
    private final float[] matrix = new float[16];
    private final float[] texMatrix = GlUtil.IDENTITY_MATRIX.clone();

    public void initShader() {
        program = ShaderUtils.createProgram(VERTEX_SHADER, GlUtil.TEXTURE_FRAGMENT_SHADER);
    }

    public void setTexture(int texture) {
        this.texture = texture;
    }

    /**
     * Shows the middle of the camera image that has the screen's shape. For example, on a
     * 1080x2340 screen, whose shape 0.4615 is narrower than the camera's 0.5625, the middle 82% of
     * the width is shown.
     */
    public void computeTextureMatrix(int screenWidth, int screenHeight) {
        float screenRatio = (float) screenWidth / screenHeight;
        Matrix.setIdentityM(texMatrix, 0);
        Matrix.translateM(texMatrix, 0, 0.5f, 0.5f, 0);
        if (CAMERA_RATIO > screenRatio) {
            Matrix.scaleM(texMatrix, 0, screenRatio / CAMERA_RATIO, 1, 1);
        } else {
            Matrix.scaleM(texMatrix, 0, 1, CAMERA_RATIO / screenRatio, 1);
        }
        Matrix.translateM(texMatrix, 0, -0.5f, -0.5f, 0);
    }

    /**
     * Moves the image by translateX and translateY in GL units, where the screen is 2 wide and 2
     * high: right and down for positive values.
     */
    public void setMatrix1(float translateX, float translateY) {
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * The viewport is scaled by the zoom from its lower left corner; the image is moved back so
     * that it stays centred on the screen.
     */
    public void setMatrix2(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public void drawFrame() {
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix, 0, (1 + translateX) / scaleX - 1, (1 - translateY) / scaleY - 1, 0);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMatrix"), 1, false, matrix, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTexMatrix"), 1, false, texMatrix, 0);
        GlUtil.drawQuad(program, UPRIGHT);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
    }
}
