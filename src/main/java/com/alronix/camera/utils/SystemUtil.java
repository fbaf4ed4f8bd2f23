package com.alronix.camera.utils;

import android.os.Build;

/**
 * Facts about the device.
 */
public class SystemUtil {

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
