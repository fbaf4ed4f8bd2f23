/*
 * A bottom sheet that lets the user pick and crop an image, converts it into a JPEG Base64 string
 * and posts it as the new icon together with the stored uid and token. The loaded bitmap is kept
 * in mLoadBitmaps, so on success the listener receives the same image that was encoded and sent. A
 * loading indicator is shown before the request and closed in both branches of the response
 * handler and in onReIconError. The dialog needs the Activity constructor, because the picker, the
 * loading indicator and the lifecycle binding all use mActivity.
 */
package com.alronix.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ReicondialogBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.BitmapUtil;
import com.alronix.camera.utils.GsonUtils;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import rxhttp.wrapper.param.RxHttp;

public class ReIconDialog extends Dialog {

    private ReicondialogBinding mInflate;
    private Activity mActivity;
    public ReIconSuccessListener mReIconSuccessListener;
    /**
     * Bitmap of the last picked image; the picker callback writes it, and the success branch hands
     * it to the listener.
     */
    private Bitmap mLoadBitmaps;


    public ReIconDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    public ReIconDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReIconDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = ReicondialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());
        Window win = getWindow();
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Anchored at the bottom and stretched to full width with wrap-content height; clearing
        // the decor padding lets the content span the whole window width.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.getDecorView().setPadding(0,0,0,0);
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.picker_view_slide_anim);
        // Back press and outside taps are ignored, so the cancel button is the way to close the
        // dialog without uploading.
        setCancelable(false);
        mInflate.reiconSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImagePickerUtils.SelectIcon(mActivity, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> list) {
                        // Only the first picked item is used, and its cropped file path is loaded
                        // rather than the original image.
                        String cropUrl = list.get(0).getCropUrl();
                        mLoadBitmaps = BitmapUtil.loadBitmaps(cropUrl, 128);
                        String encodeToString = ReIconDialog.bitmapToBase64(mLoadBitmaps);
                        Loggers.i("onPickComplete", "encodeToString: " + encodeToString + "---" + TextUtils.isEmpty(encodeToString));
                        // An empty or null encoding (for example a null bitmap, for which
                        // bitmapToBase64 returns null) stops here with a failure toast, and no
                        // request is sent.
                        if (TextUtils.isEmpty(encodeToString)) {
                            ToastHelper.showNormalToast(R.string.Upload_failed);
                            return;
                        }
                        Re_icon(encodeToString);

                    }
                });
            }
        });

        mInflate.reiconCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setReIconSuccessListener(ReIconSuccessListener reIconSuccessListener) {
        this.mReIconSuccessListener = reIconSuccessListener;
    }

    public interface ReIconSuccessListener {
        void ReIconSuccess(Bitmap bitmap);
    }

    public void Re_icon(String base64) {
        // Shows the loading indicator; each outcome handled below calls Utils.LoadingCancel to
        // close it again.
        Utils.Loading(mActivity);
        // The form carries the saved uid and token (empty strings when absent) plus the image
        // data. The cast in RxLife.toMain needs mActivity to implement LifecycleOwner, or it
        // throws ClassCastException; the subscription is then bound to that lifecycle and results
        // are delivered on the main thread.
        RxHttp.postForm(HttpUtils.reicon)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("base64", base64)
                .asParser(new ResponseParser<Response>() {
                })
                .to(RxLife.toMain((LifecycleOwner) mActivity))
                .subscribe(response -> {
                            Loggers.i("Re_icon", "getTrial_time:" + GsonUtils.toJson(response));
                            // Only code 200 counts as success; any other code shows the failure
                            // toast and does not call the listener.
                            if (response.getCode() == 200) {
                                ToastHelper.showNormalToast(R.string.Upload_success);
                                Utils.LoadingCancel();
                                if (mReIconSuccessListener != null) {
                                    mReIconSuccessListener.ReIconSuccess(mLoadBitmaps);
                                }

                            } else {
                                ToastHelper.showNormalToast(R.string.Upload_failed);
                                Utils.LoadingCancel();
                            }
                        }, ReIconDialogErrorHandler.INSTANCE
                );

    }

    /**
     * Matches the non-200 branch by showing the failure toast and closing the loading indicator;
     * the ErrorInfo is not used.
     */
    static void onReIconError(ErrorInfo info) {
        ToastHelper.showNormalToast(R.string.Upload_failed);
        Utils.LoadingCancel();
    }

    //bitmap转base64
    public static String bitmapToBase64(Bitmap bitmap) {
        // Compresses at JPEG quality 100 and encodes with the DEFAULT flag, which breaks the
        // output into lines with newline characters. Returns null for a null bitmap or when an
        // IOException is caught.
        String result = null;
        ByteArrayOutputStream outputStream = null;
        try {
            if (bitmap != null) {
                outputStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                outputStream.flush();
                outputStream.close();
                byte[] bitmapByte = outputStream.toByteArray();
                result = Base64.encodeToString(bitmapByte, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将文件转成base64 字符串
     *
     * @param path 文件路径
     * @return base64 字符串，失败时为 null
     */
    public static String fileToBase64(String path) {
        String base64 = null;
        InputStream in = null;
        try {
            File file = new File(path);
            in = new FileInputStream(file);
            // Reads the whole file into one array sized from file.length() and encodes it with the
            // same DEFAULT flag as bitmapToBase64.
            byte[] bytes = new byte[(int) file.length()];
            in.read(bytes);
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return base64;
    }

}
