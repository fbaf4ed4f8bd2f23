package com.ct.nettylibrary;

import android.graphics.Bitmap;

import com.alronix.camera.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Saves pictures into the album folder.
 */
public class ImageUtils {

    /** A new PNG path in the album folder; PNG keeps a cut-out's transparency. */
    public static String getPhotoFilePath() {
        return FileUtils.photoFilePath + "IMG_" + System.currentTimeMillis() + ".png";
    }

    /** Writes the bitmap as PNG and returns the file's path, or null when it cannot be written. */
    public static String SaveBitmapToPath(Bitmap bitmap, File file) {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out) ? file.getPath() : null;
        } catch (IOException e) {
            Loggers.e(ImageUtils.class, "Cannot save " + file + ": " + e.getMessage());
            return null;
        }
    }
}
