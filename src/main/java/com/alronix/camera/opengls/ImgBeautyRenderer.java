/*
 * Runs a skin-smoothing pass in OpenGL ES over a full-screen quad. The vertex shader computes
 * fourteen neighbour coordinates around each texel, and the fragment shader blends an
 * edge-preserving blur of the green channel back into the colour. initShader must run first, with
 * a GL context current; it links the program, uploads the quad and texture-coordinate buffers into
 * bos, and creates the texture and framebuffer that the other methods reuse. setFlag chooses the
 * strength values, and setSize, setBitmap and updateTexture fill beautytextures[0]. Each drawFrame
 * variant binds a source texture for sampler unit 0, points both attributes at bos and draws four
 * strip vertices.
 */
package com.alronix.camera.opengls;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.util.Log;

import com.alronix.camera.opengl.ShaderUtils;
import com.alronix.camera.utils.MatrixUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;

import static android.opengl.GLES20.*;

public class ImgBeautyRenderer {
    /**
     * Shared by every instance. The constructor copies its 16 entries into matrix, which the draw
     * calls upload, while getMatrix returns this static array itself.
     */
    public static final float[] OM = MatrixUtils.getOriginalMatrix();

    /**
     * Offsets are in units of 2.0/720 horizontally and 2.0/1280 vertically, fixed by the shader's
     * own constants and not by the Java mWidth and mHeight fields. For example, index 0 sits at v
     * minus 10*2/1280 = 0.015625. Entries 0-5 form an outer ring about ten units out, and entries
     * 6-13 form an inner ring four to six units out.
     */
    private static final String VERTEX_SHADER = "attribute vec4 vPosition;\nattribute vec2 vCoord;\nvarying vec2 textureCoordinate;\nvarying vec2 blurCoord1s[14];\nconst highp float mWidth=720.0;\nconst highp float mHeight=1280.0;\nuniform mat4 vMatrix;\nvoid main( )\n{\n    gl_Position = vMatrix*vPosition;\n    textureCoordinate = vCoord;\n    highp float mul_x = 2.0 / mWidth;\n    highp float mul_y = 2.0 / mHeight;\n    blurCoord1s[0] = vCoord + vec2( 0.0 * mul_x, -10.0 * mul_y );\n    blurCoord1s[1] = vCoord + vec2( 8.0 * mul_x, -5.0 * mul_y );\n    blurCoord1s[2] = vCoord + vec2( 8.0 * mul_x, 5.0 * mul_y );\n    blurCoord1s[3] = vCoord + vec2( 0.0 * mul_x, 10.0 * mul_y );\n    blurCoord1s[4] = vCoord + vec2( -8.0 * mul_x, 5.0 * mul_y );\n    blurCoord1s[5] = vCoord + vec2( -8.0 * mul_x, -5.0 * mul_y );\n    blurCoord1s[6] = vCoord + vec2( 0.0 * mul_x, -6.0 * mul_y );\n    blurCoord1s[7] = vCoord + vec2( -4.0 * mul_x, -4.0 * mul_y );\n    blurCoord1s[8] = vCoord + vec2( -6.0 * mul_x, 0.0 * mul_y );\n    blurCoord1s[9] = vCoord + vec2( -4.0 * mul_x, 4.0 * mul_y );\n    blurCoord1s[10] = vCoord + vec2( 0.0 * mul_x, 6.0 * mul_y );\n    blurCoord1s[11] = vCoord + vec2( 4.0 * mul_x, 4.0 * mul_y );\n    blurCoord1s[12] = vCoord + vec2( 6.0 * mul_x, 0.0 * mul_y );\n    blurCoord1s[13] = vCoord + vec2( 4.0 * mul_x, -4.0 * mul_y );\n}";

