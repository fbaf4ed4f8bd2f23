/*
 * Shows short toasts, with each overload funnelling into the one taking a context and text.
 * Resource ids are resolved through context.getString, and the overloads with no context use
 * GLApplication.getContext().
 */
package com.alronix.camera.utils;

import android.content.Context;
import android.widget.Toast;

import com.alronix.camera.GLApplication;

/**
 * Short toasts from a string or a string resource.
 */
public class ToastHelper {

    public static void showNormalToast(Context context, String text) {
        // The application context is used so the toast does not hold on to an Activity passed in.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void showNormalToast(Context context, int resId) {
        showNormalToast(context, context.getString(resId));
    }

    public static void showNormalToast(String text) {
        showNormalToast(GLApplication.getContext(), text);
    }

    public static void showNormalToast(int resId) {
        showNormalToast(GLApplication.getContext(), resId);
    }
}
