/*
 * Binds a Camera2Proxy to this surface's lifecycle and turns touches into focus and pinch-zoom.
 * init, reached from every constructor, registers the holder callback and builds the proxy from
 * the hosting Activity. surfaceCreated passes the holder and view size to the proxy and opens the
 * camera at once. surfaceChanged then sets the aspect ratio from the proxy's preview size and
 * re-lays out the view, and surfaceDestroyed releases the camera. mOldDistance carries the pinch
 * spacing from one touch event to the next.
 */
package com.alronix.camera.opengl;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.alronix.camera.camera.AutoFitSurfaceView2;
import com.alronix.camera.camera.Camera2Proxy;
import com.ct.nettylibrary.Loggers;

/**
 * Works like camera.CameraSurfaceView, except the camera opens in surfaceCreated and surfaceChanged
 * resizes the view to the surface, centred.
 */
public class Camera4SurfaceView extends AutoFitSurfaceView2 {
    private static final String TAG = "Camera4SurfaceView";

    private int mPreviewWidth, mPreviewHeight;

    private float mOldDistance;
    private Camera2Proxy mCameraProxy;
    private Context mContext;

    public Camera4SurfaceView(Context context) {
        this(context,null);
        mContext = context;
    }

    public Camera4SurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    public Camera4SurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs,defStyleAttr,0);
        mContext = context;
    }

    /**
     * All constructors chain here, so init runs once per instance.
     */
    public Camera4SurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs,defStyleAttr,defStyleRes);
        init(context);
    }

    private void init(Context context){
        getHolder().addCallback(mSurfaceHolderCallback);
        // Needs an Activity context; any other Context makes this cast throw ClassCastException.
        mCameraProxy = new Camera2Proxy((Activity) context);

        mContext = context;
    }
    /**
     * Sets the view to full display height with a width that follows the aspect ratio of prefer.
     * In landscape, with heightPixels 1080 and size 1920x1080, the width is 1080*1920/1080 = 1920.
     * In portrait, with heightPixels 1920, the same size gives 1920*1080/1920 = 1080. The view's
     * layout params must be RelativeLayout.LayoutParams.
     */
    private void changeSurfaceViewSizeToMatchImageSize(SurfaceView surfaceView, Size prefer) {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int surfaceViewWidth;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            surfaceViewWidth = displayMetrics.heightPixels * prefer.getWidth() / prefer.getHeight();
        } else {
            surfaceViewWidth = displayMetrics.heightPixels * prefer.getHeight() / prefer.getWidth();
        }

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) surfaceView.getLayoutParams();
        layoutParams.width = surfaceViewWidth;
        surfaceView.setLayoutParams(layoutParams);
        surfaceView.getHolder().setFixedSize(surfaceViewWidth, displayMetrics.heightPixels);
    }

    private final SurfaceHolder.Callback mSurfaceHolderCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            mCameraProxy.setPreviewSurface(holder);
            Loggers.i(TAG, "surfaceCreated: width: " + getWidth() + ", height: " + getHeight());
            mCameraProxy.setCameraSize(getWidth(), getHeight());
            // Opening here, right after the size is passed, starts the camera as soon as the
            // surface exists, before surfaceChanged adjusts the layout.
            mCameraProxy.openCamera();
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Loggers.i(TAG, "surfaceChanged: width: " + width + ", height: " + height);
            mPreviewWidth = mCameraProxy.getPreviewSize().getWidth();
            mPreviewHeight = mCameraProxy.getPreviewSize().getHeight();

            Loggers.i(TAG, "surfaceChanged: previewWidth: " + mPreviewWidth + ", previewHeight: " + mPreviewHeight);
            // A surface wider than it is tall keeps the preview order; otherwise width and height
            // swap, so a 1920x1080 preview on a 1080x2000 surface gives 1080:1920.
            if (width > height) {
                setAspectRatio(mPreviewWidth, mPreviewHeight);
            } else {
                setAspectRatio(mPreviewHeight, mPreviewWidth);
            }
            // New FrameLayout params sized to the reported surface and centred replace any params
            // set earlier. The parent must be a FrameLayout for the gravity to apply.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
            layoutParams.gravity = Gravity.CENTER;
            Camera4SurfaceView.this.setLayoutParams(layoutParams);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            mCameraProxy.releaseCamera();
        }
    };

    public Camera2Proxy getCameraProxy() {
        return mCameraProxy;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // One finger means tap-to-focus, once as it goes down, and is consumed, so zoom
        // handling only sees multi-touch events.
        if (event.getPointerCount() == 1) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mCameraProxy.focusOnPoint(event.getX(), event.getY(),
                        getWidth(), getHeight());
            }
            return true;
        }
        // Reached only with two or more pointers. A second finger going down records the starting
        // spacing, which each later move compares against.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDistance = getFingerSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float newDistance = getFingerSpacing(event);
                // Each move with a changed spacing is one zoom step: 200 then 230 zooms in, 230
                // then 210 zooms out, and an unchanged spacing does nothing.
                if (newDistance > mOldDistance) { //расширять
                    mCameraProxy.handleZoom(true);
                } else if (newDistance < mOldDistance) { //сузить
                    mCameraProxy.handleZoom(false);
                }
                mOldDistance = newDistance;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /** определить разницу между двумя пальцами */
    private static float getFingerSpacing(MotionEvent event) {

        // Distance between pointers 0 and 1, so dx 30 and dy 40 give 50. It is only called once
        // two pointers are present.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
