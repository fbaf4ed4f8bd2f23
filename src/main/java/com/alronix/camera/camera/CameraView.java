/*
 * Shows a camera preview composited through an OpenGL ES pipeline on a SurfaceView, with a
 * background image or decoded video frames behind it, an optional beauty filter, a drawRenderer
 * pass tuned by HSV ranges, smoothness and transparency, and an optional text watermark. The
 * SurfaceHolder callbacks drive the lifecycle: creation sets up EGL, shaders and the per-frame
 * draw listener; a size change pushes the new dimensions into every renderer; destruction releases
 * the camera, renderers and EGL. Every GL call runs on one HandlerThread through cameraHandler,
 * because the EGL context is made current there. Video frames from VideoDecoder arrive through the
 * listener callbacks and are posted to the same thread to replace the background texture.
 */
package com.alronix.camera.camera;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.AttributeSet;
import android.view.SurfaceHolder;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.decode.VideoDecoder;
import com.alronix.camera.opengl.EGLUtils;
import com.alronix.camera.opengl.GLRenderer;
import com.alronix.camera.opengls.WatermarkRender;
import com.alronix.camera.opengls.BeautyRenderer;
import com.alronix.camera.opengls.GLDrawRenderer;
import com.alronix.camera.opengls.GLImageRenderer;
import com.alronix.camera.opengls.GLVideoRenderer;
import com.alronix.camera.opengls.ImgBeautyRenderer;
import com.alronix.camera.opengls.RecorGLRenderer;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

import java.nio.ByteBuffer;

public class CameraView extends AutoFitSurfaceView2 implements VideoDecoder.VideoPlayDecoderListener {

    private String TAG = CameraView.class.getSimpleName();
    /**
     * 相机预览Texture
     */
    private GLVideoRenderer videoRenderer;
    /**
     * 便于操作EGL相关内容
     */
    private EGLUtils mEglUtils;
    /**
     * Single thread on which EGL setup, all drawing and all renderer updates run; the camera's
     * frame callbacks also post their work here.
     */
    private HandlerThread cameraThread;
    /**
     * Lets callers queue work on the GL thread, the only thread where the renderers' GL objects
     * may be touched.
     */
    public Handler getCameraHandler() {
        return cameraHandler;
    }

    private Handler cameraHandler;
    private GLRenderer mRenderer;
    private RecorGLRenderer mRecorGLRenderer;
    private GLDrawRenderer drawRenderer;
    private BeautyRenderer mBeautyRenderer;
    private ImgBeautyRenderer mImgBeautyRenderer;
    private GLImageRenderer mGLImageRenderer;
    private WatermarkRender mWatermarkRender;
    /**
     * Stays false until the first camera frame reaches the draw task, and goes back to false when
     * the surface is destroyed.
     */
    private boolean isShowImage = false;
    /**
     * 记得释放，不然会内存泄露
     */
    private Camera2Proxy mCameraProxy;

    private boolean isShowWatermark = true;

    /**
     * Holds -1 until the first surfaceChanged, so calling play before then passes -1 to the
     * decoder as the width.
     */
    private int screenWidth = -1;
    private int screenHeight;

    public Rect getRect() {
        return rect;
    }

    private Rect rect = new Rect();

    public EGLContext getEgContext() {
        return mEglUtils.getContext();
    }
    /**
     * Returns mRenderer, the renderer that draws to the screen when the watermark is off, not
     * mRecorGLRenderer.
     */
    public GLRenderer getRecorGLRenderer() {
        return mRenderer;
    }

    public WatermarkRender getRecorWatermarkRender() {
        return mWatermarkRender;
    }

