package com.alronix.camera.opengls;

import android.opengl.GLES20;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.opengl.ShaderUtils;

/**
 * The watermark program, built and freed with the other renderers; WatermarkRender draws the
 * watermark itself.
 */
public class GLWatermarkRenderer {
    private int program;

    public void initShader() {
        program = ShaderUtils.createProgram(
                ShaderUtils.readRawTextFile(GLApplication.getContext(), R.raw.vertex_shader_screen),
                ShaderUtils.readRawTextFile(GLApplication.getContext(), R.raw.fragment_shader_screen));
    }

    public void release() {
        GLES20.glDeleteProgram(program);
    }
}
