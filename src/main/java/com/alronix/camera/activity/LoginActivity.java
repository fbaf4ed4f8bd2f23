/*
 * Drives the login screen: the user logs in with an email plus either a password or an emailed
 * verification code, or starts a WeChat authorization request. initView turns the agreement
 * checkbox text into two links, and initData wires the buttons; every action first requires that
 * checkbox to be ticked. getCode and Login call the server through RxHttp and show a loading
 * dialog that each result or error handler hides. A main-thread Handler runs a one-second
 * countdown on the code button after a code is sent. The screen closes on a successful login or
 * when an EventBus message with code 0 and "success" arrives while the activity is started.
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

import com.allen.library.SuperTextView;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.bean.BaseBean;
import com.alronix.camera.bean.EventMessage;
import com.alronix.camera.bean.LoginBean;
import com.alronix.camera.databinding.ActivityLoginBinding;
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
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;

public class LoginActivity extends BaseActivity {
    private ActivityLoginBinding mLoginBinding;
    private CheckBox mPath3;

    /**
     * Created and registered with the app id in onCreate; the wechatLogin button sends its
     * authorization request through it.
     */
    private IWXAPI api;  //绑定这个   就可以实现拉取

    /**
     * Seconds left before another code may be requested; it equals 60 only while no countdown is
     * running, which the getcode button uses to block repeat requests.
     */
    int count = 60;  //计时60秒
    private static final int SENDRUNTIME = 60; //发送按钮刷新
    private static final int CANCEL = 2;
    private static final int runTime = 1000; //刷新时间
    /**
     * Each SENDRUNTIME message shows the current count on the getcode button, then either
     * schedules the next tick a second later and decrements, or stops at zero.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(final Message msg) {
            // 每秒刷新一次验证码按钮上的倒计时
            if (msg.what == SENDRUNTIME) {
                mLoginBinding.getcode.setText(count + " S " + getResources().getString(R.string.resend));
                // Starting from 60 the button shows "60 S", "59 S" … "0 S" over about 60 seconds;
                // on the tick that shows 0, no further message is queued, the label is reset, and
                // count goes back to 60 so a new code can be requested.
                if (count <= 0) { //读秒完成时
                    mHandler.removeMessages(SENDRUNTIME);
                    mLoginBinding.getcode.setText(R.string.login_sms);
                    count = 60;
                } else {
                    // 一秒后再次刷新
                    mHandler.sendEmptyMessageDelayed(SENDRUNTIME, runTime);
                    count--;
                }
            }
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.fullScreen(LoginActivity.this);
        // The app id must be registered before api.sendReq is used in the WeChat login handler.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");// 将应用的appId注册到微信
    }

    @Override
    public View getLayoutView() {
        mLoginBinding = ActivityLoginBinding.inflate(getLayoutInflater());
        return mLoginBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mPath3 = findViewById(R.id.path3);
        // The checkbox text is expected to contain "读" followed later by "和"; if either is
        // missing, indexOf gives -1 and the span bounds below are invalid.
        String content = mPath3.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        ClickableSpan clickableSpan = new ClickableSpan() {
            //没有下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                UserServicesActivity.launchActivity(LoginActivity.this);
            }
        };
        // Characters after "读" up to "和" become a link that opens UserServicesActivity.
        builder.setSpan(clickableSpan, content.indexOf("读")+1, content.indexOf("和"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickableSpans = new ClickableSpan() {
            //没有下划线
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
                PrivacyPolicyActivity.launchActivity(LoginActivity.this);
            }
        };
        // Everything after "和" to the end becomes a link to PrivacyPolicyActivity.
        builder.setSpan(clickableSpans, content.indexOf("和")+1, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver touches to the ClickableSpans.
        mPath3.setMovementMethod(LinkMovementMethod.getInstance());
        mPath3.setText(builder);

    }

    /**
     * 注册订阅者
     */
    @Subscribe
    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so onMessageEvent is only
        // delivered while the activity is started.
        EventBus.getDefault().register(LoginActivity.this);
    }

    /**
     * 注销订阅者
     */
    @Subscribe
    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(LoginActivity.this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending countdown tick so the Handler does not update the binding after the
        // activity is gone.
        mHandler.removeCallbacksAndMessages(null);
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final EventMessage event) {
        if (event.getCode()==0&&event.getMsg().equals("success")){
            finish();
        }
    }

    /**
     * Selects the login method: 0 uses the password field as a password, 1 uses it as the
     * verification code; the value is also sent as login_type.
     */
    private int verifyMode=0;
    /**
     * 数据监听
     */
    @Override
    public void initData() {
        super.initData();
        // Switches the form to password login: hides the code button and this toggle, and shows
        // the toggle back to code mode.
        mLoginBinding.touristMode.setOnClickListener(v->{
            mLoginBinding.touristMode.setVisibility(View.GONE);
            mLoginBinding.getcode.setVisibility(View.GONE);
            mLoginBinding.verifyMode.setVisibility(View.VISIBLE);
            mLoginBinding.password.setHint(R.string.login_password);
            verifyMode=0;
        });
        // Switches to verification-code login and clears the field, so a typed password is not
        // sent as a code.
        mLoginBinding.verifyMode.setOnClickListener(v->{
            mLoginBinding.getcode.setVisibility(View.VISIBLE);
            mLoginBinding.touristMode.setVisibility(View.VISIBLE);
            mLoginBinding.verifyMode.setVisibility(View.GONE);
            mLoginBinding.password.setHint(R.string.login_verification_code);
            mLoginBinding.password.getText().clear();
            verifyMode=1;
        });
        mLoginBinding.forget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString(RegisterActivity.TYPE, RegisterActivity.FORGET);
                launchActivity(LoginActivity.this, RegisterActivity.class, bundle);
            }
        });

        mLoginBinding.titleView
                .setCenterString(getString(R.string.login_login))
                .setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
                    @Override
                    public void onClickListener(ImageView leftImageView) {
                        finish();
                    }
                })
                .setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
                    @Override
                    public void onClickListener() {
                        Bundle bundle = new Bundle();
                        bundle.putString(RegisterActivity.TYPE, RegisterActivity.REGISTER);
                        launchActivity(LoginActivity.this, RegisterActivity.class, bundle);
                    }
                });
        mLoginBinding.getcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
        // The agreement checkbox must be ticked before a code can be requested.
        if (!mPath3.isChecked()){
            ToastHelper.showNormalToast(R.string.agree);
        }else {
            // A running countdown has moved count off 60, so the remaining seconds are shown
            // instead of sending another request.
            if (count != 60) {
                Tip.show(count + " S " + getResources().getString(R.string.resends));
            } else {
                String userName = mLoginBinding.username.getText().toString().trim();
//邮箱格式校验
                if (Utils.check_Email(userName) != true) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.the_mailbox_format_incorrect);
                } else {
                    getCode(userName); //自己的接口
                }
            }
        }
            }
        });
        mLoginBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        if (!mPath3.isChecked()){
            ToastHelper.showNormalToast(R.string.agree);
        }else {
            String userName = mLoginBinding.username.getText().toString().trim();
                //邮箱格式校验
                if (Utils.check_Email(userName) != true) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.the_mailbox_format_incorrect);
                } else {
                    String Password = mLoginBinding.password.getText().toString().trim();
                    // Both modes reject an empty field; the value goes into the password slot or
                    // the code slot of Login, and the other slot is null.
                    if (verifyMode==0){
                        if (TextUtils.isEmpty(Password)){
                            ToastHelper.showNormalToast(LoginActivity.this, R.string.check_input);
                        }else {
                            Login(userName, Password, null);
                        }
                    }else {
                        if (TextUtils.isEmpty(Password)){
                            ToastHelper.showNormalToast(LoginActivity.this, R.string.check_input);
                        }else {
                            Login(userName, null, Password);
                        }
                    }
                }
            }
            }
        });
        //微信登陆
        mLoginBinding.wechatLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mPath3.isChecked()){
                    ToastHelper.showNormalToast(R.string.agree);
                }else {
                    // Asks WeChat for user-info scope authorization; the result is not handled in
                    // this class.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }

            }
        });
    }


    /**
     * 发送邮箱验证码
     *
     * @param email
     */
    private void getCode(String email) {
        Utils.Loading(this);
        RxHttp.get(HttpUtils.getCode)
                .add("email", email)
                .add("phone", null)
                .add("code_type", 1)
                .asClass(BaseBean.class)
                .to(RxLife.toMain(LoginActivity.this))
                .subscribe((bean) -> {
                    Loggers.i("RxHttp", "subscribe:" + bean);
                    if (bean.getCode() == 200) {
                        // 60 equals SENDRUNTIME, so this starts the button countdown only when the
                        // server returns 200.
                        mHandler.sendEmptyMessage(60);
                        ToastHelper.showNormalToast(GLApplication.getContext(), Utils.getString(R.string.send_success));
                    } else {
                        ToastHelper.showNormalToast(GLApplication.getContext(), Utils.getString(R.string.sending_failed));
                    }
                    Utils.LoadingCancel();
                }, LoginActivityGetCodeError.INSTANCE);
    }

    /**
     * Error path for getCode: hides the loading dialog and shows the error with the sending_failed
     * text.
     */
    static void onGetCodeError(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + error.getErrorMsg());
    }

    /**
     * 登陆
     */
    private void Login(String userName, String Password, String Code) {
        Utils.Loading(this);
        // Posts the login form; only one of password and smscode is non-null, and login_type
        // carries verifyMode to tell the server which one to check. RxLife.toMain delivers the
        // result on the main thread tied to this activity's lifecycle.
        RxHttp.postForm(HttpUtils.Login)
                .add("email", userName)
                .add("phone", null)
                .add("password", Password)
                .add("smscode", Code)
                .add("account_type", 1)
                .add("login_type", verifyMode)
                .asClass(LoginBean.class)
                .to(RxLife.toMain(LoginActivity.this))
                .subscribe((bean) -> {
                    Loggers.i("RxHttp", "subscribe:" + bean);
                    if (bean.getCode() == 200) {
                        Tip.show(R.string.loging_success);
                        // On success the token, uid (stored as a string), email, a login flag and
                        // the whole data object are saved to preferences before the screen closes;
                        // any other code is turned into a message by CodeTip.
                        PreferencesUtil.putString("token", bean.getData().getToken());
                        PreferencesUtil.putString("uid", String.valueOf(bean.getData().getUid()));
                        PreferencesUtil.putString("email", bean.getData().getEmail());
                        PreferencesUtil.putBoolean("login", true);
                        PreferencesUtil.putInfo(bean.getData());
                        finish();
                    } else {
                        Tip.show(CodeTip.getMsg(bean.getCode()));
                    }
                    Utils.LoadingCancel();
                }, LoginActivityLoginError.INSTANCE);
    }

    /**
     * Error path for Login: hides the loading dialog and shows the error, using the same
     * sending_failed text as getCode.
     */
    static void onLoginError(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(GLApplication.getContext().getString(R.string.sending_failed));
        Loggers.i("RxHttp", "error:" + error.getErrorMsg());
    }
}
