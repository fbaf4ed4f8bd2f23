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
    static final String CROP = "crop";
    static OnImagePickCompleteListener sListener;

    /** @param mimeTypes the kinds of file to offer, such as image/* and video/* */
    public static void pick(Activity activity, String[] mimeTypes, OnImagePickCompleteListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, PickerActivity.class)
                .putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes));
    }

    /** Picks a picture and crops the middle square of it. */
    public static void pickAndCrop(Activity activity, OnImagePickCompleteListener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, PickerActivity.class)
                .putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*"}).putExtra(CROP, true));
    }
}
