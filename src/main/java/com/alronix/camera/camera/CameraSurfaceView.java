/*
 * Binds a Camera2Proxy to this surface's lifecycle and routes touch input to it. Every constructor
 * ends in init, which registers the holder callback and builds the proxy from the hosting
 * Activity. surfaceCreated gives the proxy the holder and view size; surfaceChanged then reads the
 * proxy's preview size, sets the aspect ratio and opens the camera; surfaceDestroyed releases it.
 * One-finger touches request focus and two-finger pinches zoom, with mOldDistance carrying the
 * spacing between events.
 */
package com.alronix.camera.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import com.ct.nettylibrary.Loggers;

public class CameraSurfaceView extends AutoFitSurfaceView2 {
    private static final String TAG = "CameraSurfaceView";

    private int mPreviewWidth, mPreviewHeight;

    private float mOldDistance;
    private Camera2Proxy mCameraProxy;
    private Context mContext;

    public CameraSurfaceView(Context context) {
        this(context,null);
        mContext = context;
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
        mContext = context;
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs,defStyleAttr,0);
        mContext = context;
    }

    /**
     * Every other constructor chains here, so init runs once per instance whichever constructor
     * the inflater or a caller uses.
     */
    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs,defStyleAttr,defStyleRes);
        init(context);
    }

    private void init(Context context){
        getHolder().addCallback(mSurfaceHolderCallback);
        // The cast requires the view to be created with an Activity context; any other Context
        // throws ClassCastException here.
        mCameraProxy = new Camera2Proxy((Activity) context);

        mContext = context;
    }
    /**
     * Sets the view to full display height with a width that follows the aspect ratio of prefer.
     * In landscape, with heightPixels 1080 and a 1920x1080 size, the width is 1080*1920/1080 =
     * 1920. In portrait, with heightPixels 1920, the same size gives 1920*1080/1920 = 1080.
     * Multiplying before dividing keeps integer precision, and the layout params must be
     * RelativeLayout.LayoutParams or the cast throws.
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
            // The proxy gets the holder and current view size here, before openCamera, which comes
            // later in surfaceChanged.
            mCameraProxy.setPreviewSurface(holder);
            Loggers.i(TAG, "surfaceCreated: width: " + getWidth() + ", height: " + getHeight());
            mCameraProxy.setCameraSize(getWidth(), getHeight());
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Loggers.i(TAG, "surfaceChanged: width: " + width + ", height: " + height);
            mPreviewWidth = mCameraProxy.getPreviewSize().getWidth();
            mPreviewHeight = mCameraProxy.getPreviewSize().getHeight();
            Loggers.i(TAG, "surfaceChanged: previewWidth: " + mPreviewWidth + ", previewHeight: " + mPreviewHeight);
            // Swaps the preview dimensions for a portrait surface so the ratio follows the screen:
            // a 1920x1080 preview on a 1080x2000 surface sets 1080:1920.
            if (width > height) {
                setAspectRatio(mPreviewWidth, mPreviewHeight);
            } else {
                setAspectRatio(mPreviewHeight, mPreviewWidth);
            }
            // Opens the camera only after the aspect ratio is set, and this runs on every
            // surfaceChanged call, not only the first.
            mCameraProxy.openCamera();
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
        // Any single-pointer event, whether down, move or up, requests focus at that point and is
        // consumed, so the switch below only sees events with two or more pointers.
        if (event.getPointerCount() == 1) {
            mCameraProxy.focusOnPoint(event.getX(), event.getY(),
                    getWidth(), getHeight());
            return true;
        }
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_POINTER_DOWN:
                mOldDistance = getFingerSpacing(event);
                break;
            case MotionEvent.ACTION_MOVE:
                float newDistance = getFingerSpacing(event);
                // Each move whose spacing differs from the last gives one zoom step: 200 then 230
                // zooms in, 230 then 210 zooms out, and unchanged spacing does nothing.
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

        // Straight-line distance between pointers 0 and 1, so dx 30 and dy 40 give 50. It is
        // reached only once at least two pointers are present.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
