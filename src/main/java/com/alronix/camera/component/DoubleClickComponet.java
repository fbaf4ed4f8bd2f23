/*
 * Builds a guide-overlay layer whose two images pulse together until the got-it text is tapped.
 * The tap stops the pulse and then passes the click on to an optional listener. The guide library
 * reads the fixed anchor, fit position and offsets (0 on X, -30 on Y) to place the layer.
 */
package com.alronix.camera.component;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.binioter.guideview.Component;
import com.alronix.camera.R;

public class DoubleClickComponet implements Component {
    /**
     * Public and mutable, so it may be set after construction; when it is null, the got-it tap
     * only stops the animation.
     */
    public View.OnClickListener mOnClickListener;

    public DoubleClickComponet(View.OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public DoubleClickComponet() {
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return -30;
    }

    @Override
    public View getView(LayoutInflater layoutInflater) {
        LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.layer_doubleclick, null);
        final ImageView imageView = linearLayout.findViewById(R.id.round);
        final ImageView imageView2 = linearLayout.findViewById(R.id.gestures1);
        TextView textView = linearLayout.findViewById(R.id.got_it);
        // No pivot is given, so both views scale from 80% to 100% about their top-left corner.
        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f);
        scaleAnimation.setDuration(1000L);
        // Reversing, the pulse alternates grow and shrink. With 500 repeats it runs 501
        // one-second passes, about 8.35 minutes.
        scaleAnimation.setRepeatCount(500);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        // One animation object drives both images, so they stay in step.
        imageView.startAnimation(scaleAnimation);
        imageView2.startAnimation(scaleAnimation);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageView.clearAnimation();
                imageView2.clearAnimation();
                // Both views are cleared before the shared animation is cancelled, so the pulse
                // has already stopped when the listener runs.
                scaleAnimation.cancel();
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(view);
                }
            }
        });
        return linearLayout;
    }
}
