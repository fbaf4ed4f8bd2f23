/*
 * A SurfaceView that owns one handler thread where all EGL and GLES work runs, and that shows the
 * camera preview with a background image or decoded video behind it. The SurfaceHolder callbacks
 * set the order: creation sets up EGL and the shaders, then opens the camera; a size change
 * resizes the buffers and renderers; destruction tears it all down. Each camera frame posts a draw
 * task to that thread. The task draws the background, draws the camera texture through
 * drawRenderer (whose HSV ranges, smoothing and transparency are set from here), then adds the
 * watermark, passes the texture id to the record listener and swaps. Decoded video frames come in
 * through the VideoDecoder listener and are posted to the same thread as background texture
 * updates.
 */
package com.alronix.camera.opengl;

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
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.camera.AutoFitSurfaceView2;
import com.alronix.camera.camera.Camera2Proxy;
import com.alronix.camera.decode.VideoDecoder;
import com.alronix.camera.opengls.BeautyRenderer;
import com.alronix.camera.opengls.GLDrawRenderer;
import com.alronix.camera.opengls.GLImageRenderer;
import com.alronix.camera.opengls.GLVideoRenderer;
import com.alronix.camera.opengls.GLWatermarkRenderer;
import com.alronix.camera.opengls.ImgBeautyRenderer;
import com.alronix.camera.opengls.WatermarkRender;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

import java.nio.ByteBuffer;

/**
 * CameraView2 based on Camera2
 */
public class CameraView2 extends AutoFitSurfaceView2 implements VideoDecoder.VideoPlayDecoderListener {
    /**
     * Built in init from the context cast to Activity; the camera is opened on the camera thread
     * once EGL and the preview texture exist.
     */
    private Camera2Proxy mCameraProxy;
    Context mContext;
    private int previewWidth, previewHeight;
    /**
     * Set in surfaceChanged only when the surface is portrait (w <= h); the posted task reads it
     * to choose the buffer size, so a landscape surface keeps the previous value, which starts as
     * false.
     */
    private boolean mComparisonSize;
    private String TAG = CameraView2.class.getSimpleName();
    /**
     * Four x,y pairs, all in the 0..1 range, given to drawRenderer and mImgBeautyRenderer through
     * setVertexData.
     */
    float[] vertexData = {
            1f, 1f,
            0f, 1f,
            1f, 0f,
            0f, 0f
    };
    
    /**
     * Its context is made current on the camera thread in surfaceCreated; getEgContext returns it
     * to callers.
     */
    private EGLUtils mEglUtils = new EGLUtils();
    private GLVideoRenderer videoRenderer = new GLVideoRenderer();
    private GLDrawRenderer drawRenderer = new GLDrawRenderer();
    private BeautyRenderer mBeautyRenderer = new BeautyRenderer();
    private ImgBeautyRenderer mImgBeautyRenderer = new ImgBeautyRenderer();
    private GLImageRenderer mGLImageRenderer = new GLImageRenderer();
    private GLWatermarkRenderer mGLWatermarkRenderer = new GLWatermarkRenderer();
    private WatermarkRender mWatermarkRender = new WatermarkRender(GLApplication.getContext());
    
    /**
     * Every GL call in this class is posted to this thread's handler, because the EGL context is
     * made current only here.
     */
    private HandlerThread cameraThread;
    /**
     * False until the first frame task runs; reset on surface teardown so the next surface starts
     * over.
     */
    private boolean isShowImage = false;
    private boolean isShowWatermark = true;
    private Handler cameraHandler;
    /**
     * Stays -1 until surfaceChanged, so play() called before then passes -1 as the decode width.
     */
    private int screenWidth=-1;
    private int screenHeight;
    private Rect rect = new Rect();
    /**
     * Counter for isVertexData(boolean): starting from 0, calls with the counter at 0 through 5 go
     * through, so six calls apply after each reset. setShowWatermark, onResume and the
     * surfaceChanged task reset it.
     */
    private int isVertexData = 0;
    public RecordListener mRecordListener;
    
    public Rect getRect() {
        return rect;
    }
    
    public EGLContext getEgContext() {
        return mEglUtils.getContext();
    }
    
    public WatermarkRender getRecorWatermarkRender() {
        return mWatermarkRender;
    }
    
