/* Stand-in for the AndroidPicker WheelPicker (not served by any registry here): hears the picked option. */
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onOptionPicked(int position, Object item);
}
