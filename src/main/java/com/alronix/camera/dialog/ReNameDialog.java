/*
 * A centred dialog that reads a new name from a text field, rejects blank input with a toast, and
 * posts the trimmed name together with the stored uid and token. A loading indicator is shown
 * before the request and closed in both branches of the response handler and in onReNameError. On
 * code 200 the success listener receives the exact name that was sent. The dialog needs the
 * Activity constructor, because Re_Name uses mActivity for the loading indicator and the lifecycle
 * binding.
 */
package com.alronix.camera.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleOwner;

import com.alronix.camera.R;
import com.alronix.camera.databinding.RenamedialogBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;

import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

public class ReNameDialog extends Dialog {

    private RenamedialogBinding mInflate;
    private Activity mActivity;
    public ReNameSuccessListener mReNameSuccessListener;

    public ReNameDialog(Activity context) {
        super(context);
        mActivity = context;
    }

    public ReNameDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ReNameDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = RenamedialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());
        Window win = getWindow();
        win.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = win.getAttributes();
        // Same window setup as the icon dialog, except that it is centred instead of anchored at
        // the bottom.
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.getDecorView().setPadding(0,0,0,0);
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.picker_view_slide_anim);
        setCancelable(false);
        mInflate.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces counts as empty: for example, "
                // " becomes "" and is rejected without sending a request.
                String trim = mInflate.etRename.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastHelper.showNormalToast(R.string.check_input);
                    return;
                }
                Re_Name(trim);
            }
        });

        mInflate.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setReNameSuccessListener(ReNameSuccessListener reNameSuccessListener) {
        this.mReNameSuccessListener = reNameSuccessListener;
    }

    public interface ReNameSuccessListener {
        void ReNameSuccess(String name);
    }

    /**
     * The name arrives already trimmed from the confirm handler; it is posted unchanged and handed
     * to the listener on success, so the listener sees exactly what was sent.
     */
    public void Re_Name(String renmae) {
        Utils.Loading(mActivity);
        // delay holds back the parsed response by 500 ms, so the success or failure handling runs
        // half a second after the reply arrives and the loading indicator stays up that long. The
        // cast in RxLife.toMain needs mActivity to implement LifecycleOwner; results are delivered
        // on the main thread, bound to that lifecycle.
        RxHttp.postForm(HttpUtils.renmae)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("renmae", renmae)
                .asParser(new ResponseParser<Response>() {
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain((LifecycleOwner) mActivity))
                .subscribe(response -> {
                            Loggers.i("Re_icon", "getTrial_time:" + GsonUtils.toJson(response));
                            // Success and failure reuse the upload toast strings; the listener is
                            // called only on code 200.
                            if (response.getCode() == 200) {
                                ToastHelper.showNormalToast(R.string.Upload_success);
                                Utils.LoadingCancel();
                                if (mReNameSuccessListener != null) {
                                    mReNameSuccessListener.ReNameSuccess(renmae);
                                }
                            } else {
                                ToastHelper.showNormalToast(R.string.Upload_failed);
                                Utils.LoadingCancel();
                            }
                        }, ReNameDialogErrorHandler.INSTANCE
                );
    }

    /**
     * Matches the non-200 branch by showing the failure toast and closing the loading indicator;
     * the ErrorInfo is ignored.
     */
    static void onReNameError(ErrorInfo info) {
        ToastHelper.showNormalToast(R.string.Upload_failed);
        Utils.LoadingCancel();
    }
}