    /**
     * The texture update is posted so it runs on the GL thread. When called from inside the
     * surfaceCreated task it runs as a later task, after all shaders are set up.
     */
    public void setWatermark(String Watermark) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                mWatermarkRender.updateTexture(Watermark);
            }
        });
    }
    
    public boolean isShowWatermark() {
        return isShowWatermark;
    }
    
    /**
     * Only the in-memory flag changes; the surfaceChanged task re-reads the "watermark" preference
     * into isShowWatermark but leaves the renderer's flag as it is.
     */
    public void setShowWatermark(boolean showWatermark) {
        isShowWatermark = showWatermark;
        isVertexData = 0;
        mWatermarkRender.setIsDrawWater(showWatermark);
        
    }
    
    public void isVertexData(boolean isVertexData) {
        if (drawRenderer == null) return;
        if (this.isVertexData > 5) return;
        this.isVertexData++;
        if (!isVertexData) {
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
    
    public void isRecording(boolean isRecordingPrepared) {
        this.isRecordingPrepared = isRecordingPrepared;
    }
    
    public int getBeauty_Level() {
        return mBeautyRenderer.getBeauty_Level();
    }
    
    public Handler getCameraHandler() {
        return cameraHandler;
    }
    
    public interface SurfaceCallbackListener {
        void surfaceDestroyed();
        
        void onSurfaceChanged(int width, int height);
        
        void onSurfaceCreated();
    }
    
    public EGLUtils getmEglUtils() {
        return mEglUtils;
    }
    
    /**
     * Every constructor chain ends at the four-argument one, which runs init.
     */
    public CameraView2(Context context) {
        this(context, null);
        this.mContext = context;
    }
    
    public CameraView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        this.mContext = context;
    }
    
    public CameraView2(Context context, AttributeSet attrs,
                       int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
        this.mContext = context;
    }
    
    public CameraView2(Context context, AttributeSet attrs,
                       int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
    
    /**
     * Restarts decoding of the last path given to play(), at the current screen width.
     */
    public void onResume(){
        if (VideoPath!=null){
            VideoDecoder.GLPlayusePay();
            VideoDecoder.DecodePaly(VideoPath, screenWidth,VideoDecoder.DecoderType.GlPlayHelper);
        }
        isVertexData = 0;
    }
    
    public void onPause(){
      VideoDecoder.onPause();
    }
    
    
    /**
     * Order: stop decoding and release the camera here; the camera thread then runs the tasks
     * already queued (a recording's end, the surface teardown), releases EGL on that thread, and
     * quits.
     */
    public void onDestroy(){
        VideoDecoder.onPause();
        if (mCameraProxy!=null) mCameraProxy.releaseCamera();
        if (cameraHandler!=null) cameraHandler.post(() -> { if (mEglUtils!=null) mEglUtils.release(); });
        if (cameraThread!=null) cameraThread.quitSafely();
    }
    
    public void onRelease(){
        VideoDecoder.Release();
    }
    
    /**
     * Registered in init. surfaceCreated posts the GL setup, surfaceChanged posts the resize, and
     * surfaceDestroyed posts the teardown, so the camera thread runs them in that order.
     */
    SurfaceHolder.Callback mCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder surfaceHolder) {
            // Decoded on the UI thread before posting; the same bitmap is the first background for
            // both image renderers.
            final Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image1);
            // Uses the view's size at creation time; SwitchCamera later sets a fixed 720x1280
            // instead.
            mCameraProxy.setCameraSize(getWidth(), getHeight());
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Must come before any initShader call, since shader setup needs a current
                    // context.
                    mEglUtils.initEGL(getHolder().getSurface());
                    // Standard alpha blending: result = src*alpha + dst*(1-alpha); a source pixel
                    // at alpha 0.25 adds a quarter of its color to three quarters of what is
                    // already drawn.
                    GLES20.glEnable(GLES20.GL_BLEND);
                    GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                    mGLWatermarkRenderer.initShader();
                    videoRenderer.initShader();
                    drawRenderer.initShader();
                    mWatermarkRender.initShader();
                    mBeautyRenderer.initShader();
                    mImgBeautyRenderer.initShader();
                    mGLImageRenderer.initShader();
                    // Both beauty renderers start at flag 3; setBeautyFlag changes them later.
                    mBeautyRenderer.setFlag(3);
                    mImgBeautyRenderer.setFlag(3);
                    mImgBeautyRenderer.setBitmap(bitmap);
                    mGLImageRenderer.setBitmap(bitmap);
                    // Watermark text comes from preferences and defaults to the app name.
                    String Watermark = PreferencesUtil.getString("watermark_name", Utils.getString(R.string.app_name));
                    setWatermark(Watermark);
                    
                    decode = false;
                    // Both preview targets are set before openCamera is called.
                    mCameraProxy.setPreviewSurface(videoRenderer.getsurfaceTexture());
                    mCameraProxy.setPreviewSurface(videoRenderer.getSurface());
                    mCameraProxy.openCamera();
                    mImgBeautyRenderer.setVertexData(vertexData);
                    // Whatever thread delivers this callback, the draw is posted so it runs on the
                    // camera thread.
                    mCameraProxy.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                        @Override
                        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                            cameraHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isShowImage) {
                                        isShowImage = true;
                                        Loggers.i(TAG, "surfaceChanged: isShowImage: " + isShowImage);
                                    }
                                    // videoRenderer draws first; the steps after the clear read
                                    // its getTexture().
                                    videoRenderer.drawFrame();
                                    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                                    // The composite pass uses the full, unscaled surface.
                                    glViewport();
                                    if (isShowImage) {
                                        int id = -1;
                                        // Beauty path: background through mImgBeautyRenderer,
                                        // camera through mBeautyRenderer into its own texture,
                                        // then drawRenderer. Plain path: background through
                                        // mGLImageRenderer, raw camera texture into drawRenderer.
                                        // In both paths id is drawRenderer's output texture.
                                        if (isBeauty) {
                                            mImgBeautyRenderer.drawFrame();
                                            mBeautyRenderer.drawFrame(videoRenderer.getTexture());
                                            id = drawRenderer.drawFrame(mBeautyRenderer.getTexture());
                                        } else {
                                            mGLImageRenderer.drawFrame();
                                            id = drawRenderer.drawFrame(videoRenderer.getTexture());
                                        }
                                        // The watermark pass uses a viewport scaled by
                                        // mScaleFactor from the origin; a 1080x1920 surface at 0.5
                                        // gives a 540x960 region.
                                        GLES20.glViewport(0, 0, (int) (screenWidth * mScaleFactor), (int) (screenHeight * mScaleFactor));
                                        mWatermarkRender.onDraw(id);
                                        // Called on the camera thread with only a texture id; data
                                        // and matrix are null, so the receiver works from the
                                        // texture.
                                        if (mRecordListener != null)
                                            mRecordListener.RecordData(null, id, null);
                                    }else {
                                        mWatermarkRender.onDraw(videoRenderer.getTexture());
                                        if (mRecordListener != null)
                                            mRecordListener.RecordData(null, videoRenderer.getTexture(), null);
                                    }
                                    // Shows the finished frame; nothing drawn appears before this
                                    // swap.
                                    mEglUtils.swap();
                                }
                            });
                        }
                    });
                }
            });
            // Called on the UI thread right after posting, so the GL setup may not have run yet.
            if (mSurfaceCallbackListener != null) {
                mSurfaceCallbackListener.onSurfaceCreated();
            }
        }
        
        @Override
        public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int w, int h) {
            screenWidth = w;
            screenHeight = h;
            // Portrait only. If the camera lists the transposed size (h x w), the view keeps the
            // exact ratio; otherwise it falls back to 1080:1920. For example, 1080x2340 with no
            // 2340x1080 size falls back to 1080:1920.
            if (w <= h) {
                mComparisonSize = comparisonSize(w, h);
                if (mComparisonSize == false){
                    setAspectRatio(1080,1920);
                }else {
                    setAspectRatio(w, h);
                }
            }
            // The view is resized to the surface size and centered in its FrameLayout parent.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            layoutParams.gravity = Gravity.CENTER;
            CameraView2.this.setLayoutParams(layoutParams);
            Loggers.i(TAG, "surfaceChanged: FrameLayout " + "screenWidth: " + w + ", screenHeight: " +h);
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The width and height are swapped because comparisonSize matched a landscape
                    // camera size; the 1920x1080 fallback matches the 1080:1920 aspect set above.
                    if (mComparisonSize == false){
                        videoRenderer.getsurfaceTexture().setDefaultBufferSize(1920, 1080);
                    }else {
                        videoRenderer.getsurfaceTexture().setDefaultBufferSize(screenHeight, screenWidth);
                    }
                    Loggers.i(TAG, "surfaceChanged: isFrontCamera: " + mCameraProxy.isFrontCamera());
                    Loggers.i(TAG, "surfaceChanged: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                    Loggers.i(TAG, "surfaceChanged: screenWidth: " + screenWidth + ", screenHeight: " + screenHeight);
                    Loggers.i(TAG, "surfaceChanged_5: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                    Loggers.i(TAG, "surfaceChanged_6: screenHeight: " + screenWidth + ", screenHeight: " + screenHeight);
                    Loggers.i(TAG, "surfaceChanged_7: DecorView().getWidth(: " + getWidth() + ", DecorView().getHeight: " + getHeight());
                    // Resets the counter and re-reads the watermark preference whenever the
                    // surface size changes.
                    isVertexData = 0;
                    isShowWatermark = PreferencesUtil.getBoolean("watermark", true);
                    if (mImgBeautyRenderer != null) mImgBeautyRenderer.setVertexData(vertexData);
                    // Renderers get the new size on the GL thread, before the next frame draws.
                    setGLRendererSize(screenWidth, screenHeight);
                    // Restarts playback of the current video so it decodes at the new width.
                    if (VideoPath != null) {
                        VideoDecoder.GLPlayusePay();
                        VideoDecoder.DecodePaly(VideoPath, screenWidth,VideoDecoder.DecoderType.GlPlayHelper);
                    }
                }
            });
            Loggers.i(TAG, "surfaceChanged");
            // Like onSurfaceCreated, this is called on the UI thread and may run before the posted
            // resize.
            if (mSurfaceCallbackListener != null) {
                mSurfaceCallbackListener.onSurfaceChanged(w, h);
            }
        }
        
        @Override
        public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
            Loggers.i(TAG, "surfaceDestroyed");
            cameraHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCameraProxy.releaseCamera();
                    GLES20.glDisable(GLES20.GL_BLEND);
                    videoRenderer.release();
                    drawRenderer.release();
                    mBeautyRenderer.release();
                    mImgBeautyRenderer.release();
                    mGLWatermarkRenderer.release();
                    mEglUtils.release();
                    isShowImage = false;
                    // Drops every task still queued, including frame draws posted after this one,
                    // so none of them touch the released context.
                    if (cameraHandler!=null)cameraHandler.removeCallbacksAndMessages(null);
                }
            });
            if (mSurfaceCallbackListener != null) {
                mSurfaceCallbackListener.surfaceDestroyed();
            }
        }
    };
    
    /**
     * Runs on the caller's thread, not the camera thread, and opens the other camera at a fixed
     * 720x1280.
     */
    public void SwitchCamera(){
        mCameraProxy.switchCamera2();
        mCameraProxy.setCameraSize(720, 1280);
        mCameraProxy.openCamera();
        Loggers.i("SwitchCamera", "screenWidth:"+screenWidth+"x"+screenHeight+"  -comparisonSize:"+ comparisonSize(screenWidth, screenHeight));
    }
    
    /**
     * Keeps the path so onResume and surfaceChanged can restart it, then starts decoding at the
     * current screen width.
     */
    public void play(final Context mContext, final String mFilePath){
        VideoPath = mFilePath;
        VideoDecoder.DecodePaly(mFilePath, screenWidth,VideoDecoder.DecoderType.GlPlayHelper);
        Loggers.i("handleMessage", "mFilePath:" + mFilePath);
    }
    
    /**
     * Decoder frames become background texture updates through setBG_buff and setBG_Bitmap.
     */
    @Override
    public void DecoderByteBuffer(ByteBuffer byteBuffer, int width, int height) {
        setBG_buff(byteBuffer,null,width,height);
    }
    
    @Override
    public void DecoderBitmap(Bitmap bmp, int width, int height) {
        setBG_Bitmap(bmp);
    }
    @Override
    public void DecoderStop() {
        
    }
    
    /**
     * isBeauty is checked when the task runs, so the updated renderer is the one the draw task
     * uses for that flag.
     */
    public void setBG_buff(final ByteBuffer byteBuffer, final Bitmap bmp, final int width, final int height){
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isBeauty){
                    mImgBeautyRenderer.updateTexture(byteBuffer, width, height);
                }else {
                    mGLImageRenderer.updateTexture(byteBuffer, width, height);
                }
            }
        });
    }
    
    public void setBG_Bitmap(final Bitmap bmp){
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isBeauty) {
                    mImgBeautyRenderer.setBitmap(bmp);
                }else {
                    mGLImageRenderer.setBitmap(bmp);
                }
            }
        });
    }
    
    /**
     * Applied on the caller's thread, not posted to the camera thread.
     */
    public void setBeautyFlag(int flag){
        mBeautyRenderer.setFlag(flag);
        mImgBeautyRenderer.setFlag(flag);
    }
    
    /**
     * Sets only the watermark viewport size in the draw task; translateX goes only to the
     * watermark renderer.
     */
    private float mScaleFactor = 1f;
    public void setMatrix2(float mScaleFactor,float translateX){
        this.mScaleFactor = mScaleFactor;
        mWatermarkRender.setMatrix2(mScaleFactor,translateX);
    }
    
    /**
     * Overwritten in init from the "beautyswitch" preference, which defaults to true.
     */
    private boolean isBeauty = true;
    private String VideoPath=null;
    private boolean isImage = true;
    boolean decode;
    public boolean isBeauty() {
        return isBeauty;
    }
    
    public void setBeauty(boolean beauty) {
        isBeauty = beauty;
    }
    
    /**
     * Returns true if any camera size is the transpose of width x height; for example 1080x1920
     * matches Size 1920x1080. An empty list gives false.
     */
    public boolean comparisonSize(int width,int height) {
        for (Size size : mCameraProxy.getSize()) {
            if (size.getWidth() == height && size.getHeight() == width) return true;
        }
        return false;
    }

    /**
     * The thread is started and its handler built first, so later posts have a looper to run on.
     * The context must be an Activity, or the cast throws.
     */
    private void init(Context context) {
        mContext = context;
        cameraThread = new HandlerThread("Camera2Thread");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        VideoDecoder.Instance();
        VideoDecoder.initVideoPlayHelper(CameraView2.this);
        VideoDecoder.setVideoPlayDecoderListener(CameraView2.this);
        isShowWatermark = PreferencesUtil.getBoolean("watermark", true);
        mWatermarkRender.setIsDrawWater(isShowWatermark);
        mCameraProxy = new Camera2Proxy((Activity) context);
        isBeauty = PreferencesUtil.getBoolean("beautyswitch", true);
        CameraView2.this.getHolder().addCallback(mCallback);
    }
    
    /**
     * Called on the camera thread from the surfaceChanged task.
     */
    public void setGLRendererSize(int W, int H) {
        videoRenderer.setSize(W,H);
        drawRenderer.setW_H(W, H);
        mBeautyRenderer.onSizeChanged(W, H);
    }
    
    public void glViewport() {
        GLES20.glViewport(0, 0, screenWidth, screenHeight);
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
     * Divides by 100 on the way in, and getSmooth returns the stored value: setting 50 stores 0.5,
     * and getSmooth then returns 0.5.
     */
    public void setSmooth(float smooth) {
        drawRenderer.setSmooth(smooth / 100);
    }
    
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
     * The six HSV bounds go straight to drawRenderer with no scaling, unlike smooth.
     */
    public void setHMin(float h_min) {
        drawRenderer.setHMin(h_min);
    }

    public void setHMax(float h_max) {
        drawRenderer.setHMax(h_max);
    }

    public void setSMin(float s_min) {
        drawRenderer.setSMin(s_min);
    }

    public void setSMax(float s_max) {
        drawRenderer.setSMax(s_max);
    }

    public void setVMin(float v_min) {
        drawRenderer.setVMin(v_min);
    }

    public void setVMax(float v_max) {
        drawRenderer.setVMax(v_max);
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
     * Not the View override, so it runs only when called directly. A single pointer focuses at
     * that point, using the view size to map coordinates, and consumes the event; anything else
     * goes to the default handling.
     */
    public boolean onTouchEvents(MotionEvent event) {
                if (event.getPointerCount() == 1) {
                    mCameraProxy.focusOnPoint(event.getX(), event.getY(), this.getWidth(), this.getHeight());
                    return true;
                }
                return super.onTouchEvent(event);
    }
    
    private float mOldDistance;
    /**
     * Distance between pointers 0 and 1, so the event needs at least two pointers; offsets of 3
     * and 4 give 5.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
    
    /**
     * Receives the composited texture id on the camera thread once per frame.
     */
    public interface RecordListener {
        void RecordData(byte[] data, int RecordTexture, float[] matrix);
    }
    
    public void setRecordListener(RecordListener recordListener) {
        mRecordListener = recordListener;
    }
    
    private boolean isRecordingPrepared = false;
    /**
     * Called on the UI thread from each surface callback, after that callback's GL work is posted.
     */
    public SurfaceCallbackListener mSurfaceCallbackListener;
    
    public void setSurfaceCallback(CameraView2.SurfaceCallbackListener callback) {
        mSurfaceCallbackListener = callback;
    }
    
}
