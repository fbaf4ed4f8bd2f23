/*
 * Lists purchasable membership goods and restyles the chosen one. The base adapter calls
 * bindViewHolder for content and handleSelectedState for the highlight. Prices are shown in RMB
 * when the device language contains "zh" and in USD otherwise. Names come from string resources
 * chosen by goods id rather than from the data.
 */
package com.alronix.camera.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronix.camera.R;
import com.alronix.camera.bean.GoodsBean;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.Utils;

import java.util.List;

public class DetailRecyclerAdapter extends BaseRecyclerAdapter<GoodsBean.DataDTO> {
    private Activity mActivity;

    public DetailRecyclerAdapter(List<GoodsBean.DataDTO> data, Activity activity) {
        super(data, R.layout.detail_item);
        this.mData = data;
        this.mActivity = activity;
    }

    public void setData(List<GoodsBean.DataDTO> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected int choiceMode() {
        // Returns 1 as the choice mode the base adapter reads.
        return 1;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, GoodsBean.DataDTO item) {
        Loggers.d("bindViewHolder", "item:" + item);
        if (item != null) {
            // The language comes from the activity's current configuration locale; for example,
            // "zh" selects the RMB price.
            String val = mActivity.getResources().getConfiguration().locale.getLanguage();
            Loggers.i("val", "-------getResources-------------" + val);
            // intValue drops any fractional part before formatting, so a price of 9.90 is passed
            // on as 9.
            viewHolder.setText(R.id.goods_price, val.contains("zh") ? Utils.getString(R.string.rmb_) + Utils.BigDecimal_price(item.getPrice().intValue()) : Utils.getString(R.string.usd_) + Utils.BigDecimal_price(item.getPrice_usd().intValue()));
            Integer goods_id = item.getGoods_id();
            // Only ids 1 and 2 set a name; any other id leaves the name view as it was.
            if (goods_id == 1) {
                viewHolder.setText(R.id.goods_name, Utils.getString(R.string.seven_days_membership));
            }
            if (goods_id == 2) {
                viewHolder.setText(R.id.goods_name, Utils.getString(R.string.month_membership));
            }
        }
    }

    /**
     * Selected rows get white text, the vip_select icon and the select background. Unselected rows
     * get a black name, a red price, the plain icon and the default background.
     */
    @Override
    protected void handleSelectedState(BaseViewHolder viewHolder, GoodsBean.DataDTO data, boolean isSelected) {
        ((TextView) viewHolder.getViewById(R.id.goods_name)).setTextColor(isSelected ? mActivity.getResources().getColor(R.color.white) : mActivity.getResources().getColor(R.color.black));
        ((TextView) viewHolder.getViewById(R.id.goods_price)).setTextColor(isSelected ? mActivity.getResources().getColor(R.color.white) : mActivity.getResources().getColor(R.color.red));
        ((ImageView) viewHolder.getViewById(R.id.pay_item_icon)).setImageResource(isSelected ? R.mipmap.vip_select : R.mipmap.vip);
        viewHolder.setBackground(R.id.pay_item_detail, isSelected ? R.drawable.pay_item_select : R.drawable.control_filter_select);
    }
}
