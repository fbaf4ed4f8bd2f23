/*
 * Draws three coloured balls circling the view's centre, 120 degrees apart. A repeating animator
 * turns them one full turn every 1.2 seconds and redraws on each new angle. startAnimator and
 * stopAnimator start and cancel the animator.
 */
package com.alronix.camera.chat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The chat's waiting sign: three balls turning around the centre.
 */
public class ThreeBallRotationProgressBar extends View {
    private static final int[] COLORS = {0xFF3072F6, 0xFF43A047, 0xFFE53935};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The animated angle in degrees, copied into mAngle by the update listener.
     */
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 360f);
    private float mAngle;

    public ThreeBallRotationProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAnimator.setDuration(1200);
        // The animation repeats with no end and a constant speed, until stopAnimator cancels it.
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            mAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public void startAnimator() {
        mAnimator.start();
    }

    public void stopAnimator() {
        mAnimator.cancel();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Orbit plus radius equals half the shorter side, so the balls stay inside the view. A
        // 200x200 view gives radius 25 and orbit 75.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        float orbit = Math.min(getWidth(), getHeight()) / 2f - radius;
        for (int i = 0; i < COLORS.length; i++) {
            // Each ball is offset by 120 degrees, so the three are spread evenly around the
            // circle.
            double angle = Math.toRadians(mAngle + i * 120);
            mPaint.setColor(COLORS[i]);
            canvas.drawCircle(getWidth() / 2f + (float) (orbit * Math.cos(angle)),
                    getHeight() / 2f + (float) (orbit * Math.sin(angle)), radius, mPaint);
        }
    }
}
