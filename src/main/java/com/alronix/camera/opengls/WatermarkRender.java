/*
 * Draws a given texture as a full-screen quad, then alpha-blends a small text watermark quad over
 * it, using one shader program and one vertex buffer. The static vertexData holds eight vertices:
 * four for the full-screen quad and four for the watermark. initWater and updateTexture place the
 * watermark corners from the text bitmap's aspect ratio. textureData's four coordinates follow the
 * vertices in the same buffer and serve both quads. initShader must run on the GL thread before
 * onDraw, updateTexture or release, because they use the program, buffer and texture it creates.
 * Both quads use the matrices set by setMatrix2 and computeTextureMatrix.
 */
package com.alronix.camera.opengls;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.opengl.ShaderUtils;
import com.alronix.camera.opengl.WatermarkUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import static android.opengl.GLES20.*;

public class WatermarkRender {

    /**
     * 24 floats / 3 per vertex = 8, counting both quads, though each draw call uses only 4 of
     * them.
     */
    final int vertexCount = vertexData.length / COORDS_PER_VERTEX;

    private int afPosition;
    private int avPosition;
    private int muTexMatrixLoc;
    private int muMVPMatrixLoc;
    private int texture;
    private int program;
    private int fboTextureId;
    /**
     * Filled by computeTextureMatrix and uploaded as uTexMatrix for both quads on every frame.
     */
    float[] mTextureMatrix = new float[16];

    private int screenWidth = 0;
    private int screenHeight = 0;

    /**
     * Source aspect for computeTextureMatrix: 720 / 1280 = 0.5625.
     */
    private int cameraWidth = 720;
    private int cameraHeight = 1280;

    static final int COORDS_PER_VERTEX = 3;
    protected FloatBuffer vertexBuffer;
    protected FloatBuffer textureBuffer;
    /**
     * Static, so every instance reads and writes the same array. Vertices 0-3 form the full-screen
     * quad in triangle-strip order; vertices 4-7 form the watermark quad in the same order and
     * stay at zero until initWater writes them.
     */
    static float vertexData[] = {
            -1.0f, -1.0f, 0.0f,//坐下
            1.0f, -1.0f, 0f,//右下
            -1.0f, 1.0f, 0.0f,  //坐上
            1.0f, 1.0f, 0.0f,   //右上

            0f,0f,0f,   //水印
            0f,0f,0f,
            0f,0f,0f,
            0f,0f,0f,
    };

    /**
     * Pairs t = 1 with the two bottom vertices and t = 0 with the two top ones. The unused third
     * component keeps each entry at 12 bytes, so afPosition can reuse vertexStride.
     */
    static float textureData[] = {
            0.0f, 1.0f, 0f,
            1.0f, 1.0f, 0f,
            0.0f, 0.0f, 0f,
            1.0f, 0.0f, 0f,
    };
    /**
     * 3 floats x 4 bytes = 12 bytes per vertex, with no interleaving.
     */
    static final int vertexStride = COORDS_PER_VERTEX * 4;

    private int vboId;//顶点和纹理坐标

    private int[] mTextureIds;//纹理ID
    private int[] mVbos;
    private Context context;

    private Bitmap bitmap;
    boolean isDrawWater = true;

    private FloatBuffer attributesBuffer;

    private int waterTextureId;//水印纹理ID

    public WatermarkRender(Context context ,String Water){
        this.context = context;
        // initWater makes the text bitmap that initShader uploads, and the watermark corners.
        initWater();
        // GL reads vertex data from native memory, so the buffer is direct and in native byte
        // order. Resetting the position to 0 makes glBufferSubData read from the first float.
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertexData);
        vertexBuffer.position(0);
        textureBuffer = ByteBuffer.allocateDirect(textureData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(textureData);
        textureBuffer.position(0);
    }

