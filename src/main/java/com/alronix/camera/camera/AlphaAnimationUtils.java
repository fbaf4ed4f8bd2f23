/*
 * Fades a view from fully opaque to transparent over the given number of milliseconds, then sets
 * it to GONE.
 */
package com.alronix.camera.camera;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Fades a view out and hides it.
 */
public class AlphaAnimationUtils {

    public void setHideAnimation(View view, int duration) {
        AlphaAnimation animation = new AlphaAnimation(1f, 0f);
        animation.setDuration(duration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation changes only how the view is drawn, not its alpha, so without GONE
                // the view would reappear at full opacity once the animation ends.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
