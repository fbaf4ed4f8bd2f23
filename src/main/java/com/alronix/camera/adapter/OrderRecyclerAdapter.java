/*
 * Fills one SuperTextView per order row with a membership label, a product image, the start time,
 * the decoded user name, and either the paid amount or a trade-state message. BaseRecyclerAdapter
 * calls bindViewHolder to fill rows and handleSelectedState on selection changes, and choiceMode
 * reports the selection mode to it. setData replaces the list and redraws every row.
 */
package com.alronix.camera.adapter;

import android.app.Activity;
import android.view.Gravity;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.alronix.camera.R;
import com.alronix.camera.bean.OrderBean;
import com.alronix.camera.utils.CodeTip;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.Utils;

import java.util.List;

public class OrderRecyclerAdapter extends BaseRecyclerAdapter<OrderBean.DataBean> {

    private Activity mActivity;

    public OrderRecyclerAdapter(List<OrderBean.DataBean> mData, Activity activity) {
        super(mData, R.layout.order_item);
        this.mData = mData;
        this.mActivity = activity;
    }

    public void setData(List<OrderBean.DataBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, OrderBean.DataBean ele) {
        Loggers.i("bindViewHolder", "item:" + ele);
        if (ele != null) {
            SuperTextView superTextView = viewHolder.getViewById(R.id.order_supertextview);
            // Only codes 1 and 2 set a label; any other value leaves the left string as it is.
            Integer type = ele.getAuth_code_type();
            if (type == 1) {
                superTextView.setLeftString(Utils.getString(R.string.seven_days_membership));
            }
            if (type == 2) {
                superTextView.setLeftString(Utils.getString(R.string.month_membership));
            }
            // The order image is resized to 150x150 pixels before it goes into the left icon.
            RequestBuilder rb = Glide.with(mActivity).load(ele.getOrder_image()).override(150, 150);
            rb.into(superTextView.getLeftIconIV());
            superTextView.setRightTextGravity(Gravity.RIGHT);
            superTextView.getRightBottomTextView().setGravity(Gravity.RIGHT);
            superTextView.setLeftTextIsBold(true);
            // The start time string is parsed into a Date by strToDates, turned into milliseconds,
            // formatted by getTimes, and appended after the order-time label.
            superTextView.setRightTopString(Utils.getString(R.string.order_time) + Utils.getTimes(Utils.strToDates(ele.getTime_start()).getTime()));
            String userName = ele.getUser_name();
            if (userName != null) {

                // The stored name is Base64-encoded and decoded for display. The bottom line gets
                // a single space, while a null name only clears the top line.
                superTextView.setLeftTopString(Utils.Base64DecodeToString(userName));
                superTextView.setLeftBottomString(" ");
            } else {
                superTextView.setLeftTopString("");
            }

            // The fee is formatted once here and then used by both currency branches.
            String str = Utils.BigDecimal_price(ele.getTotal_fee());
            // Only the exact state "SUCCESS" shows an amount; every other state is turned into a
            // message by CodeTip.TradeState.
            if (ele.getTrade_state().equals("SUCCESS")) {
                //如果是paypal 付款需要显示 $符号
                String code = ele.getAuth_code();
                // The null check runs first, and the match is exact and case-sensitive, so any
                // other code gets the RMB prefix.
                if (code != null && code.equals("Paypal")) {
                    superTextView.setRightBottomString(Utils.getString(R.string.actual_payment) + Utils.getString(R.string.usd_) + str);
                } else {
                    superTextView.setRightBottomString(Utils.getString(R.string.actual_payment) + Utils.getString(R.string.rmb_) + str);
                }
            } else {
                superTextView.setRightBottomString(CodeTip.TradeState(ele.getTrade_state()));
            }
            // A new listener wrapping this holder is set on each bind.
            superTextView.setOnClickListener(new InnerItemViewClickListener(viewHolder));
        }

    }

    @Override
    protected void handleSelectedState(BaseViewHolder holder, OrderBean.DataBean data, boolean isSelected) {
        // Selection only logs; the row's look does not change.
        Loggers.i("handleSelectedState", "onItemClick:" + isSelected);
    }

    @Override
    protected int choiceMode() {
        return 1;//单选
    }
}
