/*
 * Shows the app name and version, opens the two policy screens, and deletes the account after the
 * user confirms in a MsgDialog. BaseActivity.onCreate calls getLayoutView, which builds the
 * binding, before it calls initView, so initView can wire the back arrow and the buttons. A
 * confirmed deletion posts the uid and token stored in preferences. On code 200 the screen sets
 * the "unregister" preference, shows a tip and closes; any other code is shown as CodeTip's text
 * for it.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.view.View;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ActivityAboutBinding;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.CodeTip;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * The app's version, its two policies, and the deletion of the account. A deleted account sets
 * the "unregister" flag, on which MainActivity logs out.
 */
public class AboutActivity extends BaseActivity {
    private ActivityAboutBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the layout and initView are already in place when the
        // status bar is colored.
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.titleView.setLeftImageViewClickListener(v -> finish());
        // With a version name of 1.2.0, the label reads the app name, a space, then 1.2.0.
        mBinding.textView2.setText(getString(R.string.app_name) + " " + Utils.getVersionName());
        mBinding.privacy.setOnClickListener(v -> PrivacyPolicyActivity.launchActivity(this));
        mBinding.privacyAgreement.setOnClickListener(v -> UserServicesActivity.launchActivity(this));
        mBinding.unregister.setOnClickListener(v -> {
            MsgDialog dialog = new MsgDialog(this, getString(R.string.unregister), getString(R.string.unregister_msg));
            dialog.setOnClickListener(new MsgDialog.OnClickListener() {
                @Override
                public void onConfirm() {
                    unRegister();
                }

                @Override
                public void onCancel() {
                }
            });
            dialog.show();
        });
    }

    /**
     * The request carries only the credentials saved in preferences; if none are saved, both go as
     * empty strings. RxLife.toMain delivers the answer on the main thread and drops it once the
     * activity is gone, so finish() and Tip run on the UI thread.
     */
    private void unRegister() {
        RxHttp.postForm(HttpUtils.unRegister)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asParser(new ResponseParser<String>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Only code 200 marks the account as deleted locally; any other code leaves
                    // the flag unset and the screen open.
                    if (response.getCode() == 200) {
                        PreferencesUtil.putBoolean("unregister", true);
                        Tip.show(R.string.unregister_success);
                        finish();
                    } else {
                        Tip.show(CodeTip.getMsg(response.getCode()));
                    }
                }, AboutActivityUnRegisterError.INSTANCE);
    }

    /**
     * Reports a request that failed as a whole through ErrorInfo.show, passing the sending_failed
     * text.
     */
    static void onUnRegisterError(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }
}
