/*
 * Shows a top-anchored dialog for switching a watermark on or off and for entering custom
 * watermark text, with both actions gated behind a login check and a membership check. Switch
 * changes are saved under the "watermark" preference and passed to a registered listener. The edit
 * button toggles a text entry area whose hint is the stored watermark name, and the submit button
 * hands non-empty trimmed text to the same listener. When the membership check fails, a message
 * dialog offers to open the purchase screen instead.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;

import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.activity.GoodsPayActivity;
import com.alronix.camera.databinding.WatermarkDialogBinding;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;

public class WatermarkDialog extends Dialog {

    /**
     * Only the single-argument constructor stores this; ShowMsgDialog uses it to build its message
     * dialog and to start the purchase activity.
     */
    private Context mContext;

    public WatermarkDialog(Context context) {
        super(context);
        mContext = context;
    }

    public WatermarkDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected WatermarkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Assigned in onCreate, so setWatermarkChecked and both setTitle methods need the dialog to
     * have been created first.
     */
    private WatermarkDialogBinding mInflate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before content is set, as the window feature call requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = WatermarkDialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());

        Window dialogWindow = this.getWindow();
        dialogWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.beauty_anim);

        mInflate.watermarkSwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Without a login the switch is forced back on; that setChecked fires this
                // listener again with isChecked true, which stops at this same check.
                if (!Utils.isLogin()) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.please_login);
                    mInflate.watermarkSwitch.getSwitch().setChecked(true);
                    return;
                }
                // A negative value from Utils.getDistance_Time counts as no membership. In that
                // case the switch and the stored "watermark" flag are reset to on and the hint to
                // the stored name, so the watermark stays on for non-members.
                if (Utils.getDistance_Time() < 0) {
                    ShowMsgDialog(Utils.getString(R.string.app_tip), "此功能需要开通会员");
                    mInflate.watermarkSwitch.getSwitch().setChecked(true);
                    //恢复默认水印
                    String watermark_name = PreferencesUtil.getString("watermark_name", GLApplication.getContext().getString(R.string.app_name));
                    mInflate.watermarkEdittext.setHint(watermark_name);
                    //恢复默认水印开关
                    PreferencesUtil.putBoolean("watermark", true);
                    return;
                }

                // Only past both checks does the switch label change, the new state get saved and
                // the listener hear about it.
                if (isChecked) {
                    mInflate.watermarkSwitch.setRightString(Utils.getString(R.string.on));
                } else {
                    mInflate.watermarkSwitch.setRightString(Utils.getString(R.string.off));
                }
                //保存水印开关
                PreferencesUtil.putBoolean("watermark", isChecked);

                if (mSeekBarChangeListener != null) {
                    mSeekBarChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });

        //展示水印编辑
        mInflate.editorWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.isLogin()) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.please_login);
                    return;
                }
                if (Utils.getDistance_Time() < 0) {
                    ShowMsgDialog(Utils.getString(R.string.app_tip), "此功能需要开通会员");
                    return;
                }
                // Each tap toggles the entry area; the hint is refreshed from the stored name only
                // when the area opens, falling back to the app name if none is saved.
                if (mInflate.watermarkLayout.getVisibility() == View.VISIBLE) {
                    mInflate.watermarkLayout.setVisibility(View.GONE);
                } else {
                    mInflate.watermarkLayout.setVisibility(View.VISIBLE);
                    String watermark_name = PreferencesUtil.getString("watermark_name", GLApplication.getContext().getString(R.string.app_name));
                    mInflate.watermarkEdittext.setHint(watermark_name);
                }
            }
        });

        //保存添加水印
        mInflate.watermarkSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and is refused with a toast;
                // this dialog does not save the text itself and only passes it to the listener.
                String watermark_name = mInflate.watermarkEdittext.getText().toString().trim();
                Loggers.i("WatermarkSubmit", "watermark_name: " + watermark_name);
                if (TextUtils.isEmpty(watermark_name)) {
                    ToastHelper.showNormalToast(GLApplication.getContext(), R.string.enter_watermark_add);
                } else {
                    if (mSeekBarChangeListener != null) {
                        mSeekBarChangeListener.WatermarkSubmit(watermark_name);
                    }
                }
            }
        });
    }


    /**
     * Goes through the switch, so when the state changes, the login and membership checks, the
     * saved flag and the listener all run as they would for a user tap.
     */
    public void setWatermarkChecked(boolean isChecked){
        mInflate.watermarkSwitch.getSwitch().setChecked(isChecked);
    }

    @Override
    public void setTitle(int title) {
        mInflate.watermarkTitle.setText(title);
    }

    public void setTitle(String str) {
        mInflate.watermarkTitle.setText(str);
    }

    public void setOnCheckedChangeListenerListener(CheckedChangeListener mShapeSetChangeListener) {
        this.mSeekBarChangeListener = mShapeSetChangeListener;
    }

    /**
     * One listener for both switch changes and submitted text; when it is null, neither is
     * reported.
     */
    public CheckedChangeListener mSeekBarChangeListener;

    public interface CheckedChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

        void WatermarkSubmit(String WatermarkSubmit);
    }

    public void ShowMsgDialog(String title, String msg) {
        // The message dialog is shown first and then wired: confirming opens GoodsPayActivity and
        // closes the message, while cancelling just closes it.
        MsgDialog msgDialog = new MsgDialog(mContext, title, msg);
        msgDialog.show();
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                GoodsPayActivity.launchActivity(mContext, GoodsPayActivity.class);
                msgDialog.cancel();
            }

            @Override
            public void onCancel() {
                msgDialog.cancel();
            }
        });
        msgDialog.setmTvCancelVisibility();
        msgDialog.setTvConfirm("去开通");
        msgDialog.setTvCancel(Utils.getString(R.string.cancel));
    }
}
