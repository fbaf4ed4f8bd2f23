/*
 * Binds menu entries, each shown as an icon above its name text, and holds a long-click flag and a
 * selected position for callers to set and read back.
 */
package com.alronix.camera.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alronix.camera.R;
import com.alronix.camera.bean.MainBean;

public class MainAdapter extends BaseQuickAdapter<MainBean, BaseViewHolder> {
    public boolean isLongClick;
    private Context mContext;
    /**
     * -1 means no position is selected.
     */
    private int SelectedPosition = -1;

    public MainAdapter(Context context) {
        super(R.layout.item_main);
        mContext = context;

    }

    @Override
    protected void convert(BaseViewHolder holder, MainBean albumItem) {
        TextView mainItem = holder.getView(R.id.main_item);
        Drawable nav_up = mContext.getResources().getDrawable(albumItem.getIcon());
        // setCompoundDrawables draws only drawables that have bounds, so the icon is first sized
        // to its minimum width and height.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mainItem.setCompoundDrawables(null, nav_up, null, null);
        mainItem.setText(albumItem.getName());
    }

    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setSelectedPosition(int selectedPosition){
        // Triggers a full rebind of every row.
        this.SelectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition(){
        return SelectedPosition;
    }
}
