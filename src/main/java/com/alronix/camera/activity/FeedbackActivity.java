/*
 * Collects a feedback text and posts it with the stored uid and token. The binding is created in
 * getLayoutView before initView runs, so the submit listener can read the text box. An empty text
 * never reaches the server. A 200 answer shows a success tip and closes the screen; other codes
 * are shown as CodeTip's message.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ActivityFeedbackBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.CodeTip;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.ToastHelper;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * Sends the user's feedback to the server.
 */
public class FeedbackActivity extends BaseActivity {
    private ActivityFeedbackBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityFeedbackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.titleView.setLeftImageViewClickListener(v -> finish());
        mBinding.feedbackSubmit.setOnClickListener(v -> {
            // The text is trimmed first, so a text of only spaces or newlines counts as empty and
            // is refused with the check_input toast.
            String text = mBinding.feedbackEt.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastHelper.showNormalToast(R.string.check_input);
            } else {
                setFeedback(text);
            }
        });
    }

    /**
     * The answer arrives on the main thread through RxLife.toMain and is dropped if the screen has
     * gone, so finish() is only called while the activity lives.
     */
    private void setFeedback(String text) {
        RxHttp.postForm(HttpUtils.setFeedback)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("feedback", text)
                .asParser(new ResponseParser<String>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        Tip.show(R.string.feedback_success);
                        finish();
                    } else {
                        Tip.show(CodeTip.getMsg(response.getCode()));
                    }
                }, FeedbackActivitySetFeedbackError.INSTANCE);
    }

    /**
     * Reports a request that failed as a whole through ErrorInfo.show, passing the sending_failed
     * text.
     */
    static void onSetFeedbackError(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }
}
