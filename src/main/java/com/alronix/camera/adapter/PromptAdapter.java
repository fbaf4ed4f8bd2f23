/*
 * Lists PromptBean entries as text rows, each showing the bean's act text. On selection, the row's
 * text color and background are switched. getSelectedItem returns the mLastSelected value kept by
 * BaseRecyclerAdapter.
 */
package com.alronix.camera.adapter;

import android.app.Activity;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.alronix.camera.R;
import com.alronix.camera.bean.PromptBean;

import java.util.List;

public class PromptAdapter extends BaseRecyclerAdapter<PromptBean> {

    private Activity mActivity;

    private int mPosition;

    public PromptAdapter(List<PromptBean> mData, Activity activity) {
        super(mData, R.layout.prompt_select);
        this.mData = mData;
        this.mActivity = activity;
    }

    public void setData(List<PromptBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, PromptBean ele) {
        Log.i("bindViewHolder", "item:" + ele);

        TextView tv = viewHolder.getViewById(R.id.prompt_text);
        ImageView iv = viewHolder.getViewById(R.id.prompt_icon);
        tv.setText(ele.getAct());
    }

    @Override
    protected void handleSelectedState(BaseViewHolder holder, PromptBean data, boolean isSelected) {
        Log.d("handleSelectedState", "onItemClick:" + isSelected);
        TextView tv = holder.getViewById(R.id.prompt_text);
        tv.setTextColor(isSelected ? mActivity.getResources().getColor(R.color.red) : mActivity.getResources().getColor(R.color.avatar_list_bg));

        TextView tvt = holder.getViewById(R.id.prompt_text);
        // This color is applied last to the same view, so the text ends up red when selected and
        // black otherwise.
        tvt.setTextColor(!isSelected ? mActivity.getResources().getColor(R.color.black) : mActivity.getResources().getColor(R.color.red));
        // Selected rows get selected_item_bg, and all others get dialog_bg.
        holder.setBackground(R.id.prompt_item, isSelected ? R.drawable.selected_item_bg : R.drawable.dialog_bg);
    }

    @Override
    protected int choiceMode() {
        return 1;//单选
    }

    /**
     * Returns the base class's mLastSelected field unchanged.
     */
    public int getSelectedItem() {
        return mLastSelected;
    }
}