    /**
     * Only green is blurred: the centre weighs 0.2, each outer sample 0.05*(1-d) and each inner
     * one 0.1*(1-d), where d = min(abs(centre - sample)*4, 1), so a sample differing by 0.25 or
     * more adds nothing; centre 0.5 with an outer sample 0.6 gives d = 0.4 and weight 0.03. The
     * high-pass g - blur + 0.5 is pushed from 0.5 iternum times (0.4 becomes 2*0.4*0.4 = 0.32),
     * subtracted using aa = 1 + g^0.3*aaCoef, mixed back by g^0.33 and g^mixCoef, raised to 0.96,
     * then blended 23 percent with a fixed 3x3 colour product.
     */
    private static final String FRAGMENT_SHADER = "precision lowp float;\nprecision lowp int;\nuniform sampler2D vTexture;\nuniform int iternum;\nuniform float aaCoef;uniform float mixCoef; varying highp vec2 textureCoordinate;\nvarying highp vec2 blurCoord1s[14];\nconst float distanceNormalizationFactor = 4.0;\nconst mat3 saturateMatrix = mat3(1.1102,-0.0598,-0.061,-0.0774,1.0826,-0.1186,-0.0228,-0.0228,1.1772);\nvoid main( ) {\n    vec3 centralColor;\n    float central;\n    float gaussianWeightTotal;\n    float sum;\n    float sampleColor;\n    float distanceFromCentralColor;\n    float gaussianWeight;\n\n    central = texture2D( vTexture, textureCoordinate ).g;\n    gaussianWeightTotal = 0.2;\n    sum = central * 0.2;\n    for (int i = 0; i < 6; i++) {\n        sampleColor = texture2D( vTexture, blurCoord1s[i] ).g;\n        distanceFromCentralColor = min( abs( central - sampleColor ) * distanceNormalizationFactor, 1.0 );\n        gaussianWeight = 0.05 * (1.0 - distanceFromCentralColor);\n        gaussianWeightTotal += gaussianWeight;\n        sum += sampleColor * gaussianWeight;\n    }\n    for (int i = 6; i < 14; i++) {\n        sampleColor = texture2D( vTexture, blurCoord1s[i] ).g;\n        distanceFromCentralColor = min( abs( central - sampleColor ) * distanceNormalizationFactor, 1.0 );\n        gaussianWeight = 0.1 * (1.0 - distanceFromCentralColor);\n        gaussianWeightTotal += gaussianWeight;\n        sum += sampleColor * gaussianWeight;\n    }\n    sum = sum / gaussianWeightTotal;\n    centralColor = texture2D( vTexture, textureCoordinate ).rgb;\n    sampleColor = centralColor.g - sum + 0.5;\n    for (int i = 0; i < iternum; ++i) {\n        if (sampleColor <= 0.5) {\n            sampleColor = sampleColor * sampleColor * 2.0;\n        }else {\n            sampleColor = 1.0 - ((1.0 - sampleColor)*(1.0 - sampleColor) * 2.0);\n        }\n    }\n    float aa = 1.0 + pow( centralColor.g, 0.3 )*aaCoef;\n    vec3 smoothColor = centralColor*aa - vec3( sampleColor )*(aa - 1.0);\n    smoothColor = clamp( smoothColor, vec3( 0.0 ), vec3( 1.0 ) );\n    smoothColor = mix( centralColor, smoothColor, pow( centralColor.g, 0.33 ) );\n    smoothColor = mix( centralColor, smoothColor, pow( centralColor.g, mixCoef ) );\n    gl_FragColor = vec4( pow( smoothColor, vec3( 0.96 ) ), 1.0 );\n    vec3 satcolor = gl_FragColor.rgb * saturateMatrix;\n     gl_FragColor.rgb = mix(gl_FragColor.rgb, satcolor, 0.23);\n}";

    /**
     * These are locations filled by initShader. glGetUniformLocation returns -1 for a name the
     * linked program does not have, and glUniform calls given -1 are silently ignored.
     */
    protected int mHMatrix, mHTexture, mHTexture2;
    private int gHaaCoef, gHmixCoef,
            gHiternum,gHWidth, gHHeight;
    protected int mHPosition;
    protected int mHCoord;
    /**
     * Holds -1 until initShader stores the result of ShaderUtils.createProgram.
     */
    private int programId = -1;

