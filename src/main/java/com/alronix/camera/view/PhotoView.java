/*
 * Zooms, pans and, if asked, rotates the picture by keeping a Matrix of its own and handing it to
 * the view on each gesture. Touches get the default handling until enable is called. After that,
 * every event goes to a ScaleGestureDetector, which scales about the pinch's focus point, while
 * onTouchEvent pans with one finger and, after enableRotate, turns by the change in angle between
 * the first two pointers.
 */
package com.alronix.camera.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A picture that, once enabled, pinches to zoom, drags with one finger and, with rotation
 * enabled, turns with two.
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScale;
    private boolean mEnabled;
    private boolean mRotate;
    private float mLastX, mLastY, mLastAngle;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScale = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                mMatrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                return true;
            }
        });
    }

    public void enable() {
        mEnabled = true;
    }

    public void enableRotate() {
        mRotate = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mEnabled) {
            return super.onTouchEvent(event);
        }
        // The first handled touch copies the matrix that the current scale type produced, so
        // switching to MATRIX leaves the picture where it was.
        if (getScaleType() != ScaleType.MATRIX) {
            mMatrix.set(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        mScale.onTouchEvent(event);
        float angle = event.getPointerCount() > 1
                ? (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0))) : 0f;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            // A second finger sets the starting angle, so the first move turns only by the change
            // since then.
            case MotionEvent.ACTION_POINTER_DOWN:
                mLastAngle = angle;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                } else if (mRotate) {
                    // If the line between the fingers moves from 30° to 45°, the picture turns 15°
                    // about the view's centre.
                    mMatrix.postRotate(angle - mLastAngle, getWidth() / 2f, getHeight() / 2f);
                    mLastAngle = angle;
                }
                mLastX = event.getX();
                mLastY = event.getY();
                setImageMatrix(mMatrix);
                break;
            default:
                break;
        }
        // Every event is consumed so the rest of the gesture keeps coming here.
        return true;
    }
}
