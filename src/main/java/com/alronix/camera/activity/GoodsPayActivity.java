/*
 * Drives the purchase: initData loads the goods, and the first loaded item or a tapped row sets
 * mSelected. Each pay button then asks the server, through order(), to create an order for that
 * item. WeChat and PayPal send the user to another app or page and store the order number in
 * mPendingOrder, which onResume verifies when the user comes back. Alipay's result comes back in
 * the app and is posted to the server. Both routes end in showPayResult, which shows the trade
 * state in a dialog and, on SUCCESS, refreshes the stored trial time.
 */
package com.alronix.camera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.alronix.camera.R;
import com.alronix.camera.adapter.DetailRecyclerAdapter;
import com.alronix.camera.alipay.Base64Bean;
import com.alronix.camera.bean.GoodsBean;
import com.alronix.camera.bean.OrderBean;
import com.alronix.camera.bean.Trial_TimeBean;
import com.alronix.camera.bean.WXPlayBean;
import com.alronix.camera.bean.YmqPayBean;
import com.alronix.camera.databinding.ActivityGoodsPayBinding;
import com.alronix.camera.databinding.PayResultBinding;
import com.alronix.camera.dialog.YmqPayDialog;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.OnError;
import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.CodeTip;
import com.alronix.camera.utils.GsonUtils;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.Utils;
import com.ct.nettylibrary.Loggers;
import com.rxjava.rxlife.RxLife;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import rxhttp.wrapper.param.RxHttp;

/**
 * Buys a membership: the goods from the server, one of them selected, and four ways to pay it
 * (WeChat Pay, Alipay, PayPal and the QR pay of YmqPayDialog). A WeChat or PayPal order is checked
 * with the server when the user comes back to this screen; the Alipay result is handed to the
 * server. The state of the order is shown in pay_result, and a paid order refreshes the trial time.
 */
