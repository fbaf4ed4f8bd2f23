/*
 * Stand-in for the guideview library (not served by any registry here): a dimmed overlay over the
 * activity with a clear window around the target view and the components placed beside it.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

public class Guide {
    private final GuideBuilder mBuilder;
    private FrameLayout mOverlay;
    private ViewGroup mParent;

    Guide(GuideBuilder builder) {
        mBuilder = builder;
    }

    /** Kept for the library's API: the target is always located on the screen. */
    public void setShouldCheckLocInWindow(boolean check) {
    }

    public void show(Activity activity) {
        mParent = (ViewGroup) activity.getWindow().getDecorView();
        RectF target = new RectF();
        if (mBuilder.target != null) {
            int[] location = new int[2];
            int[] origin = new int[2];
            mBuilder.target.getLocationInWindow(location);
            mParent.getLocationInWindow(origin);
            target.set(location[0] - origin[0] - mBuilder.padding, location[1] - origin[1] - mBuilder.padding,
                    location[0] - origin[0] + mBuilder.target.getWidth() + mBuilder.padding,
                    location[1] - origin[1] + mBuilder.target.getHeight() + mBuilder.padding);
        }
        mOverlay = new Mask(activity, target);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : mBuilder.components) {
            View view = component.getView(inflater);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            float density = activity.getResources().getDisplayMetrics().density;
            params.leftMargin = (int) (target.left + component.getXOffset() * density);
            // Only anchor 2 is followed, and it sets the view a fixed 160 dp above the target.
            // Every other anchor puts the view under the target, and getFitPosition is never read.
            // The library places the view by both anchor and fit position.
            params.topMargin = (int) ((component.getAnchor() == 2 ? target.top - 160 * density : target.bottom)
                    + component.getYOffset() * density);
            mOverlay.addView(view, params);
        }
        mParent.addView(mOverlay, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mBuilder.listener != null) {
            mBuilder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mOverlay == null) {
            return;
        }
        if (mBuilder.exitAnimationId != 0) {
            mOverlay.startAnimation(AnimationUtils.loadAnimation(mOverlay.getContext(), mBuilder.exitAnimationId));
        }
        // The overlay is removed right after its exit animation starts. The library removes the
        // overlay only when the animation ends.
        mParent.removeView(mOverlay);
        mOverlay = null;
        if (mBuilder.listener != null) {
            mBuilder.listener.onDismiss();
        }
    }

    private class Mask extends FrameLayout {
        private final RectF mTarget;
        private final Paint mClear = new Paint(Paint.ANTI_ALIAS_FLAG);

        Mask(Context context, RectF target) {
            super(context);
            mTarget = target;
            setWillNotDraw(false);
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            mClear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(Color.argb(mBuilder.alpha, 0, 0, 0));
            canvas.drawRoundRect(mTarget, mBuilder.corner, mBuilder.corner, mClear);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mBuilder.overlayTarget && mTarget.contains(event.getX(), event.getY())) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_UP && mBuilder.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
