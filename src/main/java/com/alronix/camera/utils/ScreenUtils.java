package com.alronix.camera.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Status bar helpers for the screens.
 */
public class ScreenUtils {

    public static void setStatusBarColors(Activity activity, int color) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }
}
