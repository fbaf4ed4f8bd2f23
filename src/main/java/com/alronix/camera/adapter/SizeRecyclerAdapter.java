/*
 * Lists android.util.Size values as width-by-height labels. Selection is shown through text color
 * and background: a selected row gets white text on size_item_select, and other rows get
 * gray_black text on size_item_select_df.
 */
package com.alronix.camera.adapter;

import android.app.Activity;
import android.util.Size;
import android.widget.TextView;

import com.alronix.camera.R;
import com.ct.nettylibrary.Loggers;

import java.util.List;

public class SizeRecyclerAdapter extends BaseRecyclerAdapter<Size> {

    private Activity mActivity;


    public SizeRecyclerAdapter(List<Size> mData, Activity activity) {
        super(mData, R.layout.size_item);
        this.mData = mData;
        this.mActivity = activity;
    }

    public void setData(List<Size> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, Size ele) {
        Loggers.d("bindViewHolder", "item:" + ele);

        // A 1280 by 720 size is shown as "1280x720".
        viewHolder.setText(R.id.size_item, ele.getWidth()+"x"+ele.getHeight());
    }

    @Override
    protected void handleSelectedState(BaseViewHolder holder, Size data, boolean isSelected) {

        TextView tv = holder.getViewById(R.id.size_item);
        tv.setTextColor(mActivity.getResources().getColor(R.color.white));

        TextView tvt = holder.getViewById(R.id.size_item);
        // This call comes after the white color above on the same view, so it sets the final
        // color.
        tvt.setTextColor(!isSelected ? mActivity.getResources().getColor(R.color.gray_black) : mActivity.getResources().getColor(R.color.white));
        holder.setBackground(R.id.size_item, isSelected ? R.drawable.size_item_select : R.drawable.size_item_select_df);
    }

    @Override
    protected int choiceMode() {
        return 1;//单选
    }
}
