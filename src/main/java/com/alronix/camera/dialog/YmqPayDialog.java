/*
 * Shows a centered, non-cancelable dialog with a payment QR code built from an order's details, a
 * countdown to the order's expiry, and a background check of whether the order has been paid. One
 * java.util.Timer runs two tasks. The first is a one-second countdown that posts to the UI thread
 * and, at zero, shows the expired banner and stops everything. The second is a poll that starts
 * after three seconds and queries the order every five. A successful query refreshes the stored
 * trial time, stops both tasks and shows the completion banner, and cancel and dismiss also stop
 * the timer.
 */
package com.alronix.camera.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;

import com.alronix.camera.R;
import com.alronix.camera.bean.BaseBean;
import com.alronix.camera.bean.Trial_TimeBean;
import com.alronix.camera.bean.YmqPayBean;
import com.alronix.camera.databinding.YmqpaydialogBinding;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.TaskExecutor;
import com.alronix.camera.utils.Utils;
import com.king.zxing.util.CodeUtils;
import com.rxjava.rxlife.RxLife;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import rxhttp.wrapper.param.RxHttp;

public class YmqPayDialog extends Dialog {

    /**
     * The host activity, which is cast to LifecycleOwner for the HTTP calls. It and the order data
     * are set only by the activity constructor, and onCreate relies on both.
     */
    private Activity mActivity;
    private BitmapDrawable mBitmapDrawable;
    private Timer mTimer;
    private YmqPayBean.DataDTO mDataDTO;
    public YmqPayDialog(Activity activity, YmqPayBean.DataDTO dataDTO) {
        super(activity);
        mActivity = activity;
        mDataDTO = dataDTO;
    }


    public YmqPayDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected YmqPayDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    private YmqpaydialogBinding mInflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = YmqpaydialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
        // Back presses and outside touches do not close the dialog; only the two buttons, or code
        // calling cancel or dismiss, do, and those also stop the timer.
        setCancelable(false);

        String expire_at = mDataDTO.getExpire_at();
        Integer expire_in = mDataDTO.getExpire_in();
        Integer pay_price = mDataDTO.getPay_price();
        Integer qr_price = mDataDTO.getQr_price();
        Integer price = mDataDTO.getPrice();
        String pay_way = mDataDTO.getPay_way();
        // When the list price exceeds the pay price, the center line shows the pay price with the
        // strike-through flag set; in every other case the center line is cleared.
        if(price > pay_price){
            mInflate.payTitle.setCenterString(Utils.getString(R.string.rmb_)+ Utils.BigDecimal_price(pay_price));
            //添加删除原价线
            mInflate.payTitle.getCenterTextView().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }else if (price == pay_price){
            mInflate.payTitle.setCenterString("");
        }else {
            mInflate.payTitle.setCenterString("");
        }

        // The payment method picks both the top label and the logo drawn into the QR code; any
        // value other than the two known ones gets a combined label and the app icon.
        if(pay_way.equals("alipay")){
            mInflate.payTitle.setCenterTopString(Utils.getString(R.string.alipay));
            mBitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(mActivity.getResources(), R.mipmap.alipay, null);
        }else if (pay_way.equals("wechat")){
            mInflate.payTitle.setCenterTopString(Utils.getString(R.string.wechat_pay));
            mBitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(mActivity.getResources(), R.mipmap.wechat, null);
        }else {
            mInflate.payTitle.setCenterTopString(Utils.getString(R.string.alipay)+"/"+Utils.getString(R.string.wechat_pay));
            mBitmapDrawable = (BitmapDrawable) ResourcesCompat.getDrawable(mActivity.getResources(), R.mipmap.app_icon2, null);
        }
        mInflate.payTitle.setCenterBottomString(Utils.getString(R.string.rmb_)+ Utils.BigDecimal_price(pay_price));
        mInflate.payTitle.setCenterTextIsBold(true);
        // Logo embedded in the center of the QR code
        Bitmap mLogoBitmap = mBitmapDrawable.getBitmap();
        // The order's qr string is encoded at 250 pixels with the logo in the middle.
        Bitmap qrCodeBitmap = CodeUtils.createQRCode(mDataDTO.getQr(), 250, mLogoBitmap);

        mInflate.qrCode.setImageBitmap(qrCodeBitmap);

