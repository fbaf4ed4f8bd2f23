/*
 * Shows a full-width, transparent dialog anchored to the top of the screen, with one seek bar and
 * one on/off switch for the beauty setting. Both controls report to a single
 * SeekBarChangeListener. onCreate inflates the view binding and wires the controls, and the switch
 * also saves its state under "beautyswitch" and updates its right-hand label. setProgress,
 * setbeautyChecked and both setTitle overloads write into the binding, so they work only after
 * onCreate has run, which for a Dialog happens when it is first shown.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alronix.camera.R;
import com.alronix.camera.databinding.BeautyDialogBinding;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

/**
 * 美颜
 * Beauty
 */
public class BeautyDialog extends Dialog {
    /**
     * Also set by setOnSeekBarChangeListener. It is read when each event fires, so it can be set
     * before or after the dialog is shown, and null means events are ignored.
     */
    public SeekBarChangeListener mSeekBarChangeListener;
    private BeautyDialogBinding mInflate;

    public BeautyDialog(@NonNull Context context) {
        super(context);
    }

    public BeautyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BeautyDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置参数
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested before super.onCreate and setContentView because a
        // Window feature cannot be requested once content has been added.
        super.onCreate(savedInstanceState);
        mInflate = BeautyDialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());
        Window window = getWindow();
        // A transparent decor background, together with the zero decor padding set below, lets the
        // inflated layout span the full width with no frame around it.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.gravity = Gravity.TOP;
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(mParams);
        window.setWindowAnimations(R.style.beauty_anim);//设置窗口弹出动画
        mInflate.beautySeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Every progress change is forwarded, including changes made from code through
                // setProgress, where fromUser is false.
                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onProgressChanged(seekBar, progress, fromUser);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // This runs for user taps and also for setbeautyChecked whenever the state actually
        // changes, so an update from code also rewrites the preference and notifies the listener.
        mInflate.beautySwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mInflate.beautySwitch.setRightString(Utils.getString(R.string.on));
                } else {
                    mInflate.beautySwitch.setRightString(Utils.getString(R.string.off));
                }
                // The preference is written before the listener is called, so the listener can
                // already read the new value from PreferencesUtil.
                PreferencesUtil.putBoolean("beautyswitch", isChecked);
                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    //设置进度
    public void setProgress(int progress) {
        // mInflate is assigned only in onCreate, so calling this before the dialog has been
        // created throws a NullPointerException.
        mInflate.beautySeekbar.setProgress(progress);
    }

    //更新开关
    public void setbeautyChecked(boolean isChecked) {
        // The same onCreate precondition as setProgress applies. setChecked fires the switch
        // listener only when the value differs from the current state.
        mInflate.beautySwitch.getSwitch().setChecked(isChecked);
    }

    /**
     * Overrides Dialog.setTitle to write into the layout's own title view, because the window
     * title bar was removed with FEATURE_NO_TITLE.
     */
    @Override
    public void setTitle(int titleId) {
        mInflate.beautyTitle.setText(titleId);
    }

    public void setTitle(String title) {
        mInflate.beautyTitle.setText(title);
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener seekBarChangeListener) {
        mSeekBarChangeListener = seekBarChangeListener;
    }

    /**
     * One callback type covers both controls: progress from the seek bar and checked state from
     * the switch.
     */
    public interface SeekBarChangeListener {
        void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
    }
}