    private FloatBuffer attributesBuffer;
    private float[] mVertexData, mTextureVertexData;

    private float[] matrix;
    /**
     * bos[0] holds quad positions, 3 floats per vertex, and bos[1] holds texture coordinates, 2
     * floats per vertex; setVertexData overwrites bos[1].
     */
    private int[] bos = new int[2];
    /**
     * These are the strength uniforms set by setFlag. They stay zero until it runs, which skips
     * the contrast loop and makes aa equal 1.
     */
    private int iternum;
    private float aaCoef, mixCoef;
    /**
     * Sent to the shader and used as the copy size in CopyTexture; only onSizeChanged changes it,
     * setSize does not.
     */
    private int mWidth = 720;
    private int mHeight = 1280;
    /**
     * This is the working texture. setBitmap and updateTexture fill it, drawFrame() and
     * drawFrame(SurfaceTexture) sample it, and setSize attaches it to beautyframeBuffers[0].
     */
    private int[] beautytextures = new int[1];
    private int[] beautyframeBuffers = new int[1];
    /**
     * Keeps the raw value last passed to setFlag, even a value that matches no case.
     */
    public int beauty_level = 0;

    public ImgBeautyRenderer() {
        this.matrix = Arrays.copyOf(OM, 16);
    }

    private int mHTexture0 = -1;
    /**
     * Must run on the GL thread before setSize, setBitmap, updateTexture, setVertexData or any
     * drawFrame, since all of them use the ids generated here.
     */
    public void initShader() {
        programId = ShaderUtils.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);
        mHPosition = glGetAttribLocation(programId, "vPosition");
        mHCoord = glGetAttribLocation(programId, "vCoord");
        mHMatrix = glGetUniformLocation(programId, "vMatrix");
        mHTexture = glGetUniformLocation(programId, "vTexture");
        mHTexture2 = glGetUniformLocation(programId, "vTexture2");
        gHaaCoef = glGetUniformLocation(programId, "aaCoef");
        gHmixCoef = glGetUniformLocation(programId, "mixCoef");
        gHiternum = glGetUniformLocation(programId, "iternum");

        gHWidth = glGetUniformLocation(programId, "mWidth");
        gHHeight = glGetUniformLocation(programId, "mHeight");

        // The four corners are in triangle-strip order (bottom-right, bottom-left, top-right,
        // top-left), so two triangles cover the whole clip space.
        mVertexData = new float[]{
                1f, -1f, 0f,
                -1f, -1f, 0f,
                1f, 1f, 0f,
                -1f, 1f, 0f
        };

        // One texture coordinate per corner, in the same order: (1,-1) maps to (1,0) and (-1,1)
        // maps to (0,1), with no mirroring.
        mTextureVertexData = new float[]{
                1f, 0f,
                0f, 0f,
                1f, 1f,
                0f, 1f
        };

        // GL reads the floats from native memory, so the storage must be direct and in native byte
        // order, at 4 bytes per float.
        FloatBuffer vertexDatas = ByteBuffer.allocateDirect(mVertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mVertexData);
        // put leaves the position at the end, and glBufferData reads from the current position, so
        // the buffer is rewound first.
        vertexDatas.position(0);

        FloatBuffer textureVertexDatas = ByteBuffer.allocateDirect(mTextureVertexData.length * 4)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(mTextureVertexData);
        textureVertexDatas.position(0);

