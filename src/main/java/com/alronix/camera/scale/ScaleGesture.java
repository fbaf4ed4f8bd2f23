package com.alronix.camera.scale;

import android.view.ScaleGestureDetector;

/**
 * Turns a pinch into steps: zoomLarge while the fingers spread, zoomLittle while they close,
 * zoomEnd when they lift.
 */
public class ScaleGesture implements ScaleGestureDetector.OnScaleGestureListener {
    private final ScaleGestureListener mListener;

    public interface ScaleGestureListener {
        void zoomLittle();

        void zoomLarge();

        void zoomEnd();
    }

    public ScaleGesture(ScaleGestureListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        if (detector.getScaleFactor() > 1f) {
            mListener.zoomLarge();
        } else if (detector.getScaleFactor() < 1f) {
            mListener.zoomLittle();
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        mListener.zoomEnd();
    }
}
