/*
 * Keys a colour range out of the input. drawFrame renders the input texture through
 * FRAGMENT_SHADER into an offscreen texture attached to its own framebuffer. The H, S and V
 * ranges, smooth and transparency are uploaded as uniforms on every draw, so a setter takes effect
 * on the next frame. initShader must run first, then setW_H to size the output texture and
 * viewport; release frees the program, texture and framebuffer.
 */
package com.alronix.camera.opengls;

import android.opengl.GLES20;

import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.opengl.ShaderUtils;

import java.nio.FloatBuffer;

/**
 * The green-screen key: pixels whose hue, saturation and value fall inside the H, S and V ranges
 * become transparent, with a soft edge as wide as smooth, and keep 1 - transparency of their
 * opacity. Draws into its own texture, which drawFrame returns.
 */
public class GLDrawRenderer {
    /**
     * rgb2hsv gives hue, saturation and value, each from 0 to 1. outside is the distance from that
     * point to the box uMin..uMax and is 0 inside it. With uSmooth 0.1, a pixel at distance 0.05
     * gets keep = smoothstep(0, 0.1, 0.05) = 0.5, so with transparency 1 its alpha is mix(0, 1,
     * 0.5) = 0.5. A pixel inside the box gets alpha 1 - transparency. When uSmooth is 0, step
     * gives a hard edge.
     */
    private static final String FRAGMENT_SHADER = "precision mediump float;\n"
            + "varying vec2 textureCoordinate;\n"
            + "uniform sampler2D sTexture;\n"
            + "uniform vec3 uMin;\n"
            + "uniform vec3 uMax;\n"
            + "uniform float uSmooth;\n"
            + "uniform float uTransparency;\n"
            + "vec3 rgb2hsv(vec3 c) {\n"
            + "    vec4 K = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"
            + "    vec4 p = mix(vec4(c.bg, K.wz), vec4(c.gb, K.xy), step(c.b, c.g));\n"
            + "    vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"
            + "    float d = q.x - min(q.w, q.y);\n"
            + "    float e = 1.0e-10;\n"
            + "    return vec3(abs(q.z + (q.w - q.y) / (6.0 * d + e)), d / (q.x + e), q.x);\n"
            + "}\n"
            + "void main() {\n"
            + "    vec4 color = texture2D(sTexture, textureCoordinate);\n"
            + "    vec3 hsv = rgb2hsv(color.rgb);\n"
            + "    float outside = length(max(uMin - hsv, 0.0) + max(hsv - uMax, 0.0));\n"
            + "    float keep = uSmooth > 0.0 ? smoothstep(0.0, uSmooth, outside) : step(0.0001, outside);\n"
            + "    float alpha = mix(1.0 - uTransparency, 1.0, keep);\n"
            + "    gl_FragColor = vec4(color.rgb, color.a * alpha);\n"
            + "}";

    private int program;
    private int texture;
    private final int[] frameBuffer = new int[1];
    private int width, height;
    /**
     * The default coordinates show the input as it is.
     */
    private FloatBuffer textureCoords = GlUtil.floatBuffer(GlUtil.QUAD_TEXTURE);
    private float smooth = 0.1f;
    private float transparency = 1f;
    /**
     * Hue runs 0 to 1 around the colour circle, so 0.22 to 0.45 spans about 79 to 162 degrees.
     */
    private float hMin = 0.22f, hMax = 0.45f;
    private float sMin = 0.3f, sMax = 1f;
    private float vMin = 0.2f, vMax = 1f;

    public void initShader() {
        program = ShaderUtils.createProgram(GlUtil.QUAD_VERTEX_SHADER, FRAGMENT_SHADER);
        texture = GlUtil.createTexture(GLES20.GL_TEXTURE_2D);
        GLES20.glGenFramebuffers(1, frameBuffer, 0);
    }

    public void setW_H(int width, int height) {
        this.width = width;
        this.height = height;
        GlUtil.attachTexture(frameBuffer[0], texture, width, height);
    }

    /** The texture coordinates of the four corners, in the order of GlUtil.QUAD. */
    public void setVertexData(float[] coords) {
        // Each call builds a new direct buffer; coords needs eight floats, one s,t pair per
        // corner.
        textureCoords = GlUtil.floatBuffer(coords);
    }

    /** Back to showing the input as it is. */
    public void setVertexData2() {
        textureCoords = GlUtil.floatBuffer(GlUtil.QUAD_TEXTURE);
    }

    /** Keys the texture and returns the texture that holds the result. */
    public int drawFrame(int inputTexture) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffer[0]);
        GLES20.glViewport(0, 0, width, height);
        // With blending off and a transparent clear, the stored alpha is exactly the shader's
        // output and does not mix with the last frame.
        GLES20.glDisable(GLES20.GL_BLEND);
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        // sTexture reads texture unit 0, where the input was just bound.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "sTexture"), 0);
        GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uMin"), hMin, sMin, vMin);
        GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uMax"), hMax, sMax, vMax);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uSmooth"), smooth);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "uTransparency"), transparency);
        GlUtil.drawQuad(program, textureCoords);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Blending is turned back on and the default framebuffer bound, whatever the state was
        // before the call.
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The same texture is returned on every call, and the next drawFrame overwrites its
        // contents.
        return texture;
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        GLES20.glDeleteFramebuffers(1, frameBuffer, 0);
    }

    public float getSmooth() {
        return smooth;
    }

    /**
     * A value of 0 or less selects the hard step edge in the shader.
     */
    public void setSmooth(float smooth) {
        this.smooth = smooth;
    }

    public float getTransparency() {
        return transparency;
    }

    /**
     * A value of 1 makes in-range pixels fully transparent, and 0 leaves them opaque.
     */
    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getHMin() {
        return hMin;
    }

    public void setHMin(float hMin) {
        this.hMin = hMin;
    }

    public float getHMax() {
        return hMax;
    }

    public void setHMax(float hMax) {
        this.hMax = hMax;
    }

    public float getSMin() {
        return sMin;
    }

    public void setSMin(float sMin) {
        this.sMin = sMin;
    }

    public float getSMax() {
        return sMax;
    }

    public void setSMax(float sMax) {
        this.sMax = sMax;
    }

    public float getVMin() {
        return vMin;
    }

    public void setVMin(float vMin) {
        this.vMin = vMin;
    }

    public float getVMax() {
        return vMax;
    }

    public void setVMax(float vMax) {
        this.vMax = vMax;
    }
}
