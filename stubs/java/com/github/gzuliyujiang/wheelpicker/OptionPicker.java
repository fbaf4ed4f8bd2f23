/* Stand-in for the AndroidPicker WheelPicker (not served by any registry here): a bottom dialog with the options; a tap picks one. */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;

import java.util.List;

public class OptionPicker extends Dialog {
    private final WheelView mWheelView;
    private OnOptionPickedListener mListener;

    public OptionPicker(Activity activity) {
        super(activity);
        mWheelView = new WheelView(activity);
        setContentView(mWheelView);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A tap on a row picks it and closes the dialog. The library's picker scrolls a wheel and
        // reports the pick only on its confirm button.
        mWheelView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.onOptionPicked(position, parent.getItemAtPosition(position));
            }
            dismiss();
        });
    }

    public void setData(List<?> data) {
        mWheelView.setData(data, 0);
    }

    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        mListener = listener;
    }

    public void setBackgroundResource(int resId) {
        mWheelView.setBackgroundResource(resId);
    }

    public WheelView getWheelView() {
        return mWheelView;
    }
}
