/*
 * Stand-in for the ypx image picker (not served by any registry here): picks through the
 * platform's document picker (PickerActivity) and hands the listener a readable copy of each
 * picked item.
 */
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.ypx.imagepicker.data.OnImagePickCompleteListener;

public class ImagePicker {
    static OnImagePickCompleteListener sListener;

    /** @param mimeTypes the kinds of file to offer, such as image/* and video/* */
    public static void pick(Activity activity, String[] mimeTypes, OnImagePickCompleteListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, PickerActivity.class)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes));
    }
}