    /**
     * Posted so the text texture is rebuilt on the GL thread, after any EGL setup already queued
     * ahead of it.
     */
    public void setWatermark(final String text) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                mWatermarkRender.updateTexture(text);
            }
        });
    }

    public boolean isShowWatermark() {
        return isShowWatermark;
    }

    /**
     * Resetting the counter lets the next frames reapply the vertex data that matches the new
     * watermark mode.
     */
    public void setShowWatermark(boolean ShowWatermark) {
        isShowWatermark = ShowWatermark;
        isVertexData = 0;
    }

    /**
     * Counts calls to isVertexData since its last reset; setShowWatermark, surfaceChanged and
     * onResume put it back to 0.
     */
    private int isVertexData = 0;

    /**
     * Called on every frame, but only the first six calls after a reset do anything: counter
     * values 0 through 5 pass the check and raise it to 6, after which the method returns at once.
     * False applies the vertexData array, true applies setVertexData2.
     */
    public void isVertexData(boolean ShowWatermark) {
        if (drawRenderer == null) {
            return;
        }
        if (isVertexData > 5) {
            return;
        }
        isVertexData++;
        if (!ShowWatermark) {
            drawRenderer.setVertexData(vertexData);
        } else {
            drawRenderer.setVertexData2();
        }
    }
    public ImgBeautyRenderer getRecorImgBeautyRenderer() {
        return mImgBeautyRenderer;
    }
    public GLImageRenderer getRecorImageRenderer() {
        return mGLImageRenderer;
    }

    public void isRecording(boolean recordingPrepared) {
        isRecordingPrepared = recordingPrepared;
    }

    private boolean isRecordingPrepared = false;

    public int getBeauty_Level() {
        return mBeautyRenderer.getBeauty_Level();
    }

    public boolean isBeauty() {
        return isBeauty;
    }

    public void setBeauty(boolean beauty) {
        isBeauty = beauty;
    }

    /**
     * Defaults to true and is overwritten from the "beautyswitch" preference in init; it picks
     * both the background renderer and whether the camera texture passes through mBeautyRenderer.
     */
    private boolean isBeauty = true;
    private String VideoPath =null;

    public void SwitchCamera() {
        mCameraProxy.switchCamera();
    }

    private boolean isImage  = true;

    /**
     * The path is kept so that surfaceChanged and onResume can restart decoding; the width handed
     * to the decoder is the current surface width.
     */
    public void play(Context context , String FilePath) {
        VideoPath =FilePath;
        VideoDecoder.DecodePaly(FilePath, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);
        Loggers.i("handleMessage", "mFilePath:" + FilePath);

    }

    /**
     * Decoder frames delivered as raw buffers go to the same background path as images, with no
     * bitmap.
     */
    @Override
    public void DecoderByteBuffer(ByteBuffer byteBuffer, int width, int height) {
        setBG_buff(byteBuffer, null, width, height);
    }

    @Override
    public void DecoderBitmap(Bitmap bmp, int width, int height) {
        setBG_Bitmap(bmp);
    }

    @Override
    public void DecoderStop() {

    }

    /**
     * The bmp argument is ignored. isBeauty is read when the posted task runs on the GL thread,
     * not when this method is called.
     */
    public void setBG_buff(final ByteBuffer byteBuffer, Bitmap bmp, final int w, final int h) {

        cameraHandler.post(new Runnable() {
            @Override
            public void run() {

                if (isBeauty) {
                    mImgBeautyRenderer.updateTexture(byteBuffer, w, h);
                } else {
                    mGLImageRenderer.updateTexture(byteBuffer, w, h);
                }

            }
        });
    }

    /**
     * Like setBG_buff, the target renderer is chosen on the GL thread at run time by isBeauty.
     */
    public void setBG_Bitmap(final Bitmap bmp) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isBeauty) {
                    mImgBeautyRenderer.setBitmap(bmp);
                } else {
                    mGLImageRenderer.setBitmap(bmp);

                }
            }
        });

    }

    /**
     * Both beauty renderers get the same flag so the camera and the background stay in step; the
     * calls run on the caller's thread, not through cameraHandler.
     */
    public void setBeautyFlag(int pos) {
        mBeautyRenderer.setFlag(pos);
        mImgBeautyRenderer.setFlag(pos);
    }

    public CameraView(Context context) {
        super(context);
        init(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Eight floats applied to mImgBeautyRenderer, and to drawRenderer when the watermark is off.
     */
    float[] vertexData = {
            1f, 1f, 0f,
            1f, 1f, 0,
            0f, 0f
    };

    private int previewWidth;
    private int previewHeight;


    /**
     * Renderers are only constructed here; their shaders are built later on the GL thread once EGL
     * exists. The context is cast to Activity for Camera2Proxy, so constructing this view with any
     * other Context throws ClassCastException.
     */
    private void init(Context context) {
        videoRenderer = new GLVideoRenderer();
        mEglUtils = new EGLUtils();

        mRenderer = new GLRenderer();
        mRecorGLRenderer = new RecorGLRenderer();
        drawRenderer = new GLDrawRenderer();
        mBeautyRenderer = new BeautyRenderer();
        mImgBeautyRenderer = new ImgBeautyRenderer();
        mGLImageRenderer = new GLImageRenderer();
        mWatermarkRender = new WatermarkRender(GLApplication.getContext());

        cameraThread = new HandlerThread("Camera2Thread");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // Decoded once and captured by the surfaceCreated task, which sets it again as the
        // background of both image renderers every time the surface is created.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image1);
        VideoDecoder.Instance();
        VideoDecoder.initVideoPlayHelper(this);
        VideoDecoder.setVideoPlayDecoderListener(this);


        isShowWatermark= PreferencesUtil.getBoolean("watermark", true);
//        표시 워터마크
        mCameraProxy = new Camera2Proxy((Activity) context);
        isBeauty = PreferencesUtil.getBoolean("beautyswitch", true);

        // These callbacks arrive on the UI thread and each posts its GL work to cameraHandler; the
        // handler's queue is FIFO, so the setup posted on creation runs before the resize work
        // posted by surfaceChanged.
        getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {

                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Must come first: every shader build and draw call below needs the EGL
                        // context this makes current on the thread.
                        mEglUtils.initEGL(getHolder().getSurface());


                        // Alpha blending lets the background, overlay and watermark layers
                        // composite over one another.
                        GLES20.glEnable(GLES20.GL_BLEND);//开启混合
                        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                        mRenderer.initShader();
                        videoRenderer.initShader();
                        drawRenderer.initShader();
                        mWatermarkRender.initShader();
                        mBeautyRenderer.initShader();
                        mImgBeautyRenderer.initShader();
                        mGLImageRenderer.initShader();


                        // Both beauty renderers start at flag 3 each time the surface is created.
                        mBeautyRenderer.setFlag(3);
                        mImgBeautyRenderer.setFlag(3);
                        mImgBeautyRenderer.setBitmap(bitmap);
                        mGLImageRenderer.setBitmap(bitmap);
                        String watermark_name = PreferencesUtil.getString("watermark_name", Utils.getString(R.string.app_name));
                        setWatermark(watermark_name);

                        decode = false;
                        // Routes camera frames into videoRenderer's surface; its texture is what
                        // the passes below sample through getTexture().
                        mCameraProxy.setPreviewSurface(videoRenderer.getSurface());
                        mImgBeautyRenderer.setVertexData(vertexData);

                        isVertexData(isShowWatermark);
                        /**
                         * 摄像头 数据回调
                         */
                        mCameraProxy.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {

                            @Override
                            public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                                cameraHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Flips the flag and logs only on the first frame after
                                        // surface creation.
                                        if (!isShowImage) {
                                            isShowImage = true;
                                            Loggers.i(TAG, "surfaceChanged: isShowImage: " + isShowImage);
                                        }

                                        isVertexData(isShowWatermark);
                                        // Runs before any pass that reads
                                        // videoRenderer.getTexture() in this task.
                                        videoRenderer.drawFrame();
                                        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                                        glViewport();//重新确定显示窗口
                                        int texture = 0;
                                        if (isShowImage) {
                                            // Beauty path: draw the background image, run the
                                            // camera texture through mBeautyRenderer, then feed
                                            // its output to drawRenderer, whose returned texture
                                            // id is what gets shown and recorded.
                                            if (isBeauty) {
                                                mImgBeautyRenderer.drawFrame();
                                                // Resets the viewport to the full surface size after
                                                // the background pass, before the next pass draws.
                                                glViewport();//重新确定显示窗口
                                                mBeautyRenderer.drawFrame(videoRenderer.getTexture());
                                                texture = drawRenderer.drawFrame(mBeautyRenderer.getTexture());
                                            } else {

                                                mGLImageRenderer.drawFrame();
                                                glViewport();//重新确定显示窗口
                                                texture = drawRenderer.drawFrame(videoRenderer.getTexture());
                                            }
                                            // With the watermark on, WatermarkRender draws the
                                            // texture to the screen with the text; otherwise
                                            // mRenderer draws it plain.
                                            if (isShowWatermark) {
                                                //带有纹理的画法
                                                mWatermarkRender.onDraw(texture);
                                            } else {
                                                mRenderer.setTexture(texture);
                                                mRenderer.drawFrame();
                                            }
                                            // Receives the same texture id used for the screen
                                            // pass, once per frame on the GL thread.
                                            if (mRecordListener != null) {
                                                mRecordListener.RecordData(null, texture, null);
                                            }
                                        } else {

                                            if (isShowWatermark) {
                                                //带有纹理的画法
                                                mWatermarkRender.onDraw(videoRenderer.getTexture());
                                            } else {
                                                mRenderer.setTexture(videoRenderer.getTexture());
                                                mRenderer.drawFrame();
                                            }
                                            if (mRecordListener != null) {
                                                mRecordListener.RecordData(null, videoRenderer.getTexture(), null);
                                            }
                                        }
                                        // Presents the finished frame; nothing reaches the screen
                                        // before this swap.
                                        mEglUtils.swap();
                                    }
                                });
                            }
                        });
                        int screenWidth2 = screenWidth;


                    }
                });
                // Runs on the UI thread right after posting, so the EGL setup may not have run yet
                // when the listener is told.
                if (mSurfaceCallbackListener != null) {
                    mSurfaceCallbackListener.onSurfaceCreated();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
                int sw = screenWidth;
                // Stored on the UI thread before posting, so the posted task reads the new size.
                CameraView.this.screenWidth = w;
                CameraView.this.screenHeight = h;
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The camera's preview size is only logged here and exposed through
                        // getPreviewWidth and getPreviewHeight.
                        previewWidth = mCameraProxy.getPreviewSize().getWidth();
                        previewHeight = mCameraProxy.getPreviewSize().getHeight();

                        Loggers.i(TAG, "surfaceChanged: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                        Loggers.i(TAG, "surfaceChanged: screenWidth: " + screenWidth + ", screenHeight: " + screenHeight);

                        Loggers.i(TAG, "surfaceChanged_5: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                        Loggers.i(TAG, "surfaceChanged_5: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);

                        Loggers.i(TAG, "surfaceChanged_6: DecorView().getWidth(: " + w + ", DecorView().getHeight: " + h);
                        isVertexData = 0;

                        // Reread so a watermark preference changed elsewhere takes effect on the
                        // next resize.
                        isShowWatermark = PreferencesUtil.getBoolean("watermark", true);
                        if (mImgBeautyRenderer != null) {
                            mImgBeautyRenderer.setVertexData(vertexData);
                        }
                        isVertexData(isShowWatermark);
                        // The surface height is passed as the buffer width and the surface width
                        // as the buffer height.
                        videoRenderer.getsurfaceTexture().setDefaultBufferSize(screenHeight, screenWidth);

                        videoRenderer.setSize(screenWidth, screenHeight);

                        // Every renderer gets the new surface size so its output matches the
                        // viewport set by glViewport.
                        drawRenderer.setW_H(screenWidth, screenHeight);
                        mBeautyRenderer.onSizeChanged(screenWidth, screenHeight);
                        mImgBeautyRenderer.onSizeChanged(screenWidth, screenHeight);
                        mGLImageRenderer.setWorld(screenWidth, screenHeight);
                        // A video that was playing is restarted so the decoder gets the new
                        // surface width.
                        if (VideoPath != null) {
                            VideoDecoder.GLPlayusePay();
                            VideoDecoder.DecodePaly(VideoPath, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);
                        }
                    }
                });
                Loggers.i(TAG, "surfaceChanged");
                // Like onSurfaceCreated, this fires on the UI thread before the posted resize work
                // has run.
                if (mSurfaceCallbackListener != null) {
                    mSurfaceCallbackListener.onSurfaceChanged(w, h);
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                Loggers.i(TAG, "surfaceDestroyed");
                // The camera is released first so no new frames arrive, the renderers next, and
                // EGL last because the GL objects must be deleted while the context is still
                // current.
                cameraHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCameraProxy.releaseCamera();

                        GLES20.glDisable(GLES20.GL_BLEND);
                        videoRenderer.release();
                        drawRenderer.release();

                        mBeautyRenderer.release();
                        mImgBeautyRenderer.release();
                        mRecorGLRenderer.release();
                        mRenderer.release();
                        mEglUtils.release();
                        isShowImage = false;
                        // Drops frame tasks queued after this one, which would otherwise draw with
                        // the EGL state just released.
                        if (cameraHandler != null)
                            cameraHandler.removeCallbacksAndMessages(null);
                    }
                });
                if (mSurfaceCallbackListener != null) {
                    mSurfaceCallbackListener.surfaceDestroyed();
                }
            }
        });
    }

    /**
     * Covers the whole surface, using the size stored by surfaceChanged.
     */
    public void glViewport() {
        GLES20.glViewport(0, 0, screenWidth, screenHeight);//重新确定显示窗口
    }

    /**
     * Restarts decoding of a stored video path and resets the vertex-data counter so the next
     * frames reapply it.
     */
    public void onResume() {
        if (VideoPath != null) {
            VideoDecoder.GLPlayusePay();
            VideoDecoder.DecodePaly(VideoPath, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);

        }
        isVertexData = 0;
    }

    public void onPause() {
        VideoDecoder.onPause();
    }


    /**
     * After the looper quits, posts to cameraHandler are refused, so setWatermark and setBG_* do
     * nothing from then on.
     */
    public void onRelease() {
        VideoDecoder.Release();
        // Tasks already queued on the camera thread finish, then the thread ends.
        cameraThread.quitSafely();
    }


    public int getPreviewWidth() {
        return previewWidth;
    }

    public int getPreviewHeight() {
        return previewHeight;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    /**
     * 计算非仿射四边形的顶点坐标和透视纹理坐标
     */
    private void drawNonAffine(float topLeft1, float topLeft2, float topRight1, float topRight2, float bottomRight1, float bottomRight2, float bottomLeft1, float bottomLeft2, float[] attributesData, float[] positionData) {
        float diag1X = bottomRight1 - topLeft1;
        float diag1Y = bottomRight2 - topLeft2;
        float diag2X = bottomLeft1 - topRight1;
        float diag2Y = bottomLeft2 - topRight2;
        float cross = (diag1X * diag2Y) - (diag1Y * diag2X);
        if (cross != 0.0f) {
            float offsetY = topLeft2 - topRight2;
            float offsetX = topLeft1 - topRight1;
            float t = (((diag1X * offsetY) - (diag1Y * offsetX)) / cross) / 1.0f;
            if (t > 0.0f && t < 1.0f) {
                float s = (((diag2X * offsetY) - (diag2Y * offsetX)) / cross) / 1.0f;
                if (s > 0.0f && s < 1.0f) {
                    // Weights 1/(1-s), 1/(1-t), 1/s and 1/t; in the unit-square example each is 2.
                    float qS = 1.0f / (1.0f - s);
                    float qT = 1.0f / (1.0f - t);
                    float invS = 1.0f / s;
                    float invT = 1.0f / t;
                    // Positions are written in the order topRight, topLeft, bottomRight,
                    // bottomLeft; positionData needs at least 8 floats.
                    positionData[0] = topRight1;
                    positionData[1] = topRight2;
                    positionData[2] = topLeft1;
                    positionData[3] = topLeft2;
                    positionData[4] = bottomRight1;
                    positionData[5] = bottomRight2;
                    positionData[6] = bottomLeft1;
                    positionData[7] = bottomLeft2;
                    // Each vertex gets the triple (u·q, v·q, q) with uv of (1,1), (0,1), (1,0),
                    // (0,0) and weights qT, qS, invS, invT in that order; attributesData needs at
                    // least 12 floats.
                    attributesData[1] = qT * 1.0f;
                    attributesData[0] = qT * 1.0f;
                    attributesData[2] = qT;
                    attributesData[3] = 0.0f * qS;
                    attributesData[4] = qS * 1.0f;
                    attributesData[5] = qS;
                    attributesData[6] = 1.0f * invS;
                    attributesData[7] = 0.0f * invS;
                    attributesData[8] = invS;
                    attributesData[10] = invT * 0.0f;
                    attributesData[9] = invT * 0.0f;
                    attributesData[11] = invT;
                }
            }
        }
    }

    /**
     * The value is divided by 100, so 50 becomes 0.5; getSmooth returns drawRenderer's value
     * without undoing that scale.
     */
    public void setSmooth(float smooth) {
        drawRenderer.setSmooth(smooth / 100);
    }

    /**
     * Passed through unscaled, unlike setSmooth.
     */
    public void setTransparency(float Transparency) {
        drawRenderer.setTransparency(Transparency);
    }

    public float getSmooth() {
        return drawRenderer.getSmooth();
    }

    public float getTransparency() {
        return drawRenderer.getTransparency();
    }

    /**
     * The HSV bounds are forwarded straight to drawRenderer on the caller's thread, not through
     * cameraHandler.
     */
    public void setHMin(float HMin) {
        drawRenderer.setHMin(HMin);
    }

    public void setHMax(float HMax) {
        drawRenderer.setHMax(HMax);
    }

    public void setSMin(float SMin) {
        drawRenderer.setSMin(SMin);
    }

    public void setSMax(float SMax) {
        drawRenderer.setSMax(SMax);
    }

    public void setVMin(float VMin) {
        drawRenderer.setVMin(VMin);
    }

    public void setVMax(float VMax) {
        drawRenderer.setVMax(VMax);
    }

    public float getHMin() {
        return drawRenderer.getHMin();
    }

    public float getHMax() {
        return drawRenderer.getHMax();
    }

    public float getSMin() {
        return drawRenderer.getSMin();
    }

    public float getSMax() {
        return drawRenderer.getSMax();
    }

    public float getVMin() {
        return drawRenderer.getVMin();
    }

    public float getVMax() {
        return drawRenderer.getVMax();
    }


    /**
     * Called on the GL thread once per drawn frame.
     */
    public RecordListener mRecordListener;

    public void setRecordListener(RecordListener RecordListener) {
        mRecordListener = RecordListener;
    }


    /**
     * In this class both call sites pass null for bytes and mSTMatrix; only textureId carries
     * data.
     */
    public interface RecordListener {

        void RecordData(byte[] bytes, int textureId, float[] mSTMatrix);
    }

    /**
     * Called on the UI thread from the SurfaceHolder callbacks, before their posted GL work has
     * run.
     */
    public SurfaceCallbackListener mSurfaceCallbackListener;

    public void setSurfaceCallback(SurfaceCallbackListener SurfaceCallback) {
        mSurfaceCallbackListener = SurfaceCallback;
    }

    public interface SurfaceCallbackListener {
        void onSurfaceChanged(int mwidth, int mheight);

        void surfaceDestroyed();

        void onSurfaceCreated();
    }

    boolean decode;

}
