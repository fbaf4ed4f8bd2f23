/*
 * Scales and fades each page by its distance from the centre.
 */
package com.alronix.camera.adapter;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Pages shrink and fade a little as they slide away.
 */
public class ViewPageTransform implements ViewPager2.PageTransformer {
    private static final float MIN_SCALE = 0.85f;

    public ViewPageTransform(ViewPager2 viewPager) {
    }

    @Override
    public void transformPage(View page, float position) {
        // Position 0 is centred and gives scale 1 and alpha 1. Position ±1 gives scale 0.85 and
        // alpha 0.5. From 2 on, the scale stays at 0.85 and the alpha at 0.
        float scale = Math.max(MIN_SCALE, 1 - Math.abs(position) * (1 - MIN_SCALE));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0f, 1 - Math.abs(position) / 2));
    }
}
