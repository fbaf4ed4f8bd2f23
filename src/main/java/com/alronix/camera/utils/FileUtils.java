package com.alronix.camera.utils;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.alronix.camera.GLApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's album folder, where photos and videos are kept, and file helpers.
 */
public class FileUtils {
    private static final String TAG = "FileUtils";
    /** The album folder: photos, videos and exports all go here. */
    public static final String videoFilePath = GLApplication.getContext()
            .getExternalFilesDir(Environment.DIRECTORY_DCIM) + File.separator + "GreenScreen" + File.separator;
    public static final String photoFilePath = videoFilePath;
    public static final String exportVideoDir = videoFilePath;

    public static File getExternalFileDir(Context context) {
        return context.getExternalFilesDir(null);
    }

    /**
     * Copies the asset into the app's external files folder under the file name, once, and
     * returns the copy's path; null when the asset cannot be copied.
     */
    public static String copyAssetsToExternalFilesDir(Context context, String assetPath, String fileName) {
        File file = new File(getExternalFileDir(context), fileName);
        if (!file.exists()) {
            try (InputStream in = context.getAssets().open(assetPath)) {
                copy(in, file);
            } catch (IOException e) {
                Log.e(TAG, "Cannot copy " + assetPath, e);
                file.delete();
                return null;
            }
        }
        return file.getPath();
    }

    /**
     * Copies a finished video into the album folder and tells the media scanner; returns the new
     * path, or null when it cannot be copied.
     */
    public static String addVideoToAlbum(Context context, File video) {
        File target = new File(videoFilePath, video.getName());
        try (InputStream in = new FileInputStream(video)) {
            copy(in, target);
        } catch (IOException e) {
            Log.e(TAG, "Cannot add " + video, e);
            return null;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
        return target.getPath();
    }

    /** The newest file in the album folder, or null when it is empty. */
    public static String getLastPath() {
        File[] files = new File(videoFilePath).listFiles(File::isFile);
        File last = null;
        for (File file : files == null ? new File[0] : files) {
            if (last == null || file.lastModified() > last.lastModified()) {
                last = file;
            }
        }
        return last == null ? null : last.getPath();
    }

    /** The file a picked item stands for; content the app cannot read in place is copied to its cache. */
    public static String getFilePathByUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "No path column for " + uri, e);
        }
        File copy = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            copy(in, copy);
            return copy.getPath();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot read " + uri, e);
            return null;
        }
    }

    public static boolean deleteFile(String path) {
        return path != null && new File(path).delete();
    }

    private static void copy(InputStream in, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
    }
}
