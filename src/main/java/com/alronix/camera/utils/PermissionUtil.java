/*
 * Checks runtime permissions and asks for the missing ones while a tip dialog explains why. Every
 * check method goes through check, which overwrites the shared sMissing array with the permissions
 * not granted; ShowDialog then requests exactly that array, so it must come right after a failed
 * check. The one tip dialog is held in sTipDialog, so a new one replaces it and
 * onRequestPermissionsResult can dismiss it.
 */
package com.alronix.camera.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alronix.camera.R;
import com.alronix.camera.databinding.PermssiontipdialogBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The permissions the screens need. A check that fails remembers what is missing; ShowDialog then
 * explains why at the top of the screen and asks for it, until the user answers.
 */
public class PermissionUtil {
    /**
     * The request code sent with every request ShowDialog makes, whatever the permission.
     */
    public static int mRequestCode_STORAGE = 100;
    private static String[] sMissing = new String[0];
    private static Dialog sTipDialog;

    private static String[] storage() {
        // From API 33 the album is read through the two media permissions; earlier versions use
        // the storage read and write pair.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    private static boolean check(Activity activity, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Overwritten on every check, even a passing one, so only the latest check's result is
        // requested.
        sMissing = missing.toArray(new String[0]);
        return missing.isEmpty();
    }

    /** Reading and writing the album. */
    public static boolean checkStoragepermission(Activity activity) {
        return check(activity, storage());
    }

    /** Reading pictures only. */
    public static boolean checkStoragepermission1(Activity activity) {
        // Only the first entry of storage() is checked: READ_MEDIA_IMAGES on API 33 and up,
        // READ_EXTERNAL_STORAGE below.
        return check(activity, storage()[0]);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return check(activity, Manifest.permission.CAMERA);
    }

    public static boolean checkRecord_AudioPermission(Activity activity) {
        return check(activity, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkSensorsPermission(Activity activity) {
        return check(activity, Manifest.permission.BODY_SENSORS);
    }

    /** Shows why the permission the last check found missing is needed, and asks for it. */
    public static void ShowDialog(Activity activity, int tipResId) {
        PermssiontipdialogBinding tip = PermssiontipdialogBinding.inflate(activity.getLayoutInflater());
        tip.perContent.setText(tipResId);
        // Dismissing the previous dialog first keeps at most one tip on screen when ShowDialog is
        // called again.
        if (sTipDialog != null) {
            sTipDialog.dismiss();
        }
        sTipDialog = new Dialog(activity);
        sTipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        sTipDialog.setContentView(tip.getRoot());
        Window window = sTipDialog.getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sTipDialog.show();
        // The request comes after the tip is shown, so the explanation is already visible when the
        // user is asked.
        ActivityCompat.requestPermissions(activity, sMissing, mRequestCode_STORAGE);
    }

    /** The user has answered: the explanation goes away. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        if (sTipDialog != null) {
            sTipDialog.dismiss();
            sTipDialog = null;
        }
    }
}
