/*
 * Draws the rectangle last passed to setRect as an anti-aliased white outline on an otherwise
 * empty view.
 */
package com.alronix.camera.opengl;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Outlines the area the camera focuses on.
 */
public class PointView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mRect = new Rect();

    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is 3 dp turned into pixels, so a screen density of 2 gives a 6 px line.
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.WHITE);
    }

    public void setRect(Rect rect) {
        // The values are copied into mRect, so later changes to the caller's Rect do not move the
        // outline until setRect is called again; invalidate() makes onDraw run again.
        mRect.set(rect);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(mRect, mPaint);
    }
}
