/*
 * Drives one email form that either creates an account or resets a password. Which of the two it
 * does is chosen once in initView from the TYPE extra and kept in isRegister. The code button
 * checks the agreement box and the email, then requests a verification code. On a 200 reply it
 * starts a one-second countdown in mHandler, where count is both the seconds shown and the guard
 * against resending. The submit button validates every field and posts either the register or the
 * reset form. Any server reply dismisses the loading dialog and closes the activity; request
 * failures go to separate error consumers.
 */
package com.alronix.camera.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.allen.library.SuperTextView;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.bean.BaseBean;
import com.alronix.camera.databinding.ActivityRegisterBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.utils.CodeTip;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

/**
 * @ClassName RegisterActivity
 * @Description 注册
 */
public class RegisterActivity extends BaseActivity {

    public static String REGISTER = "register";
    public static String FORGET = "forget";
    private String mBundleString;
    public static String TYPE = "Register_type";
    /**
     * Seconds left before another code may be requested. It equals SENDRUNTIME (60) only while no
     * countdown is running, and that is what the code button checks.
     */
    int count = 60;

    /**
     * False only when the TYPE extra equals FORGET; it picks Register or Reset_Password on submit.
     */
    public boolean isRegister = true;
    /**
     * Serves both as the countdown length and as the Message.what value the handler reacts to;
     * getCode sends the literal 60, which matches it.
     */
    private static final int SENDRUNTIME = 60;
    /**
     * Delay in milliseconds between countdown ticks.
     */
    private static final int runTime = 1000;//倒计时变化速度1秒
    private static final int CANCEL = 2;
    private CheckBox mPath3;
    private ActivityRegisterBinding mRegisterBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.fullScreen(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending message stops the countdown from touching the binding after the
        // activity is destroyed; the field is then nulled.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    @Override
    public View getLayoutView() {
        // initView and initData both read mRegisterBinding, so this inflation must happen before
        // either of them runs.
        mRegisterBinding = ActivityRegisterBinding.inflate(getLayoutInflater());
        return mRegisterBinding.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
        //获取传来的数据类型
        Bundle bundle = getIntent().getExtras();
        // With no extras, or with any TYPE other than FORGET, the screen stays in register mode.
        if (bundle != null) {
            mBundleString = bundle.getString(TYPE);
        }

        if (FORGET.equals(mBundleString)) {
            mRegisterBinding.titleView.setCenterString(getString(R.string.retrieve_password));
            mRegisterBinding.register.setText(R.string.reset_password);
            isRegister = false;
        } else {
            mRegisterBinding.titleView.setCenterString(getString(R.string.register));
            mRegisterBinding.register.setText(getString(R.string.register));
            isRegister = true;
        }

        mPath3 = findViewById(R.id.path3);

        // The label must contain 读 and 和. The first link covers the text after 读 up to but not
        // including 和, and the second covers everything after 和. For a label shaped "…读AB和CD", AB
        // opens the user-services page and CD opens the privacy policy. If 和 is absent its index
        // is -1, which setSpan rejects as an invalid range.
        final String text3 = mPath3.getText().toString();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text3);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                UserServicesActivity.launchActivity(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in a fixed color with no underline, replacing the default link
                // style.
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, text3.indexOf("读") + 1, text3.indexOf("和"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyPolicyActivity.launchActivity(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, text3.indexOf("和") + 1, text3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpans respond to taps; without it the text would
        // only be colored.
        mPath3.setMovementMethod(LinkMovementMethod.getInstance());
        mPath3.setText(spannableStringBuilder);
    }


    @Override
    public void initData() {
        super.initData();

        mRegisterBinding.titleView.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });

        mRegisterBinding.getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Agreement to the terms gates both the code button and the submit button.
                if (!mPath3.isChecked()) {
                    ToastHelper.showNormalToast(R.string.agree);
                    return;
                }

                // Any value other than 60 means a countdown is running, so the tap only reports
                // the seconds remaining.
                if (count != SENDRUNTIME) {
                    Tip.show(count + " S " + getResources().getString(R.string.resends));
                    return;
                }
                String email = mRegisterBinding.inputEmail.getText().toString().trim();
                if (!Utils.check_Email(email)) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.the_mailbox_format_incorrect);
                } else {
                    getCode(email);
                }

            }
        });


        mRegisterBinding.register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mPath3.isChecked()) {
                    ToastHelper.showNormalToast(R.string.agree);
                    return;
                }

                String strEmail = mRegisterBinding.inputEmail.getText().toString().trim();
                String strPassword = mRegisterBinding.password.getText().toString().trim();
                String strYzPassword = mRegisterBinding.password1.getText().toString().trim();
                String strMailCode = mRegisterBinding.mailCode.getText().toString().trim();
                // The checks run in order: empty fields, matching passwords, then email format.
                // The first failure shows its toast and stops the submit.
                if (TextUtils.isEmpty(strPassword) || TextUtils.isEmpty(strEmail) || TextUtils.isEmpty(strYzPassword) || TextUtils.isEmpty(strMailCode)) {
                    ToastHelper.showNormalToast(RegisterActivity.this, R.string.check_input);
                    return;
                }
                if (!strPassword.equals(strYzPassword)) {
                    ToastHelper.showNormalToast(RegisterActivity.this, R.string.the_entered_password_inconsistent);
                    return;
                }
                if (!Utils.check_Email(strEmail)) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.the_mailbox_format_incorrect);
                    return;
                }

                //真正开始注册
                if (isRegister)
                    Register(strEmail, strPassword, strMailCode);
                else
                    Reset_Password(strEmail, strPassword, strMailCode);
            }
        });

    }


    /**
     * @Method 获取验证码
     */
    private void getCode(String email) {
        Utils.Loading(this);

        // Shows the loading dialog first, and each reply path dismisses it. The request sends the
        // email with a null phone and code_type 1.
        RxHttp.get(HttpUtils.getCode)
                .add("email", email)
                .add("phone", null)
                .add("code_type", 1)
                .asClass(BaseBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.i("RxHttp", "subscribe:" + bean);
                    // Only code 200 counts as sent. Any other code leaves count at 60, so the user
                    // can retry right away.
                    if (bean.getCode() == 200) {
                        mHandler.sendEmptyMessage(60);
                        ToastHelper.showNormalToast(GLApplication.getContext(), Utils.getString(R.string.send_success));
                    } else {
                        ToastHelper.showNormalToast(GLApplication.getContext(), Utils.getString(R.string.sending_failed_email));

                    }
                    Utils.LoadingCancel();
                }, RegisterActivityGetCodeError.INSTANCE);
    }

    /**
     * Error path for getCode. It is static, so it reaches the loading dialog and resources through
     * Utils and the application context rather than through the activity.
     */
    static void onGetCodeError(ErrorInfo info) {
        Utils.LoadingCancel();
        info.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }


    /**
     * Posts the registration form with register_type 1. A 200 reply shows success; any other code
     * is turned into a message by CodeTip.
     */
    private void Register(String email, String password, String smscode) {
        Utils.Loading(this);

        RxHttp.postForm(HttpUtils.register)
                .add("email", email)
                .add("phone", null)
                .add("password", password)
                .add("smscode", smscode)
                .add("register_type", 1)
                .asClass(BaseBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.i("RxHttp", "subscribe:" + bean);
                    if (bean.getCode() == 200) {
                        ToastHelper.showNormalToast(GLApplication.getContext(), R.string.registered_success);
                    } else {
                        ToastHelper.showNormalToast(GLApplication.getContext(), CodeTip.getMsg(bean.getCode()));
                    }
                    Utils.LoadingCancel();
                    // The activity closes after any server reply, successful or not, so a rejected
                    // attempt also returns the user to the previous screen.
                    finish();
                }, RegisterActivityRegisterError.INSTANCE);
    }

    /**
     * Same handling as onGetCodeError, used for the registration request.
     */
    static void onRegisterError(ErrorInfo info) {
        Utils.LoadingCancel();
        info.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }


    /**
     * Sends the same form as Register plus the uid and token stored in preferences, each falling
     * back to an empty string when not stored. A non-200 reply shows one fixed failure message
     * rather than a code-specific one.
     */
    private void Reset_Password(String email, String password, String smscode) {
        Utils.Loading(this);

        RxHttp.postForm(HttpUtils.reset_password)
                .add("email", email)
                .add("phone", null)
                .add("password", password)
                .add("smscode", smscode)
                .add("register_type", 1)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asClass(BaseBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.i("RxHttp", "subscribe:" + bean);
                    if (bean.getCode() == 200) {
                        ToastHelper.showNormalToast(GLApplication.getContext(), R.string.password_reset_succeeded);
                    } else {
                        ToastHelper.showNormalToast(GLApplication.getContext(), R.string.password_reset_failed);
                    }
                    Utils.LoadingCancel();
                    finish();
                }, RegisterActivityResetPasswordError.INSTANCE);
    }

    /**
     * Same handling as onGetCodeError, used for the reset request.
     */
    static void onResetPasswordError(ErrorInfo info) {
        Utils.LoadingCancel();
        info.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + info.getErrorMsg());
    }

    /**
     * Built in a field initializer, so it is bound to the looper of the thread that constructs the
     * activity.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == SENDRUNTIME) {
                // Each tick shows count and then decrements it. The first message shows 60 and
                // leaves 59, and so on down to the message that shows 0. That message restores the
                // button label and resets count to 60, which re-enables requesting. This gives 61
                // messages spaced one second apart.
                mRegisterBinding.getcode.setText(count + " S " + getResources().getString(R.string.resend));
                if (count <= 0) {
                    mHandler.removeMessages(SENDRUNTIME);
                    mRegisterBinding.getcode.setText(R.string.login_sms);
                    count = SENDRUNTIME;
                } else {
                    mHandler.sendEmptyMessageDelayed(SENDRUNTIME, runTime);
                    count--;
                }
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    });
}