        glEnable(GLES20.GL_BLEND);
        // The data is copied into GPU buffers once, so the draws pass offset 0 to
        // glVertexAttribPointer instead of client arrays.
        glGenBuffers(2, bos, 0);
        glBindBuffer(GL_ARRAY_BUFFER, bos[0]);
        glBufferData(GL_ARRAY_BUFFER, mVertexData.length * 4, vertexDatas, GL_STATIC_DRAW);
        glBindBuffer(GL_ARRAY_BUFFER, bos[1]);
        glBufferData(GL_ARRAY_BUFFER, mTextureVertexData.length * 4, textureVertexDatas, GL_STATIC_DRAW);
        // Unbinding keeps later glVertexAttribPointer calls elsewhere from being read as offsets
        // into bos[1].
        glBindBuffer(GL_ARRAY_BUFFER, 0);

        glGenTextures(beautytextures.length, beautytextures, 0);

        glActiveTexture(GLES20.GL_TEXTURE0);
        // Linear filtering with edge clamping makes shader neighbour samples that fall outside
        // [0,1] repeat the border texels.
        for (int texture : beautytextures) {
            glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
            glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);


        // This framebuffer has no attachment until setSize runs.
        glGenFramebuffers(beautyframeBuffers.length, beautyframeBuffers, 0);
    }

    /**
     * Gives beautytextures[0] uninitialised RGBA storage of width x height and attaches it as
     * colour 0 of beautyframeBuffers[0], so rendering into that framebuffer fills the texture.
     * Calling it again reallocates the texture and discards its contents.
     */
    public void setSize(int width, int height) {
        glBindFramebuffer(GL_FRAMEBUFFER, beautyframeBuffers[0]);
        glBindTexture(GLES20.GL_TEXTURE_2D, beautytextures[0]);
        glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
        glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, beautytextures[0], 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
    }

    public void setTexture2(int Texture2) {
        mHTexture0 = Texture2;
    }

    public int getBeauty_Level() {
        return beauty_level;
    }

    /**
     * Levels 1 to 6 raise iternum and aaCoef. Every other value, 0 included, takes the default and
     * sets all three parameters to 0.
     */
    public void setFlag(int flag) {
        beauty_level = flag;
        Log.i("BeautyRenderer", "flag:" + flag);
        switch (flag) {
            case 1:
                setBeautyParams(1, 0.19f, 0.54f);
                break;
            case 2:
                setBeautyParams(2, 0.29f, 0.54f);
                break;
            case 3:
                setBeautyParams(3, 0.17f, 0.39f);
                break;
            case 4:
                setBeautyParams(3, 0.25f, 0.54f);
                break;
            case 5:
                setBeautyParams(4, 0.13f, 0.54f);
                break;
            case 6:
                setBeautyParams(4, 0.19f, 0.69f);
                break;
            default:
                setBeautyParams(0, 0f, 0f);
                break;
        }
    }

    private void setBeautyParams(int num, float i, float ii) {
        iternum = num;
        aaCoef = i;
        mixCoef = ii;
    }

    /**
     * Replaces the texture coordinates in bos[1], so mVertexPos is read as one (s,t) pair per
     * corner in strip order and must fit the 32 bytes initShader allocated. The staging buffer is
     * sized once, from the first array, at 5 bytes per element: 8 floats give room for 10. A later
     * array longer than that makes put throw BufferOverflowException.
     */
    public void setVertexData(float[] mVertexPos) {
        if (attributesBuffer == null) {
            attributesBuffer = ByteBuffer.allocateDirect(5 * mVertexPos.length)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        attributesBuffer.position(0);
        attributesBuffer.put(mVertexPos);

        // Rewound again because glBufferSubData reads from the current position.
        attributesBuffer.position(0);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, bos[1]);
        glBufferSubData(GLES20.GL_ARRAY_BUFFER, 0, mVertexPos.length * 4, attributesBuffer);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    /**
     * Only records the size used by the next draw and by CopyTexture; no texture is reallocated.
     */
    public void onSizeChanged(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;
    }

    /**
     * A null bitmap leaves the texture unchanged. With the mipmap min filter, the texture would be
     * incomplete without the glGenerateMipmap call.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        glBindTexture(GLES20.GL_TEXTURE_2D, beautytextures[0]);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * buffer must hold width*height RGBA bytes, read from its current position. Afterwards clear()
     * resets the position to 0 and the limit to capacity so the caller can refill it; the bytes
     * themselves are left in place.
     */
    public void updateTexture(ByteBuffer buffer, int width, int height) {
        glBindTexture(GLES20.GL_TEXTURE_2D, beautytextures[0]);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR_MIPMAP_LINEAR);
        glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        glGenerateMipmap(GLES20.GL_TEXTURE_2D);
        buffer.clear();
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    public int getTexture() {
        return beautytextures[0];
    }

    public float[] getMatrix() {
        return OM;
    }


    /**
     * Draws the given texture id into whichever framebuffer is bound at the time of the call.
     */
    public void drawFrame(int textures) {
        GLES20.glUseProgram(programId);
        // 激活纹理单元
        // 绑定要使用的纹理
        glActiveTexture(GLES20.GL_TEXTURE0);
        glBindTexture(GLES20.GL_TEXTURE_2D, textures);
        glUniform1i(mHTexture, 0);

        glBindBuffer(GL_ARRAY_BUFFER, bos[0]);
        glEnableVertexAttribArray(mHPosition);
        glVertexAttribPointer(mHPosition, 3, GL_FLOAT, false, 0, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, bos[1]);
        glEnableVertexAttribArray(mHCoord);
        glVertexAttribPointer(mHCoord, 2, GLES20.GL_FLOAT, false, 0, 0);

        // The uniforms are set before the draw that reads them.
        glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
        // The uniforms go to the program made current by glUseProgram above, so they must come
        // after that call.
        glUniform1i(gHWidth, mWidth);
        glUniform1i(gHHeight, mHeight);
        glUniform1f(gHaaCoef, aaCoef);
        glUniform1f(gHmixCoef, mixCoef);
        glUniform1i(gHiternum, iternum);
        // The four strip vertices form the quad's two triangles. Both attribute arrays stay
        // enabled after the method returns.
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    /**
     * Copies textures[1] into textures[2] through framebuffer[0], then draws textures[2]. textures
     * needs at least three entries, and textures[2] must already have storage of at least mWidth x
     * mHeight.
     */
    public void drawFrame(int[] textures,int[] framebuffer) {
        GLES20.glUseProgram(programId);
        // 激活纹理单元
        // 绑定要使用的纹理
        glActiveTexture(GLES20.GL_TEXTURE0);
        glBindTexture(GLES20.GL_TEXTURE_2D, CopyTexture(framebuffer[0],textures[1],textures[2]));
        glUniform1i(mHTexture, 0);

        glBindBuffer(GL_ARRAY_BUFFER, bos[0]);
        glEnableVertexAttribArray(mHPosition);
        glVertexAttribPointer(mHPosition, 3, GL_FLOAT, false, 0, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, bos[1]);
        glEnableVertexAttribArray(mHCoord);
        glVertexAttribPointer(mHCoord, 2, GLES20.GL_FLOAT, false, 0, 0);

        // The uniforms are set before the draw that reads them.
        glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
        glUniform1i(gHWidth, mWidth);
        glUniform1i(gHHeight, mHeight);
        glUniform1f(gHaaCoef, aaCoef);
        glUniform1f(gHmixCoef, mixCoef);
        glUniform1i(gHiternum, iternum);
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    // Copies the contents of oldtexid into newtexid through a read framebuffer
    public int CopyTexture(int fbid, int oldtexid, int newtexid) {
        IntBuffer fbo = IntBuffer.allocate(fbid);
        glGenFramebuffers(1, fbo);
        // GL_READ_FRAMEBUFFER needs OpenGL ES 3.0. oldtexid remains attached to fbid after the
        // method returns.
        glBindFramebuffer(GLES30.GL_READ_FRAMEBUFFER, fbid);
        glFramebufferTexture2D(GLES30.GL_READ_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, oldtexid, 0);
        glBindTexture(GL_TEXTURE_2D, newtexid);
        // Copies mWidth x mHeight pixels from the read framebuffer's origin into level 0 of
        // newtexid at (0,0). A region larger than newtexid raises a GL error and does not grow the
        // texture.
        glCopyTexSubImage2D(GL_TEXTURE_2D, 0, 0, 0, 0, 0, this.mWidth, this.mHeight);
        // Binding GL_FRAMEBUFFER to 0 resets both the read and draw bindings, so the draw that
        // follows in drawFrame targets the default framebuffer.
        glBindFramebuffer(GL_FRAMEBUFFER, 0);
        glBindTexture(GL_TEXTURE_2D, 0);
        glDeleteFramebuffers(1, fbo);
        return newtexid;
    }

    /**
     * Samples beautytextures[0]. The bind comes before glActiveTexture, so it lands on whichever
     * unit is active on entry, and unit 0 must already be active for the sampler to see it.
     */
    public void drawFrame(SurfaceTexture mst) {
        GLES20.glUseProgram(programId);
        // 绑定要使用的纹理
        glBindTexture(GLES20.GL_TEXTURE_2D, beautytextures[0]);
        // 激活纹理单元
        glActiveTexture(GLES20.GL_TEXTURE0);
        glUniform1i(mHTexture, 0);//这里0表示使用的是GLES20.GL_TEXTURE0单元

        glBindBuffer(GL_ARRAY_BUFFER, bos[0]);
        glEnableVertexAttribArray(mHPosition);
        glVertexAttribPointer(mHPosition, 3, GL_FLOAT, false, 0, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, bos[1]);
        glEnableVertexAttribArray(mHCoord);
        glVertexAttribPointer(mHCoord, 2, GLES20.GL_FLOAT, false, 0, 0);

        // The uniforms are set before the draw that reads them.
        glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
        glUniform1i(gHWidth, mWidth);
        glUniform1i(gHHeight, mHeight);
        glUniform1f(gHaaCoef, aaCoef);
        glUniform1f(gHmixCoef, mixCoef);
        glUniform1i(gHiternum, iternum);
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }


    /**
     * Performs the same draw as the SurfaceTexture overload, with the same need for unit 0 to be
     * active on entry.
     */
    public void drawFrame() {

        GLES20.glUseProgram(programId);
        // 绑定要使用的纹理
        glBindTexture(GLES20.GL_TEXTURE_2D, beautytextures[0]);
        // 激活纹理单元
        glActiveTexture(GLES20.GL_TEXTURE0);
        glUniform1i(mHTexture, 0);

        glBindBuffer(GL_ARRAY_BUFFER, bos[0]);
        glEnableVertexAttribArray(mHPosition);
        glVertexAttribPointer(mHPosition, 3, GL_FLOAT, false, 0, 0);

        glBindBuffer(GLES20.GL_ARRAY_BUFFER, bos[1]);
        glEnableVertexAttribArray(mHCoord);
        glVertexAttribPointer(mHCoord, 2, GLES20.GL_FLOAT, false, 0, 0);

        // The uniforms are set before the draw that reads them.
        glUniformMatrix4fv(mHMatrix, 1, false, matrix, 0);
        glUniform1i(gHWidth, mWidth);
        glUniform1i(gHHeight, mHeight);
        glUniform1f(gHaaCoef, aaCoef);
        glUniform1f(gHmixCoef, mixCoef);
        glUniform1i(gHiternum, iternum);
        glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        glBindBuffer(GL_ARRAY_BUFFER, 0);
        glBindTexture(GLES20.GL_TEXTURE_2D, 0);

    }

    /**
     * Must run with the creating GL context current. programId and the id arrays keep their old
     * values, so initShader must run again before the object is reused.
     */
    public void release() {
        GLES20.glDeleteProgram(programId);
        glDeleteBuffers(bos.length, bos, 0);
        glDeleteTextures(beautytextures.length, beautytextures, 0);
        glDeleteFramebuffers(beautyframeBuffers.length, beautyframeBuffers, 0);
    }
}
