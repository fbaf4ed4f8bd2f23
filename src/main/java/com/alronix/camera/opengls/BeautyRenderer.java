/*
 * Runs the ImgBeautyRenderer pass into an offscreen texture rather than the screen. initShader
 * creates the texture and framebuffer, onSizeChanged gives the texture storage, drawFrame renders
 * into it, and getTexture hands the result to the next stage. Calls must follow that order, and
 * drawFrame returns with the default framebuffer bound and blending enabled.
 */
package com.alronix.camera.opengls;

import android.opengl.GLES20;

import com.alronix.camera.opengl.GlUtil;

/**
 * Skin smoothing of the camera frame into its own texture, with the levels and the shader of
 * ImgBeautyRenderer.
 */
public class BeautyRenderer {
    private final ImgBeautyRenderer mSmoothing = new ImgBeautyRenderer();
    private final int[] mFrameBuffer = new int[1];
    private int mTexture;
    private int mWidth, mHeight;

    public void initShader() {
        mSmoothing.initShader();
        mTexture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, mFrameBuffer, 0);
    }

    public void setFlag(int flag) {
        mSmoothing.setFlag(flag);
    }

    public int getBeauty_Level() {
        return mSmoothing.getBeauty_Level();
    }

    public void onSizeChanged(int width, int height) {
        mWidth = width;
        mHeight = height;
        mSmoothing.onSizeChanged(width, height);
        // Storage is allocated again at every size change, and the texture stays the framebuffer's
        // colour attachment.
        GlUtil.attachTexture(mFrameBuffer[0], mTexture, width, height);
    }

    public void drawFrame(int texture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffer[0]);
        GLES20.glViewport(0, 0, mWidth, mHeight);
        // With blending off, the smoothed pixels replace the texture's contents instead of being
        // mixed with the previous frame.
        GLES20.glDisable(GLES20.GL_BLEND);
        mSmoothing.drawFrame(texture);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    public int getTexture() {
        return mTexture;
    }

    public void release() {
        mSmoothing.release();
        GLES20.glDeleteTextures(1, new int[]{mTexture}, 0);
        GLES20.glDeleteFramebuffers(1, mFrameBuffer, 0);
    }
}
