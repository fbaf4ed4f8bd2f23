/* Stand-in for the AndroidPicker WheelPicker (not served by any registry here): the list the options are picked from. */
package com.github.gzuliyujiang.wheelview.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

public class WheelView extends ListView {
    private int mSelectedTextColor = 0xFF000000;
    private int mSelected;

    public WheelView(Context context) {
        super(context);
    }

    public void setData(List<?> data, int selected) {
        mSelected = selected;
        setAdapter(new ArrayAdapter<Object>(getContext(), android.R.layout.simple_list_item_1, (List<Object>) data) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Only the row passed to setData is coloured, and it stays coloured. The library
                // colours whichever item is centred as the wheel scrolls.
                if (position == mSelected) {
                    view.setTextColor(mSelectedTextColor);
                }
                return view;
            }
        });
    }

    /** The colour of the lines between the options. */
    public void setIndicatorColor(int color) {
        setDivider(new ColorDrawable(color));
        setDividerHeight(2);
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        invalidateViews();
    }
}
