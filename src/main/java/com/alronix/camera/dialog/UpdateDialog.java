/*
 * Shows a centred, full-width dialog with release notes and two buttons. Cancel dismisses it.
 * Confirm dismisses it and opens the app's store page through a market URI, with a toast when no
 * app can handle it. The layout binding exists only after onCreate, which runs on the first show,
 * so setUpdateMsg must follow show.
 */
package com.alronix.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.alronix.camera.R;
import com.alronix.camera.databinding.UpdatedialogBinding;
import com.alronix.camera.utils.ToastHelper;

/**
 * Tells the user that the server has a newer version, with its release notes. Confirm opens the
 * app's page in the store; cancel closes the dialog.
 */
public class UpdateDialog extends Dialog {

    /**
     * Used to start the store activity and to read the package name for its URI.
     */
    private final Activity mActivity;
    /**
     * Null until onCreate inflates it.
     */
    private UpdatedialogBinding mInflate;

    public UpdateDialog(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The feature must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = UpdatedialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());

        Window dialogWindow = this.getWindow();
        // A transparent decor with no padding lets the layout's own background and shape show,
        // across the full width.
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        // The dialog slides in and out with the picker's animation style.
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);

        mInflate.tvCancel.setOnClickListener(v -> dismiss());
        mInflate.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                try {
                    // The market URI names this app by its own package name.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mActivity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Thrown when no installed app handles market URIs.
                    ToastHelper.showNormalToast(R.string.no_app_store);
                }
            }
        });
    }

    /** Shows the release notes; call it after show(). */
    public void setUpdateMsg(String msg) {
        mInflate.expiredOrder.setCenterString(msg);
    }
}