        mInflate.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mInflate.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        mInflate.expiredOrder.setVisibility(View.GONE);
        mTimer = new Timer();
        // cnt is only read and changed inside the posted runnable, so the UI thread owns it; the
        // timer thread only schedules the posts.
        mTimerTask = new TimerTask() {
            int cnt = expire_in;

            @Override
            public void run() {
                mActivity.runOnUiThread(new Runnable() {
                    @SuppressLint({"SetTextI18n", "NotifyDataSetChanged"})
                    @Override
                    public void run() {
                        // Shows the current count and then decrements it. With expire_in 3 the
                        // label reads 00:03, 00:02 and 00:01, and on the fourth tick the expired
                        // banner appears with 00:00 and both tasks stop. A zero or negative
                        // expire_in goes straight to the expired branch.
                        if (cnt > 0) {
                            mInflate.timer.setText(getStringTime(cnt--));
                        } else {
                            mInflate.expiredOrder.setVisibility(View.VISIBLE);
                            cnt = 0;
                            mInflate.timer.setText(getStringTime(cnt));
                            TimerStop();
                        }
                    }
                });
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
//      在定时器中查询支付状态
        mQueryTimerTask = new TimerTask() {
            @Override
            public void run() {
                queryYmqOrder();
            }
        };
        // Polling runs on the timer thread, starting three seconds after opening and repeating
        // every five seconds until TimerStop.
        mTimer.schedule(mQueryTimerTask,3000, 5000);
    }

    private TimerTask mQueryTimerTask;
    private TimerTask mTimerTask;



    @SuppressLint("DefaultLocale")
    private String getStringTime(int cnt) {
        // The first field is whole minutes within the hour and the second is seconds, so 125 gives
        // 02:05. Values of 3600 or more wrap, so 3725 also gives 02:05.
        int hour = cnt % 3600 / 60;
        int minute = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", hour, minute);
    }

    /**
     * Cancelling a TimerTask or Timer a second time has no effect, so this can run more than once,
     * but it needs onCreate to have created both tasks.
     */
    public void TimerStop() {
        mTimerTask.cancel();
        mQueryTimerTask.cancel();
        mTimer.cancel();
    }

    @Override
    public void cancel() {
        // Dialog.cancel ends by calling dismiss, which is overridden too, so TimerStop runs twice
        // on this path.
        super.cancel();
        TimerStop();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        TimerStop();
    }

    public void setReNameSuccessListener(ReNameSuccessListener reNameSuccessListener) {
        this.mReNameSuccessListener = reNameSuccessListener;
    }

    public interface ReNameSuccessListener {
        void ReNameSuccess(String str);
    }

    public ReNameSuccessListener mReNameSuccessListener;

    public void queryYmqOrder() {
        // Asks the server whether the order identified by out_order_sn has been paid, sending the
        // stored uid and token, or "0" when either is absent. The subscription is tied to the
        // activity's lifecycle and delivers its result on the main thread.
        RxHttp.get(HttpUtils.queryYmqOrder)
                .add("uid", PreferencesUtil.getString("uid","0"))
                .add("token", PreferencesUtil.getString("token","0"))
                .add("out_trade_no", mDataDTO.getOut_order_sn())
                .asClass(BaseBean.class)
                .to(RxLife.toMain((LifecycleOwner) mActivity))
                .subscribe(bean -> {
                    Loggers.i("queryYmqOrder", "verifyOrderInfo:" + bean);
                    TaskExecutor.runOnUIThread(() -> {

                        // Only code 200 counts as paid. Any other code changes nothing and the
                        // next poll tries again, while request errors go to the separate handler
                        // object.
                        if (bean.getCode() == 200) {
                            getTrial_time();
                            // Stopping here also halts the countdown; the timer label is then set
                            // to 00:00 and the expired banner is reused to announce completion.
                            TimerStop();
                            mInflate.tvConfirm.setText(R.string.confirm);
                            mInflate.timer.setText(getStringTime(0));
                            mInflate.expiredOrder.setVisibility(View.VISIBLE);
                            mInflate.expiredOrder.setCenterString(Utils.getString(R.string.payment_completion));
                        }
                    });
                }, YmqPayDialogQueryOrderErrorHandler.INSTANCE);
    }

    static void _lambda$queryYmqOrder$2(ErrorInfo errorInfo) {
    }

//    获取试用时间
    private void getTrial_time() {
        // Fetches the account's remaining trial time using the stored uid and token, or empty
        // strings when either is absent. The empty braces make an anonymous ResponseParser
        // subclass so that its full generic response type is available at runtime.
        RxHttp.get(HttpUtils.getTrial_time)
                .add("uid", PreferencesUtil.getString("uid",""))
                .add("token", PreferencesUtil.getString("token",""))
                .asParser(new ResponseParser<Response<Trial_TimeBean.DataBean>>() {
                })
                .to(RxLife.toMain((LifecycleOwner) mActivity))
                .subscribe(response -> {
                    Loggers.i("getTrial_time", "getTrial_time:" + GsonUtils.toJson(response));
                    // On code 200 the whole response is stored as JSON through
                    // Utils.setTrial_time, and its distancetime value is saved under the
                    // "distancetime" preference; other codes leave both unchanged.
                    if (response.getCode() == 200) {
                        Utils.setTrial_time(GsonUtils.toJson(response));
                        PreferencesUtil.putInt("distancetime", response.getDistancetime());
                    }
                }, YmqPayDialogTrialTimeErrorHandler.INSTANCE);
    }

    static void _lambda$getTrial_time$4(ErrorInfo errorInfo) {
    }

}
