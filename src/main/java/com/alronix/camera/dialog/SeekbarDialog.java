/*
 * Shows a top-anchored, full-width dialog of eight seek bars (one for smoothing, one for
 * transparency, and six for the minimum and maximum H, S and V bounds) and relays their values to
 * one registered listener. The dialog listens to every bar itself. onProgressChanged tells the
 * bars apart by view id, updates the matching label and forwards the value, while touch start and
 * stop are passed through unchanged. Callers push values in through the float setters, which scale
 * them to the bars' integer progress, so a setter call and a drag both end up in the same
 * callback.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.alronix.camera.R;
import com.alronix.camera.databinding.SeekbarDialogBinding;
import com.alronix.camera.utils.Utils;

import java.math.BigDecimal;

public class SeekbarDialog extends Dialog implements SeekBar.OnSeekBarChangeListener {
    private String TAG = SeekbarDialog.class.getSimpleName();

    public SeekbarDialog(Context context) {
        super(context);
    }

    public SeekbarDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected SeekbarDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * View binding for the dialog layout; it stays null until onCreate runs, so none of the
     * setters below may be called before the dialog has been created.
     */
    private SeekbarDialogBinding mInflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title feature has to be requested before any content is set, which is why this call
        // comes ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = SeekbarDialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());

        Window dialogWindow = this.getWindow();
        // Clearing the decor background and padding and using MATCH_PARENT width lets the layout's
        // own background span the full screen width at the top.
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.beauty_anim);

        // All eight bars share this one listener, so every callback has to check which bar fired.
        mInflate.seekBar.setOnSeekBarChangeListener(this);
        mInflate.seekBar1.setOnSeekBarChangeListener(this);
        mInflate.seekHmin.setOnSeekBarChangeListener(this);
        mInflate.seekHmax.setOnSeekBarChangeListener(this);
        mInflate.seekSmin.setOnSeekBarChangeListener(this);
        mInflate.seekSmax.setOnSeekBarChangeListener(this);
        mInflate.seekVmin.setOnSeekBarChangeListener(this);
        mInflate.seekVmax.setOnSeekBarChangeListener(this);
    }


    /**
     * Scales a fraction to hundredths and truncates, so 0.5 becomes 50 and 0.257 becomes 25. When
     * the value differs from the current one, SeekBar reports it to onProgressChanged, which
     * updates the label and notifies the listener just as a drag would.
     */
    public void setSmooth(float progress) {
        mInflate.seekBar.setProgress((int) (progress * 100));
    }

    public void setTransparency(float progress) {
        mInflate.seekBar1.setProgress((int) (progress * 100));
    }

    public void setHMin(float progress) {
        mInflate.seekHmin.setProgress((int) (progress * 100));
    }

    public void setHMax(float progress) {
        mInflate.seekHmax.setProgress((int) (progress * 100));
    }

    public void setSMin(float progress) {
        mInflate.seekSmin.setProgress((int) (progress * 100));
    }

    public void setSMax(float progress) {
        mInflate.seekSmax.setProgress((int) (progress * 100));
    }

    public void setVMin(float progress) {
        mInflate.seekVmin.setProgress((int) (progress * 100));
    }

    public void setVMax(float progress) {
        mInflate.seekVmax.setProgress((int) (progress * 100));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int id = seekBar.getId();
        // Turns hundredths back into a fraction, so progress 37 gives 0.37.
        float rel_progress = Float.parseFloat(String.valueOf(BigDecimal.valueOf((float) progress / 100)));
        Log.i(TAG, "progress:" + rel_progress);
        // Each bar's id selects its own branch; with no listener registered, the labels still
        // update but the value goes nowhere else.
        if (id == mInflate.seekBar.getId()) {
            if (mBarProgressListener != null) {
                // The smoothing bar is the only one whose listener and label get the raw integer
                // progress instead of the fraction.
                mBarProgressListener.SmoothProgress(progress);
            }
            mInflate.textView.setText(Utils.getString(R.string.mixing_degree) + progress);
        }
        if (id == mInflate.seekBar1.getId()) {
            mInflate.textView1.setText(Utils.getString(R.string.color) + rel_progress);
            if (mBarProgressListener != null) {
                mBarProgressListener.TransparencyProgress(rel_progress);
            }
        }
        if (id == mInflate.seekHmin.getId()) {
            mInflate.textHmin.setText(" HSV_H_Min:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_HMinProgress(rel_progress);
            }
        }
        if (id == mInflate.seekHmax.getId()) {
            mInflate.textHmax.setText(" HSV_H_Max:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_HMaxProgress(rel_progress);
            }
        }
        if (id == mInflate.seekSmin.getId()) {
            mInflate.textSmin.setText(" HSV_S_Min:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_SMinProgress(rel_progress);
            }
        }
        if (id == mInflate.seekSmax.getId()) {
            mInflate.textSmax.setText(" HSV_S_Max:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_SMaxProgress(rel_progress);
            }
        }
        if (id == mInflate.seekVmin.getId()) {
            mInflate.textVmin.setText(" HSV_V_Min:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_VMinProgress(rel_progress);
            }
        }
        if (id == mInflate.seekVmax.getId()) {
            mInflate.textVmax.setText(" HSV_V_Max:" + rel_progress + "");
            if (mBarProgressListener != null) {
                mBarProgressListener.HSV_VMaxProgress(rel_progress);
            }
        }
    }

    /**
     * Touch start and stop are forwarded with the bar itself, so the listener can tell which bar
     * was grabbed or released.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (mBarProgressListener != null) {
            mBarProgressListener.onStartTrackingTouch(seekBar);
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (mBarProgressListener != null) {
            mBarProgressListener.onStopTrackingTouch(seekBar);
        }
    }

    /**
     * Single listener slot; a later call to setSeekBarProgressListener replaces the previous
     * listener, and null turns forwarding off.
     */
    public SeekBarProgressListener mBarProgressListener;

    public void setSeekBarProgressListener(SeekBarProgressListener mShapeSetChangeListener) {
        this.mBarProgressListener = mShapeSetChangeListener;
    }

    /**
     * SmoothProgress takes whole progress units, the other value callbacks take the fraction, and
     * the two touch callbacks take the bar.
     */
    public interface SeekBarProgressListener {
        void SmoothProgress(int progress);

        void TransparencyProgress(float progress);

        void onStopTrackingTouch(SeekBar seekBar);

        void onStartTrackingTouch(SeekBar seekBar);

        void HSV_HMinProgress(float progress);

        void HSV_HMaxProgress(float progress);

        void HSV_SMinProgress(float progress);

        void HSV_SMaxProgress(float progress);

        void HSV_VMinProgress(float progress);

        void HSV_VMaxProgress(float progress);
    }
}