    public WatermarkRender(Context context) {
        this.context = context;
        initWater();
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(vertexData);
        vertexBuffer.position(0);
        textureBuffer = ByteBuffer.allocateDirect(textureData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(textureData);
        textureBuffer.position(0);
    }

    public void initShader() {
        //启用混合模式
        glEnable(GL_BLEND);
        // Standard alpha blending, so the transparent background of the text bitmap lets the frame
        // underneath show through.
        glBlendFunc(GL_SRC_ALPHA,GL_ONE_MINUS_SRC_ALPHA);
        String vertexSource = ShaderUtils.readRawTextFile(context, R.raw.vertex_shader_screen);
        String fragmentSource = ShaderUtils.readRawTextFile(context, R.raw.fragment_shader_screen);
        program = ShaderUtils.createProgram(vertexSource, fragmentSource);
        // If program creation fails, no locations, buffer or watermark texture are created, and
        // later calls that use them have nothing valid to bind.
        if (program > 0) {
            avPosition = GLES20.glGetAttribLocation(program, "av_Position");
            afPosition = GLES20.glGetAttribLocation(program, "af_Position");
            texture = GLES20.glGetUniformLocation(program, "sTexture");
            muMVPMatrixLoc = GLES20.glGetUniformLocation(program, "uMVPMatrix");
            GlUtil.checkLocation(muMVPMatrixLoc, "uMVPMatrix");
            muTexMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
            GlUtil.checkLocation(muTexMatrixLoc, "uTexMatrix");

            createVBO();
            createWaterTextureId();
        }
    }

    /**
     * Compares the camera aspect with the screen aspect and shrinks one texture axis by half the
     * difference. For a 1080x2340 screen the ratio is about 0.4615 against 0.5625, so y is scaled
     * by 1 - 0.0505 = 0.9495. Equal ratios leave the identity.
     */
    public void computeTextureMatrix(int screenWidth, int screenHeight) {
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        float screenScale = (float) cameraWidth / cameraHeight;
        float screenRatio = (float) screenWidth / screenHeight;
        Matrix.setIdentityM(mTextureMatrix,0);
        if (screenScale > screenRatio) {
            float scale = (screenScale - screenRatio) / 2f;
            Matrix.scaleM(mTextureMatrix, 0, 1, (1 - scale), 1);
        } else if (screenScale < screenRatio) {
            float scale = (screenRatio - screenScale) / 2f;
            Matrix.scaleM(mTextureMatrix, 0, (1 - scale), 1, 1);
        }
    }


    public void onSurfaceChanged(int width, int height) {
        glViewport(0, 0, width, height);
    }

    /**
     * Uses the texture from onDraw for the full-screen quad, then leaves the program bound so
     * drawWater reuses it with the same two matrices.
     */
    public void onDrawFrame() {
        glUseProgram(program);
        glBindTexture(GL_TEXTURE_2D, fboTextureId);

        glEnableVertexAttribArray(avPosition);
        glEnableVertexAttribArray(afPosition);

        useVboSetVertext();
        glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mMVPMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        glUniformMatrix4fv(muTexMatrixLoc, 1, false, mTextureMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");

        // Only the first four vertices, the full-screen quad, are drawn here.
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        glDisableVertexAttribArray(avPosition);
        glDisableVertexAttribArray(afPosition);

        glBindTexture(GL_TEXTURE_2D, 0);
        //水印
        if (isDrawWater) {
            drawWater();
        }

    }

    public void setIsDrawWater(boolean isDrawWater) {
        this.isDrawWater = isDrawWater;
    }

    private final float[] mMVPMatrix = GlUtil.IDENTITY_MATRIX.clone();

    /**
     * Centres on the screen a frame drawn into a viewport scaled by (scale, scale2) from the
     * bottom-left corner.
     */
    public void setMatrix2(float scale, float scale2) {
        Matrix.setIdentityM(mMVPMatrix, 0);
        // A scale of 1 gives a zero shift, and 0.5 gives a shift of 1.0. A scale of 0 yields an
        // infinite float translation.
        Matrix.translateM(mMVPMatrix, 0, 1 / scale - 1, 1 / scale2 - 1, 0);
    }


    public void onDraw(int textureId) {
        this.fboTextureId = textureId;
        onDrawFrame();
    }

    private void createVBO() {
        mVbos = new int[1];
        glGenBuffers(mVbos.length, mVbos, 0);
        vboId = mVbos[0];
        glBindBuffer(GL_ARRAY_BUFFER, vboId);
        //GL_STATIC_DRAW，数据不会或几乎不会改变。
        glBufferData(GL_ARRAY_BUFFER,
                vertexData.length * 4 + textureData.length * 4,
                null,
                GLES20.GL_STATIC_DRAW);
        glBufferSubData(GL_ARRAY_BUFFER, 0, vertexData.length * 4, vertexBuffer);
        glBufferSubData(GL_ARRAY_BUFFER, vertexData.length * 4, textureData.length * 4, textureBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    public void setVertexData(float[] attributesData) {
        if (null == attributesBuffer) {
            // The buffer is sized once, from the first array, at length x 5 bytes. A later, longer
            // array that exceeds this capacity makes put throw BufferOverflowException.
            attributesBuffer = ByteBuffer.allocateDirect(attributesData.length * 5)
                    .order(ByteOrder.nativeOrder())
                    .asFloatBuffer();
        }
        attributesBuffer.position(0);
        attributesBuffer.put(attributesData);
        attributesBuffer.position(0);
        // The array replaces the vertex positions at the start of the vertex buffer.
        glBindBuffer(GL_ARRAY_BUFFER, vboId);
        // Only the GL buffer changes, not vertexData or vertexBuffer, so the next updateTexture
        // re-uploads vertexData over these positions.
        glBufferSubData(GL_ARRAY_BUFFER,
                0,
                attributesData.length * 4,
                attributesBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);

    }
    private void useVboSetVertext() {
        glBindBuffer(GL_ARRAY_BUFFER, vboId);
        glVertexAttribPointer(avPosition, 3, GLES20.GL_FLOAT, false,
                vertexStride, 0);
        // Texture coordinates start right after the 24 position floats, at byte 96.
        glVertexAttribPointer(afPosition, 3, GLES20.GL_FLOAT, false,
                vertexStride, vertexData.length * 4);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }

    /*
     **********************************************************水印******************************************************************
     */

    public void initWater() {
        bitmap = WatermarkUtils.createTextImage(
                GLApplication.getContext().getString(R.string.app_name),40,
                GLApplication.getContext().getString(R.color.white),"#00000000",0);

        // Quad width in clip units is the bitmap's aspect times the 0.1 height. A 200x50 bitmap
        // gives 4 x 0.1 = 0.4, so the quad spans x from -0.8 to -0.4 and y from -0.8 to -0.7.
        float fl = (1.0f * bitmap.getWidth() / bitmap.getHeight())*0.1f;

        vertexData[12] = -0.8f;
        vertexData[13] = -0.8f;
        vertexData[14] = 0f;

        vertexData[15] = -0.8f + fl;
        vertexData[16] = -0.8f;
        vertexData[17] = 0f;


        vertexData[18] = -0.8f;
        vertexData[19] = -0.7f;
        vertexData[20] = 0f;

        vertexData[21] = -0.8f + fl;
        vertexData[22] = -0.7f;
        vertexData[23] = 0f;

    }

    public void createWaterTextureId() {
        mTextureIds = new int[1];
        glGenTextures(1, mTextureIds, 0);
        waterTextureId = mTextureIds[0];
        glBindTexture(GL_TEXTURE_2D, waterTextureId);
        // 设置纹理贴图填充方式
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        // Sized at 4 bytes per pixel to match GL_RGBA with GL_UNSIGNED_BYTE. flip then sets the
        // limit to the copied bytes and rewinds to 0 for the upload.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getWidth() * 4);
        bitmap.copyPixelsToBuffer(buffer);
        buffer.flip();
        glTexImage2D(GL_TEXTURE_2D, 0,
                GL_RGBA, bitmap.getWidth(),
                bitmap.getHeight(), 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                buffer);
        buffer.clear();
        glBindTexture(GL_TEXTURE_2D, 0);

    }

    public void updateTexture(String str){


        // This local bitmap shadows the field, so the field keeps the bitmap from initWater.
        Bitmap bitmap = WatermarkUtils.createTextImage(
                str,40,
                GLApplication.getContext().getString(R.color.white),"#00000000",0);

        float fl = (1.0f * bitmap.getWidth() / bitmap.getHeight())*0.1f;

        // Unlike initWater, this anchors the quad's right edge at x = 0.8, so the text grows
        // leftward from the lower right.
        vertexData[12] = 0.8f - fl;
        vertexData[13] = -0.8f;
        vertexData[14] = 0f;

        vertexData[15] = 0.8f;
        vertexData[16] = -0.8f;
        vertexData[17] = 0f;


        vertexData[18] = 0.8f - fl;
        vertexData[19] = -0.7f;
        vertexData[20] = 0f;

        vertexData[21] = 0.8f;
        vertexData[22] = -0.7f;
        vertexData[23] = 0f;
        // put writes all 24 floats from position 0, and position(0) rewinds the buffer for
        // glBufferSubData.
        vertexBuffer.put(vertexData).position(0);
        glBindBuffer(GL_ARRAY_BUFFER, vboId);
        glBufferSubData(GL_ARRAY_BUFFER, 0, vertexData.length * 4, vertexBuffer);
        glBindBuffer(GL_ARRAY_BUFFER, 0);


        glBindTexture(GL_TEXTURE_2D, waterTextureId);
        // 设置纹理贴图填充方式
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getHeight() * bitmap.getWidth() * 4);
        bitmap.copyPixelsToBuffer(buffer);
        buffer.flip();
        glTexImage2D(GL_TEXTURE_2D, 0,
                GL_RGBA, bitmap.getWidth(),
                bitmap.getHeight(), 0,
                GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE,
                buffer);
        buffer.clear();
        glBindTexture(GL_TEXTURE_2D, 0);

    }

    float[] modelMatrix = new float[16];

    /**
     * Same aspect comparison as computeTextureMatrix, but it takes video and screen sizes as
     * arguments and writes modelMatrix instead.
     */
    public void computeMatrix(int videoWidth, int videoHeight, int screenWidth, int screenHeight) {
        float screenScale = (float) videoWidth / videoHeight;
        float screenRatio = (float) screenWidth / screenHeight;
        Matrix.setIdentityM(modelMatrix,0);
        if (screenScale > screenRatio) {
            float scale = (screenScale - screenRatio) / 2f;
            Matrix.scaleM(modelMatrix, 0, 1, (1 - scale), 1);
        } else if (screenScale < screenRatio) {
            float scale = (screenRatio - screenScale) / 2f;
            Matrix.scaleM(modelMatrix, 0, (1 - scale), 1, 1);
        }
    }
    public void drawWater() {
        glBindBuffer(GL_ARRAY_BUFFER, vboId);
        //绑定纹理
        glBindTexture(GL_TEXTURE_2D, waterTextureId);
        glEnableVertexAttribArray(avPosition);
        glEnableVertexAttribArray(afPosition);

        // 12 floats x 4 = 48 bytes skips the full-screen quad, so vertices 4-7 are read. The
        // texture coordinates at byte 96 are shared with the first quad.
        glVertexAttribPointer(avPosition, 3, GLES20.GL_FLOAT, false, vertexStride, 12 * 4);
        glVertexAttribPointer(afPosition, 3, GLES20.GL_FLOAT, false, vertexStride, vertexData.length * 4);
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glDisableVertexAttribArray(avPosition);
        glDisableVertexAttribArray(afPosition);

        //解绑纹理
        glBindTexture(GL_TEXTURE_2D, 0);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
    }


    /**
     * mTextureIds and mVbos are set only when initShader gets a valid program, so calling this
     * earlier throws NullPointerException.
     */
    public void release() {
        glDeleteProgram(program);
        GLES20.glDeleteTextures(mTextureIds.length, mTextureIds, 0);
        GLES20.glDeleteBuffers(mVbos.length, mVbos, 0);
    }

}
