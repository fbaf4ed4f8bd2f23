/*
 * Shows a live camera preview and a decoded image or video background through OpenGL ES, with
 * every GL call run on one private HandlerThread that owns the EGL context. The surface callbacks
 * post work to that thread in order. Creation sets up EGL, compiles the renderers' shaders and
 * opens the camera. Change sizes the textures and starts the preview. Destruction releases the
 * camera and GL objects and drops pending tasks. Each camera frame triggers a posted draw pass
 * that composes the background and camera texture and then swaps buffers. VideoDecoder calls back
 * with decoded frames, which are posted as texture uploads to the same thread.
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
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.decode.VideoDecoder;
import com.alronix.camera.opengl.EGLUtils;
import com.alronix.camera.opengl.GLRenderer;
import com.alronix.camera.opengls.WatermarkRender;
import com.alronix.camera.opengl.WatermarkUtils;
import com.alronix.camera.opengls.BeautyRenderer;
import com.alronix.camera.opengls.GLDrawRenderer;
import com.alronix.camera.opengls.GLImageRenderer;
import com.alronix.camera.opengls.GLVideoRenderer;
import com.alronix.camera.opengls.ImgBeautyRenderer;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

import java.nio.ByteBuffer;

public class CameraSurfaceView2 extends SurfaceView implements SurfaceHolder.Callback, VideoDecoder.VideoPlayDecoderListener {
    private static final String TAG = "CameraSurfaceView2";
    private int previewWidth, previewHeight;
    private int screenHeight;
    private int mProxyPreviewWidth, mProxyPreviewHeight;
    public RecordListener mRecordListener;
    private Context mContext;
    private CameraProxy mCameraProxy;
    private HandlerThread cameraThread;
    /**
     * Every GL-touching task is posted here so it runs on the thread where mEglUtils made the
     * context current; posting in order also guarantees creation work runs before the tasks queued
     * by surfaceChanged.
     */
    private Handler cameraHandler;
    /**
     * Owns the EGL context and window surface: initEGL in surfaceCreated, swap after each frame,
     * release in surfaceDestroyed.
     */
    private EGLUtils mEglUtils = new EGLUtils();
    private GLVideoRenderer videoRenderer = new GLVideoRenderer();
    private GLRenderer mRenderer = new GLRenderer();
    private GLDrawRenderer drawRenderer = new GLDrawRenderer();
    private BeautyRenderer mBeautyRenderer = new BeautyRenderer();
    private ImgBeautyRenderer mImgBeautyRenderer = new ImgBeautyRenderer();
    private GLImageRenderer mGLImageRenderer = new GLImageRenderer();
    private WatermarkRender mWatermarkRender = new WatermarkRender(GLApplication.getContext());
    public SurfaceCallbackListener mSurfaceCallbackListener;
    private boolean isShowImage = false;
    private boolean isShowWatermark = true;
    /**
     * Stays -1 until surfaceChanged runs, so a play call made before that hands -1 to the decoder
     * as the width.
     */
    private int screenWidth = -1;
    private Rect rect = new Rect();
    /**
     * Counter that limits isVertexData(boolean); setShowWatermark, onResume and the surfaceChanged
     * task reset it to 0 so vertex data is pushed again.
     */
    private int isVertexData = 0;
    private boolean isRecordingPrepared = false;

    public Rect getRect() {
        return rect;
    }

    public EGLContext getEgContext() {
        return this.mEglUtils.getContext();
    }

    public GLRenderer getRecorGLRenderer() {
        return mRenderer;
    }

    public WatermarkRender getRecorWatermarkRender() {
        return mWatermarkRender;
    }

    /**
     * Posted because updateTexture needs the GL context; when called from inside the
     * surfaceCreated task it queues behind that task, so it runs after the shaders exist.
     */
    public void setWatermark(final String bitwatermark) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                mWatermarkRender.updateTexture(bitwatermark);
            }
        });
    }

    public boolean isShowWatermark() {
        return isShowWatermark;
    }

    public void setShowWatermark(boolean showWatermark) {
        isShowWatermark = showWatermark;
        isVertexData = 0;
    }

    /**
     * Shared eight-value array handed to drawRenderer and mImgBeautyRenderer.
     */
    float[] vertexData = {
            1f, 1f, 0f, 1f, 1f, 0f, 0f, 0f
    };

    /**
     * The check precedes the increment, so after a reset calls with the counter at 0 through 5
     * apply and the seventh call returns early. false passes the shared array; true asks the
     * renderer for its second layout.
     */
    public void isVertexData(boolean showWatermark) {
        if (null == drawRenderer) {
            return;
        }
        if (isVertexData > 5) {
            return;
        }
        isVertexData++;
        if (!showWatermark) {
            drawRenderer.setVertexData(vertexData);
        }else {
            drawRenderer.setVertexData2();
        }

    }

    public ImgBeautyRenderer getRecorImgBeautyRenderer() {
        return mImgBeautyRenderer;
    }

    public GLImageRenderer getRecorImageRenderer() {
        return mGLImageRenderer;
    }

    public void isRecording(boolean isRecording) {
        isRecordingPrepared = isRecording;
    }

    public int getBeauty_Level(){
        return mBeautyRenderer.getBeauty_Level();
    }

    public Handler getCameraHandler() {
        return cameraHandler;
    }

    public EGLUtils getmEglUtils() {
        return mEglUtils;
    }

    /**
     * Restarts decoding of the last path given to play at the current surface width.
     */
    public void onResume() {
        if (VideoPath != null) {
            VideoDecoder.GLPlayusePay();
            VideoDecoder.DecodePaly(VideoPath, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);
        }
        isVertexData = 0;
    }

    private float mScaleFactor = 1f;


    /**
     * The stored factor later scales the on-screen viewport in each frame pass, e.g. a 1080x1920
     * surface with factor 1.5 gives a 1620x2880 viewport.
     */
    public void setMatrix2(float scaleFactor, final float translateX) {
        mScaleFactor = scaleFactor;

        mRenderer.setMatrix2(scaleFactor, translateX);
    }

    private float translateX = 0f, translateY = 0f;

    /**
     * The same translation goes to both the camera-texture pass and the on-screen pass.
     */
    public void setMatrix1(float translateX, final float translateY) {
        this.translateX = translateX;
        this.translateY = translateY;
        videoRenderer.setMatrix1(translateX, translateY);
        mRenderer.setMatrix1(translateX, translateY);
    }

    public void onPause() {
        VideoDecoder.onPause();
    }

    public void onRelease() {
        VideoDecoder.Release();
    }

    /** The view leaves with its screen: tasks already queued finish, then the camera thread ends. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cameraThread.quitSafely();
    }

    private boolean isBeauty = true;

    public boolean isBeauty() {
        return isBeauty;
    }

    public void setBeauty(boolean beauty) {
        isBeauty = beauty;
    }

    /**
     * After the proxy changes device, the preview is bound again to the existing camera
     * SurfaceTexture so frames keep reaching the same listener.
     */
    public void SwitchCamera() {
        mCameraProxy.switchCamera();
        mCameraProxy.startPreview(videoRenderer.getsurfaceTexture());
    }

    private String VideoPath = null;

    /**
     * The path is kept so onResume and surfaceChanged can restart playback after a pause or
     * resize.
     */
    public void play(Context context, String Path) {
        VideoPath = Path;

        VideoDecoder.DecodePaly(Path, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);
        Loggers.i("handleMessage", "mFilePath:" + Path);
    }

    private boolean isImage = true;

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
     * bmp is not used. isBeauty is read when the task runs, not when it is posted, and the buffer
     * is read at that point too, so its contents at run time are what get uploaded.
     */
    public void setBG_buff(final ByteBuffer byteBuffer, Bitmap bmp, final int width, final int height) {
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isBeauty) {
                    mImgBeautyRenderer.updateTexture(byteBuffer, width, height);
                }else {
                    mGLImageRenderer.updateTexture(byteBuffer, width, height);
                }
            }
        });
    }

    /**
     * Same routing as setBG_buff, chosen by isBeauty at run time on the camera thread.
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

    public CameraSurfaceView2(Context context) {
        super(context);
        init(context);
    }

    public CameraSurfaceView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CameraSurfaceView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * surfaceCreated sets both renderers back to flag 5 each time a surface is created, overriding
     * earlier calls.
     */
    public void setBeautyFlag(int flag) {
        mBeautyRenderer.setFlag(flag);
        mImgBeautyRenderer.setFlag(flag);
    }

    /**
     * The thread must be started before its looper is taken for the handler. The context is cast
     * to Activity, so the view must be created from an Activity context or construction throws
     * ClassCastException.
     */
    private void init(Context context) {
        mContext = context;
        cameraThread = new HandlerThread("Camera2Thread");
        cameraThread.start();
        cameraHandler = new Handler(cameraThread.getLooper());
        // Wires the shared decoder to this view, both as its play helper and as the receiver of
        // decoded frames.
        VideoDecoder.Instance();
        VideoDecoder.initVideoPlayHelper(this);
        VideoDecoder.setVideoPlayDecoderListener(this);
        isShowWatermark = PreferencesUtil.getBoolean("watermark", true);
        isBeauty = PreferencesUtil.getBoolean("beautyswitch", true);
        getHolder().addCallback(this);
        mCameraProxy = new CameraProxy((Activity) context);
    }

    boolean decode;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The whole setup runs on the camera thread so the EGL context it creates is current where
        // all later GL calls run.
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.image1);
                // EGL must be initialised before any GLES20 call or shader compilation below.
                mEglUtils.initEGL(getHolder().getSurface());
                // Standard alpha blending so the overlays drawn after the camera frame show
                // through where transparent.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

                mRenderer.initShader();
                videoRenderer.initShader();
                drawRenderer.initShader();
                mWatermarkRender.initShader();

                mBeautyRenderer.initShader();
                mImgBeautyRenderer.initShader();
                mGLImageRenderer.initShader();
                mBeautyRenderer.setFlag(5);
                mImgBeautyRenderer.setFlag(5);
                mImgBeautyRenderer.setBitmap(bitmap);
                // Text image of the app name on a fully transparent background, given to the plain
                // image renderer as its starting bitmap.
                Bitmap bitmap1 = WatermarkUtils.createTextImage(GLApplication.getContext().getString(R.string.app_name), 40, GLApplication.getContext().getString(R.color.white), "#00000000",0);
                mGLImageRenderer.setBitmap(bitmap1);

                // Watermark text comes from preferences, defaulting to the app name; setWatermark
                // posts it behind the current task.
                String temp = PreferencesUtil.getString("watermark_name", Utils.getString(R.string.app_name));
                setWatermark(temp);
                decode = false;
                // The camera is opened here, but the preview only starts in surfaceChanged once
                // the texture buffer size is known.
                mCameraProxy.openCamera();
                mImgBeautyRenderer.setVertexData(vertexData);
                // The frame callback is not assumed to be on the camera thread, so the drawing is
                // posted there.
                videoRenderer.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                    @Override
                    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
                        cameraHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (!isShowImage) {
                                    isShowImage = true;
                                    Loggers.i(TAG, "surfaceChanged: isShowImage: " + isShowImage);
                                }

                                drawRenderer.setVertexData(vertexData);
                                // The camera pass runs first; its texture is later handed to
                                // mRenderer for the on-screen pass.
                                videoRenderer.drawFrame();
                                // Clears colour and depth before the on-screen passes so the
                                // previous frame does not remain.
                                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
                                isShowImage = true;
                                if (isShowImage) {
                                    // isBeauty is forced true on every frame, so once frames flow,
                                    // setBG_buff and setBG_Bitmap route to mImgBeautyRenderer.
                                    isBeauty = true;
                                    mImgBeautyRenderer.drawFrame();
                                    // Viewport follows the surface size scaled by mScaleFactor
                                    // from setMatrix2.
                                    GLES20.glViewport(0, 0, (int) (screenWidth * mScaleFactor), (int) (screenHeight * mScaleFactor));
                                    Loggers.i(TAG, "surfaceChanged: isShowImage: " + isShowImage);
                                    mRenderer.setTexture(videoRenderer.getTexture());
                                    mRenderer.drawFrame();
                                    // Only signals that a frame was drawn; no pixel data, size or
                                    // matrix is passed.
                                    if (mRecordListener != null) {
                                        mRecordListener.RecordData(null, 0, null);
                                    }
                                }
                                mEglUtils.swap();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, final int width, final int height) {
        // Runs on the UI thread; the proxy preview size is only logged, while the surface size
        // drives everything posted below.
        mProxyPreviewWidth = mCameraProxy.getPreviewWidth();
        mProxyPreviewHeight = mCameraProxy.getPreviewHeight();
        Loggers.i(TAG, "surfaceChanged: previewWidth: " + mProxyPreviewWidth + ", previewHeight: " + mProxyPreviewHeight);
        screenWidth = width;
        screenHeight = height;
        // Pins the view to the surface size and centres it, which assumes the parent is a
        // FrameLayout.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.gravity = Gravity.CENTER;
        setLayoutParams(params);
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                Loggers.i(TAG, "surfaceChanged: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                Loggers.i(TAG, "surfaceChanged: screenWidth: " + screenWidth + ", screenHeight: " + screenHeight);

                Loggers.i(TAG, "surfaceChanged_5: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);

                Loggers.i(TAG, "surfaceChanged_5: previewWidth: " + previewWidth + ", previewHeight: " + previewHeight);
                Loggers.i(TAG, "surfaceChanged_6: DecorView().getWidth(: " + width + ", DecorView().getHeight: " + height);
                isVertexData = 0;
                isShowWatermark = PreferencesUtil.getBoolean("watermark", true);

                // Texture matrices are recomputed from the new surface size before the preview
                // restarts.
                mRenderer.computeTextureMatrix(CameraSurfaceView2.this.screenWidth, CameraSurfaceView2.this.screenHeight);
                mWatermarkRender.computeTextureMatrix(CameraSurfaceView2.this.screenWidth, CameraSurfaceView2.this.screenHeight);
                // The camera texture buffer is sized to the surface before the preview is bound to
                // it.
                videoRenderer.getsurfaceTexture().setDefaultBufferSize(screenWidth, screenHeight);
                mCameraProxy.startPreview(videoRenderer.getsurfaceTexture());
                // Requests focus at point (0, 0) over the full view size when the preview starts.
                mCameraProxy.focusOnPoint(0, 0, getWidth(), getHeight());
                setGLRendererSize( CameraSurfaceView2.this.screenWidth, CameraSurfaceView2.this.screenHeight);
                if (VideoPath != null) {
                    VideoDecoder.GLPlayusePay();
                    VideoDecoder.DecodePaly(VideoPath, screenWidth, VideoDecoder.DecoderType.GlPlayHelper);
                }
            }
        });

    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // Release order matters: the camera stops first so no new frames arrive. GL objects go
        // before the EGL context they depend on. Clearing the handler drops frame tasks already
        // queued that would otherwise draw with no context.
        cameraHandler.post(new Runnable() {
            @Override
            public void run() {
                mCameraProxy.releaseCamera();
                GLES20.glDisable(GLES20.GL_BLEND);
                videoRenderer.release();
                drawRenderer.release();
                mBeautyRenderer.release();
                mImgBeautyRenderer.release();
                mRenderer.release();
                mEglUtils.release();
                isShowImage = false;
                if (cameraHandler != null) {
                    cameraHandler.removeCallbacksAndMessages(null);
                }
            }
        });
    }

    /**
     * Called on the camera thread from the surfaceChanged task to size the camera, draw and beauty
     * passes.
     */
    public void setGLRendererSize(int width, int height) {
        videoRenderer.setSize(width, height);
        drawRenderer.setW_H(width,height);

        mBeautyRenderer.onSizeChanged(width, height);
    }
    /**
     * Full-surface viewport; as a GL call it needs the camera thread, where the context is
     * current.
     */
    public void glViewport(){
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

    public CameraProxy getCameraProxy() {
        return mCameraProxy;
    }

    /**
     * Input is divided by 100, so setSmooth(50) stores 0.5 and getSmooth then returns 0.5, not 50.
     */
    public void setSmooth(float smooth) {
        drawRenderer.setSmooth(smooth / 100);

    }

    public void setTransparency(float transparency) {
        drawRenderer.setTransparency(transparency);
    }

    public float getSmooth() {
        return drawRenderer.getSmooth();
    }

    public float getTransparency() {
        return drawRenderer.getTransparency();
    }

    /**
     * The six H/S/V bounds are forwarded unchanged to drawRenderer, which also supplies the
     * getters.
     */
    public void setHMin(float min) {
        drawRenderer.setHMin(min);

    }

    public void setHMax(float max) {
        drawRenderer.setHMax(max);
    }

    public void setSMin(float min) {
        drawRenderer.setSMin(min);
    }

    public void setSMax(float max) {
        drawRenderer.setSMax(max);
    }

    public void setVMin(float min) {
        drawRenderer.setVMin(min);
    }

    public void setVMax(float max) {
        drawRenderer.setVMax(max);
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


    public void setRecordListener(RecordListener listener) {
        mRecordListener = listener;
    }

    public void setSurfaceCallback(SurfaceCallbackListener listener) {
        mSurfaceCallbackListener = listener;
    }

    public interface SurfaceCallbackListener {
        void onSurfaceCreated();

        void onSurfaceChanged(int surfaceWidth, int surfaceHeight);

        void surfaceDestroyed();
    }


    /**
     * Called once per drawn frame with null data, size 0 and a null matrix.
     */
    public interface RecordListener {
        void RecordData(byte[] data, int size, float[] matrix);
    }

    private int mRatioWidth = 0;
    private int mRatioHeight = 0;

    /**
     * A zero width or height means no ratio constraint in onMeasure.
     */
    private void setAspectRatio(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        mRatioWidth = width;
        mRatioHeight = height;
        requestLayout();
    }

    int MeasureWidth = 0;
    int MeasureHeight = 0;

    /**
     * With a ratio set, integer math fits one side. For a 1080x1920 spec and ratio 3:4, 1920*3/4 =
     * 1440 and 1080 > 1440 fails, so the height is kept and the measured size is 1440x1920.
     * MeasureWidth and MeasureHeight record the result.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (0 == mRatioWidth || 0 == mRatioHeight) {
            setMeasuredDimension(width, height);
            MeasureWidth = width;
            MeasureHeight = height;
        } else {
            if (width > height * mRatioWidth / mRatioHeight) {
                MeasureWidth = width;
                MeasureHeight = width * mRatioHeight / mRatioWidth;
                setMeasuredDimension(width, width * mRatioHeight / mRatioWidth);
            } else {
                MeasureWidth = height * mRatioWidth / mRatioHeight;
                MeasureHeight = height;
                setMeasuredDimension(height * mRatioWidth / mRatioHeight, height);
            }
        }
        Loggers.i(TAG, "surfaceChanged onMeasure: Width: " + MeasureWidth + "--onMeasure: height:" + MeasureHeight);
    }

    private float mOldDistance;

    /**
     * One pointer sends a focus request and returns true. With two or more pointers, each move
     * zooms one step in or out by the direction of the spacing change, not its size.
     */
    public boolean onTouchEvents(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            mCameraProxy.focusOnPoint((int) event.getX(), (int) event.getY(), getWidth(),
                    getHeight());
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDistance = getFingerSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float newDistance = getFingerSpacing(event);
                if (newDistance > mOldDistance) {
                    mCameraProxy.handleZoom(true);
                } else if (newDistance < mOldDistance) {
                    mCameraProxy.handleZoom(false);
                }
                mOldDistance = newDistance;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Euclidean distance between pointers 0 and 1; the single-pointer early return above ensures
     * index 1 exists.
     */
    private static float getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

}
