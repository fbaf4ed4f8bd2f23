/*
 * Shows payment details for one order passed in by the list screen, querying its current state
 * from the server on each pull-to-refresh. onResume copies the order from the intent extras into
 * dataBean. The refresh listener set in initData posts that order's out_trade_no and fills the
 * detail rows from the reply. The detail layout starts hidden in initView and is shown only after
 * a reply with code 200 and data. Trade state and payment channel (auth_code) decide which rows
 * appear, the currency prefix and how the payment time is formatted.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.view.View;

import com.alronix.camera.R;
import com.alronix.camera.bean.OrderBean;
import com.alronix.camera.databinding.ActivityOrderInfoBinding;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.CodeTip;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import rxhttp.wrapper.param.RxHttp;

public class OrderInfoActivity extends BaseActivity {

    private final static String TAG = OrderInfoActivity.class.getSimpleName();
    private ActivityOrderInfoBinding mOrderInfoBinding;
    /**
     * Order read from the "order_item" extra; while it is null, a refresh sends no query.
     */
    private OrderBean.DataBean dataBean;
    /**
     * Taken from the "merchant" extra, which getBoolean returns as false when the key is absent.
     */
    private boolean isMerchant = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }


    @Override
    public View getLayoutView() {
        mOrderInfoBinding = ActivityOrderInfoBinding.inflate(getLayoutInflater());
        return mOrderInfoBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so returning to this screen picks up the launching intent's
        // order each time.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            dataBean = (OrderBean.DataBean) bundle.get("order_item");
            isMerchant = bundle.getBoolean("merchant");
        }
    }


    @Override
    public void initView() {
        super.initView();
        // Hidden until a successful reply has filled the rows.
        mOrderInfoBinding.layout.setVisibility(View.GONE);
        mOrderInfoBinding.titleView.setLeftImageViewClickListener(v -> finish());

    }

    @Override
    public void initData() {
        super.initData();
        mOrderInfoBinding.titleView.setLeftImageViewClickListener(v -> finish());

        mOrderInfoBinding.refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.colorPrimary));
        mOrderInfoBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        // Starts the refresh animation on open; the listener below is what posts the query.
        mOrderInfoBinding.refreshLayout.autoRefresh();
        mOrderInfoBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // With no order there is nothing to query, but the spinner is still closed
                // afterwards.
                if (dataBean != null) {
                    getOrderInfo(dataBean);
                }
                refreshlayout.finishRefresh(1000);
            }
        });
        mOrderInfoBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // There is nothing to page here, so load-more only closes the footer after 1000
                // ms.
                refreshlayout.finishLoadMore(1000);
            }
        });
    }

    /**
     * Posts a form with the stored uid and token (or "0"), result 0 and the order number. It
     * parses the reply into a single order row and lays that row out on the main thread.
     */
    private void getOrderInfo(OrderBean.DataBean bean) {
        /**
         * 1、向服务端发送订单号;
         * 2、返回订单的支付状态
         */
        RxHttp.postForm(HttpUtils.wxplayresult).add("uid", PreferencesUtil.getString("uid", "0"))
                .add("token", PreferencesUtil.getString("token", "0"))
                .add("result", 0)
                .add("out_trade_no", bean.getOut_trade_no()).asParser(new ResponseParser<OrderBean.DataBean>() {
        }).to(RxLife.toMain(this))
                .subscribe(data -> {
                    Loggers.i(TAG, "getGoodsList:" + GsonUtils.toJson(data));
                    // The outer reply carries the code; the order row itself comes from getData
                    // and may be null.
                    OrderBean.DataBean dataBean = data.getData();
                    // RxLife.toMain already delivers on the main thread, where runOnUiThread runs
                    // the block at once.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (dataBean != null && data.getCode() == 200) {
                                // Filled only when the state is SUCCESS. Otherwise WeChat leaves
                                // the payment time unset, and Alipay and PayPal set it to this
                                // empty value while the row is hidden.
                                String time_end = "";
                                // SUCCESS shows the paid-order rows and hides the creation time.
                                // Any other state fills the creation time and hides the paid rows.
                                if (dataBean.getTrade_state().equals("SUCCESS")) {
                                    // Shown again, in case an earlier unpaid answer hid them.
                                    mOrderInfoBinding.effectiveTime.setVisibility(View.VISIBLE);
                                    mOrderInfoBinding.expireTime.setVisibility(View.VISIBLE);
                                    mOrderInfoBinding.timeEns.setVisibility(View.VISIBLE);
                                    mOrderInfoBinding.transactionId.setVisibility(View.VISIBLE);
                                    mOrderInfoBinding.bankType.setVisibility(View.VISIBLE);
                                    // Effective and expire timestamps are formatted for display
                                    // through Utils.getTimes.
                                    mOrderInfoBinding.effectiveTime.setRightString(Utils.getTimes(dataBean.getEffective_time()));
                                    mOrderInfoBinding.expireTime.setRightString(Utils.getTimes(dataBean.getExpire_time()));
                                    mOrderInfoBinding.transactionId.setRightString(dataBean.getTransaction_id());
                                    //创建时间
                                    mOrderInfoBinding.timeStart.setVisibility(View.GONE);
                                    mOrderInfoBinding.bankType.setRightString(dataBean.getBank_type());
                                    time_end = dataBean.getTime_end();
                                } else {
                                    mOrderInfoBinding.timeStart.setRightString(Utils.getTimes(dataBean.getCrea_time()));
                                    mOrderInfoBinding.effectiveTime.setVisibility(View.GONE);
                                    mOrderInfoBinding.expireTime.setVisibility(View.GONE);
                                    mOrderInfoBinding.timeEns.setVisibility(View.GONE);
                                    mOrderInfoBinding.transactionId.setVisibility(View.GONE);
                                    mOrderInfoBinding.bankType.setVisibility(View.GONE);
                                }
                                mOrderInfoBinding.outTradeNo.setRightString(dataBean.getOut_trade_no());
                                // CodeTip maps the raw trade state to display text.
                                mOrderInfoBinding.tradeState.setRightString(CodeTip.TradeState(dataBean.getTrade_state()));
                                // 1 shows the seven-day membership and 2 the month membership; any
                                // other value leaves the product name as it was.
                                Integer auth_code_type = dataBean.getAuth_code_type();
                                if (auth_code_type == 1) {
                                    mOrderInfoBinding.productName.setRightString(Utils.getString(R.string.seven_days_membership));
                                }
                                if (auth_code_type == 2) {
                                    mOrderInfoBinding.productName.setRightString(Utils.getString(R.string.month_membership));
                                }
                                mOrderInfoBinding.productType.setRightString(CodeTip.Merch_type(dataBean.getAuth_code_type()));
                                mOrderInfoBinding.layout.setVisibility(View.VISIBLE);
                                // A null auth_code counts as WeChat. A name other than the three
                                // checked leaves pay type, payment time and fee unset.
                                String auth_code = dataBean.getAuth_code();
                                if (auth_code == null || auth_code.equals("Wechat")) {
                                    mOrderInfoBinding.payType.setRightString(getString(R.string.wechat_pay));
                                    if (dataBean.getTrade_state().equals("SUCCESS")) {
                                        // For WeChat, time_end is parsed into a Date and
                                        // reformatted from its epoch millis. Alipay and PayPal
                                        // show time_end as received.
                                        mOrderInfoBinding.timeEns.setRightString(Utils.getTimes(Utils.strToDates(time_end).getTime()));
                                    }
                                    // The fee goes through Utils.BigDecimal_price with an RMB
                                    // prefix; PayPal below uses a USD prefix instead.
                                    mOrderInfoBinding.totalFee.setRightString(Utils.getString(R.string.rmb_) + Utils.BigDecimal_price(dataBean.getTotal_fee()));
                                } else if (auth_code.equals("Alipay")) {
                                    mOrderInfoBinding.payType.setRightString(getString(R.string.alipay));
                                    mOrderInfoBinding.timeEns.setRightString(time_end);
                                    mOrderInfoBinding.totalFee.setRightString(Utils.getString(R.string.rmb_) + Utils.BigDecimal_price(dataBean.getTotal_fee()));

                                } else if (auth_code.equals("Paypal")) {
                                    mOrderInfoBinding.payType.setRightString(getString(R.string.paypal));
                                    mOrderInfoBinding.timeEns.setRightString(time_end);
                                    mOrderInfoBinding.totalFee.setRightString(Utils.getString(R.string.usd_) + Utils.BigDecimal_price(dataBean.getTotal_fee()));

                                }
                            } else {
                                // Also reached when data is present but the code is not 200; the
                                // layout keeps whatever state it already had.
                                Tip.show(R.string.no_order_information);
                            }
                        }
                    });

                }, OrderInfoActivityGetOrderInfoError.INSTANCE);
    }

    /**
     * Failure handler that shows a generic sending-failed message; being static, it keeps no
     * activity reference.
     */
    static void onGetOrderInfoError(ErrorInfo errorInfo) {
        errorInfo.show(R.string.sending_failed);
    }

}
