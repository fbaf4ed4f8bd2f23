/*
 * Opens the picker library's chooser for pictures, videos or both by passing MIME patterns, and
 * hands the chosen items to the caller's listener.
 */
package com.alronix.camera.utils;

import android.app.Activity;

import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

/**
 * Picks the user's own pictures and videos.
 */
public class ImagePickerUtils {

    /**
     * Nothing is returned; the picked items arrive later through the listener.
     */
    public static void SelectImage(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, new String[]{"image/*"}, listener);
    }

    public static void SelectVideo(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, new String[]{"video/*"}, listener);
    }

    /**
     * Both patterns in one array let a single chooser offer pictures and videos together.
     */
    public static void SelectImage_Video(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pick(activity, new String[]{"image/*", "video/*"}, listener);
    }

    /** A picture cropped to a square, as for an avatar. */
    public static void SelectIcon(Activity activity, OnImagePickCompleteListener listener) {
        ImagePicker.pickAndCrop(activity, listener);
    }
}
