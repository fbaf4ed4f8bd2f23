/*
 * Shows a list of plain strings through the shared recycler base adapter, one per row in
 * item_name. Null entries leave the row untouched, and selection has no visual effect.
 */
package com.alronix.camera.adapter;

import android.app.Activity;

import com.alronix.camera.R;
import com.ct.nettylibrary.Loggers;

import java.util.List;

public class MainItemRecyclerAdapter extends BaseRecyclerAdapter<String> {
    private Activity mActivity;

    public MainItemRecyclerAdapter(List<String> data, Activity activity) {
        super(data, R.layout.main_item);
        this.mData = data;
        this.mActivity = activity;

    }

    public void setData(List<String> data) {
        // Replaces the list reference outright and refreshes all rows.
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    protected int choiceMode() {
        // Returns 1 as the choice mode read by the base adapter.
        return 1;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder viewHolder, String item) {
        Loggers.d("bindViewHolder", "item:" + item);
        if (item != null) {
            viewHolder.setText(R.id.item_name, item);
        }
    }

    @Override
    protected void handleSelectedState(BaseViewHolder viewHolder, String data, boolean isSelected) {

    }
}