public class GoodsPayActivity extends BaseActivity {
    private static final String TAG = GoodsPayActivity.class.getSimpleName();
    private ActivityGoodsPayBinding mBinding;
    private DetailRecyclerAdapter mAdapter;
    /**
     * The adapter gets this same list in initView, so the list is refilled in place rather than
     * replaced.
     */
    private final List<GoodsBean.DataDTO> mGoods = new ArrayList<>();
    /**
     * The goods an order is created for: the first item after loading, then whichever row was
     * tapped last.
     */
    private GoodsBean.DataDTO mSelected;
    /**
     * Set in onCreate after super.onCreate has built the screen. Taps only arrive after onCreate
     * returns, so wechatPay always finds it set.
     */
    private IWXAPI api;
    /**
     * The WeChat or PayPal order to check when the user comes back to this screen.
     */
    private String mPendingOrder;
    /**
     * The latest result dialog, kept so onDestroy can dismiss it; each call to showPayResult
     * replaces it.
     */
    private Dialog mResultDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID", false);
        api.registerApp("WECHAT_APP_ID");
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivityGoodsPayBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mBinding.titleView.setLeftImageViewClickListener(v -> finish());
        mBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DetailRecyclerAdapter(mGoods, this);
        mAdapter.setOnItemClickListener((adapter, view, position) -> mSelected = adapter.getItem(position));
        mBinding.RecyclerView.setAdapter(mAdapter);
        mBinding.wechatPay.setOnClickListener(v -> wxplay());
        mBinding.alipay.setOnClickListener(v -> alipayOrder());
        mBinding.paypal.setOnClickListener(v -> Create_PaypalOrder());
        mBinding.payment.setOnClickListener(v -> ymqpay());
    }

    @Override
    public void initData() {
        super.initData();
        getGoods();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The order is checked on the first resume after leaving, whether or not the payment
        // finished, and the server's trade state decides what is shown. Clearing it right after
        // means each pending order is verified once, not on every later resume.
        if (mPendingOrder != null) {
            verifyOrderInfo(mPendingOrder);
            mPendingOrder = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the activity's window.
        if (mResultDialog != null) {
            mResultDialog.dismiss();
        }
    }

    private void getGoods() {
        RxHttp.get(HttpUtils.getGoods)
                .asClass(GoodsBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    Loggers.i(TAG, "getGoods:" + bean);
                    // A failed, null or empty list leaves the current goods and selection as they
                    // are. A good list replaces them and preselects the first item: three goods
                    // make mSelected the first one and mark its row through setItemSelected.
                    if (bean.getCode() == 200 && bean.getData() != null && !bean.getData().isEmpty()) {
                        mGoods.clear();
                        mGoods.addAll(bean.getData());
                        mSelected = mGoods.get(0);
                        mAdapter.setData(mGoods);
                        mAdapter.setItemSelected(mSelected);
                    }
                }, GoodsPayActivityGetGoodsError.INSTANCE);
    }

    /**
     * Reports a failed goods request through ErrorInfo.show, passing the sending_failed text.
     */
    static void _lambda$getGoods$3(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }

    /**
     * The request that creates an order for the selected goods.
     */
    private RxHttp order(String url) {
        // Every pay route shares these form fields; the caller picks the URL and the class the
        // answer is read into.
        return RxHttp.postForm(url)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("goods_id", mSelected == null ? null : mSelected.getGoods_id());
    }

    private void wxplay() {
        order(HttpUtils.wxplay).asClass(WXPlayBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    // Only code 200 carries the prepay data; any other code shows the server's
                    // message and no payment starts.
                    if (bean.getCode() == 200) {
                        wechatPay(bean.getData());
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, (OnError) error -> error.show(R.string.sending_failed));
    }

    private void ymqpay() {
        order(HttpUtils.ymqpay).asClass(YmqPayBean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // The QR payment is left to the dialog. No pending order is stored for it,
                        // so onResume never verifies it.
                        new YmqPayDialog(this, bean.getData()).show();
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, (OnError) error -> error.show(R.string.sending_failed));
    }

    private void alipayOrder() {
        order(HttpUtils.alipay).asClass(Base64Bean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        alipay(bean);
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, (OnError) error -> error.show(R.string.sending_failed));
    }

    private void wechatPay(WXPlayBean.DataBean data) {
        // Every field, including sign, is copied as the server sent it, so WeChat receives the
        // request exactly as the server built it.
        PayReq req = new PayReq();
        req.appId = data.getAppid();
        req.partnerId = data.getPartnerid();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageX();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();
        // Stored before sendReq, so that when WeChat returns the user here, onResume verifies this
        // order with the server.
        mPendingOrder = data.getOut_trade_no();
        api.sendReq(req);
    }

    /**
     * PayTask blocks until Alipay answers, so it runs in the background.
     */
    private void alipay(Base64Bean bean) {
        // payV2 blocks until the user leaves Alipay, so it runs on an io thread. RxLife.toMain
        // brings the result map back to the main thread before it is posted.
        Observable.fromCallable(() -> new PayTask(this).payV2(bean.getData(), true))
                .subscribeOn(Schedulers.io())
                .to(RxLife.toMain(this))
                .subscribe(result -> setAlipayOeder_result(bean.getOut_trade_no(), result),
                        (OnError) error -> error.show(R.string.sending_failed));
    }

    /**
     * Only the resultStatus entry of Alipay's map is sent, together with the order number from the
     * create-order answer, so the server decides the final state.
     */
    private void setAlipayOeder_result(String outTradeNo, Map<String, String> result) {
        // The loading indicator stays up until the success path or the error handler cancels it.
        Utils.Loading(this);
        RxHttp.postForm(HttpUtils.setAlipayOeder_result)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("out_trade_no", outTradeNo)
                .add("result", result.get("resultStatus"))
                .asParser(new ResponseParser<OrderBean.DataBean>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    Utils.LoadingCancel();
                    showPayResult(response);
                }, new GoodsPayActivityAlipayOrderResultError(this));
    }

    /**
     * Takes the loading indicator down, as the success path does, before reporting the error;
     * without this the indicator would stay on screen.
     */
    void _lambda$setAlipayOeder_result$14$GoodsPayActivity(ErrorInfo error) {
        Utils.LoadingCancel();
        error.show(R.string.sending_failed);
    }

    /**
     * The PayPal order is paid on PayPal's page, which the server's answer names.
     */
    private void Create_PaypalOrder() {
        // On code 200, the answer's data is the page to open and out_trade_no is the order to
        // check afterwards.
        order(HttpUtils.Create_PaypalOrder).asClass(Base64Bean.class)
                .to(RxLife.toMain(this))
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Stored before leaving for the browser, so onResume can verify the order
                        // when the user returns.
                        mPendingOrder = bean.getOut_trade_no();
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getData())));
                    } else {
                        Tip.show(bean.getMsg());
                    }
                }, GoodsPayActivityCreatePaypalOrderError.INSTANCE);
    }

    /**
     * Reports a failed PayPal order request through ErrorInfo.show, passing the sending_failed
     * text.
     */
    static void _lambda$Create_PaypalOrder$5(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }

    /**
     * Asks the server for the order's state; the answer goes to showPayResult whatever its code.
     */
    private void verifyOrderInfo(String outTradeNo) {
        RxHttp.postForm(HttpUtils.verifyOrderInfo)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .add("out_trade_no", outTradeNo)
                .asParser(new ResponseParser<OrderBean.DataBean>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(this::showPayResult, GoodsPayActivityVerifyOrderInfoError.INSTANCE);
    }

    /**
     * Reports a failed verification request through ErrorInfo.show, passing the sending_failed
     * text.
     */
    static void _lambda$verifyOrderInfo$10(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }

    /**
     * The shared end of the Alipay, WeChat and PayPal routes.
     */
    private void showPayResult(Response<OrderBean.DataBean> response) {
        OrderBean.DataBean order = response.getData();
        // A non-200 code or a missing order shows CodeTip's text for the code, and no dialog
        // appears.
        if (response.getCode() != 200 || order == null) {
            Tip.show(CodeTip.getMsg(response.getCode()));
            return;
        }
        // Only SUCCESS refreshes the trial time. Every state, paid or not, still gets the dialog
        // with CodeTip.TradeState's text for it.
        if ("SUCCESS".equals(order.getTrade_state())) {
            getTrial_time();
        }
        PayResultBinding result = PayResultBinding.inflate(getLayoutInflater());
        result.playMsg.setText(CodeTip.TradeState(order.getTrade_state()));
        // This replaces the dialog reference, so onDestroy dismisses only the newest dialog.
        mResultDialog = new Dialog(this);
        mResultDialog.setContentView(result.getRoot());
        // The cross and the close button both just dismiss the dialog.
        result.ivCancel.setOnClickListener(v -> mResultDialog.dismiss());
        result.wxplayClose.setOnClickListener(v -> mResultDialog.dismiss());
        mResultDialog.show();
    }

    private void getTrial_time() {
        RxHttp.get(HttpUtils.getTrial_time)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asParser(new ResponseParser<Response<Trial_TimeBean.DataBean>>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // Stores the whole response as JSON, and its distancetime separately as an
                        // int preference.
                        Utils.setTrial_time(GsonUtils.toJson(response));
                        PreferencesUtil.putInt("distancetime", response.getDistancetime());
                    }
                }, GoodsPayActivityGetTrialTimeError.INSTANCE);
    }

    /**
     * Reports a failed trial-time request through ErrorInfo.show, passing the sending_failed text.
     */
    static void _lambda$getTrial_time$12(ErrorInfo error) {
        error.show(R.string.sending_failed);
    }
}
