/*
 * Shows the user's orders as a paged list with pull-to-refresh and load-more, and opens a detail
 * screen for a tapped order. getLayoutView creates the binding that initView then uses, so it must
 * run first. Refresh sets mPage back to 1 and empties mDataBeans, and load-more raises mPage. Both
 * then call getOrder. Its reply arrives on the main thread, is appended to mDataBeans and is
 * handed to the adapter through setData. The adapter was also built from mDataBeans.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alronix.camera.R;
import com.alronix.camera.adapter.BaseRecyclerAdapter;
import com.alronix.camera.adapter.OrderRecyclerAdapter;
import com.alronix.camera.bean.OrderBean;
import com.alronix.camera.databinding.ActivityOrderBinding;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.Tip;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OrderActivity extends BaseActivity {

    /**
     * Log tag used by every Loggers call here.
     */
    String TAG = OrderActivity.class.getSimpleName();
    private ActivityOrderBinding mOrderBinding;
    private OrderRecyclerAdapter mRecyclerAdapter;
    /**
     * Rows gathered across pages: cleared on refresh, extended by each accepted reply, then passed
     * to the adapter.
     */
    ArrayList<OrderBean.DataBean> mDataBeans = new ArrayList<>();
    /**
     * Page requested from the server, starting at 1. The reply callback compares the current
     * value, not the page argument, with the server's page count.
     */
    private int mPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }


    @Override
    public View getLayoutView() {
        // Kept in a field because initView and the listeners reach their views through it.
        mOrderBinding = ActivityOrderBinding.inflate(getLayoutInflater());
        return mOrderBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mOrderBinding.titleView.setLeftImageViewClickListener(v -> finish());
        mOrderBinding.refreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.colorPrimary));
        mOrderBinding.refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲 样式
        // Starts the refresh animation as the screen opens; the refresh listener below is what
        // requests page 1.
        mOrderBinding.refreshLayout.autoRefresh();
        mOrderBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting the page and clearing the rows before the request makes the reply
                // replace the list rather than extend it.
                mPage = 1;
                mDataBeans.clear();
                getOrder(mPage);
                // Closes the spinner after a fixed 1000 ms, whether or not the network reply has
                // arrived.
                refreshlayout.finishRefresh(1000);
            }
        });
        mOrderBinding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advances before the request. For example, going from 2 to 3 when the server
                // reports 2 pages makes getOrder reject the reply with a no-more-data tip.
                mPage++;
                getOrder(mPage);
                refreshlayout.finishLoadMore(1000);
            }
        });
        mOrderBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerAdapter = new OrderRecyclerAdapter(mDataBeans, this);
        mOrderBinding.recyclerView.setAdapter(mRecyclerAdapter);
        Loggers.d(TAG, "onItemClick111:");
        mRecyclerAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderBean.DataBean>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<OrderBean.DataBean> adapter, View view, int position) {
                // Sends the tapped order as a Parcelable under "order_item", which
                // OrderInfoActivity reads back in onResume.
                OrderBean.DataBean item = adapter.getItem(position);
                Loggers.d(TAG, "onItemClick:" + position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("order_item", item);
                launchActivity(OrderActivity.this, OrderInfoActivity.class, bundle);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();

    }

    private void getOrder(int page) {
        // Sends the stored uid and token, or "0" when either is absent, plus the page.
        // RxLife.toMain delivers the parsed list on the main thread, tied to this activity's
        // lifecycle.
        RxHttp.get(HttpUtils.getOrderInfo).add("uid", PreferencesUtil.getString("uid", "0"))
                .add("token", PreferencesUtil.getString("token", "0"))
                .add("page", page).asParser(new ResponseParser<List<OrderBean.DataBean>>() {
        }).to(RxLife.toMain(this))

                .subscribe(o -> {
                    Loggers.d(TAG, "getGoodsList:" + o);
                    // A code other than 200, or missing data or page count, shows the same
                    // no-order tip and leaves the list unchanged.
                    if (o.getCode() != 200 || o.getData() == null || o.getPages() == null) {
                        Tip.show(R.string.no_order_information);
                    } else {
                        if (mPage == 0) {
                            mDataBeans.clear();
                            mDataBeans.addAll(o.getData());
                        } else {
                            Integer data_page = o.getPages();
                            Loggers.d(TAG, "data_page:" + mPage + "---" + data_page);
                            // For example, mPage 3 with 2 pages shows the tip, and the return
                            // skips both addAll and setData.
                            if (mPage > data_page) {//没有数据了
                                Tip.show(R.string.no_more_data);
                                return;
                            }
                            mDataBeans.addAll(o.getData());
                        }
                        mRecyclerAdapter.setData(mDataBeans);
                    }
                }, OrderActivityGetOrderError.INSTANCE);
    }

    /**
     * Failure handler that shows a generic sending-failed message; being static, it holds no
     * activity reference.
     */
    static void onGetOrderError(ErrorInfo errorInfo) {
        errorInfo.show(R.string.sending_failed);
    }
}
