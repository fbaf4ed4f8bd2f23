/*
 * A two-button message dialog: the constructor supplies the title and content, and onCreate
 * inflates the layout, fills in the texts and wires both buttons to one click handler. That
 * handler first dismisses the dialog and then forwards to the registered confirm or cancel
 * callback. The view fields are assigned only in onCreate, so getTvContent and the visibility,
 * alignment and label setters work only after the dialog has been shown; before that the fields
 * are null and the setters throw NullPointerException.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alronix.camera.R;

public class MsgDialog
        extends Dialog {

    private OnClickListener mOnClickListener;
    private TextView mTvConfirm;
    private TextView mTvCancel;
    /**
     * These placeholder texts remain only when the dialog is built through the theme or cancelable
     * constructors, which don't set a title or content.
     */
    private String mContent = "content";
    private String mTitle = "title";
    private static final String CONFIRM = "confirm";
    private static final String CANCEL = "cancel";
    private TextView tv_content;


    public MsgDialog(Context context, String title, String content) {
        super(context);
        mTitle = title;
        mContent = content;
    }

    public MsgDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MsgDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_msg);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying, so a callback that opens another dialog or finishes
                // the activity runs after this one is gone. With no listener set, either button
                // just closes the dialog.
                dismiss();
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        if (mOnClickListener != null) {
                            mOnClickListener.onConfirm();
                        }
                        break;
                    case R.id.tv_cancel:
                        if (mOnClickListener != null) {
                            mOnClickListener.onCancel();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        tv_content = findViewById(R.id.tv_content);
        tv_content.setText(mContent);
        ((TextView) findViewById(R.id.tv_title)).setText(mTitle);
        mTvConfirm = findViewById(R.id.tv_confirm);
        // Both button labels are overwritten here from string resources, so labels passed to
        // setTvConfirm or setTvCancel only stick when set after the dialog is shown.
        mTvConfirm.setText(R.string.confirm);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvCancel.setText(R.string.cancel);
        mTvConfirm.setOnClickListener(onClickListener);
        mTvCancel.setOnClickListener(onClickListener);
        // Clears the window's default background and padding, so only the layout's own drawing is
        // visible and it reaches the window edges.
        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().getDecorView().setPadding(0,0,0,0);
    }


    public TextView getTvContent() {
        return tv_content;
    }

    /**
     * Both visibility helpers also centre the content text as a side effect.
     */
    public void setmTvCancelVisibility() {
        tv_content.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTvCancel.setVisibility(View.VISIBLE);
    }

    public void setTvCancelGONE() {
        tv_content.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        mTvCancel.setVisibility(View.GONE);
    }

    /**
     * The argument goes straight to setTextAlignment, so it must be one of the
     * View.TEXT_ALIGNMENT_* values whatever the parameter is called.
     */
    public void setContentGravity(int TEXT_ALIGNMENT_CENTER) {
        tv_content.setTextAlignment(TEXT_ALIGNMENT_CENTER);

    }

    public void setContentGravity() {
        tv_content.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

    }

    public interface OnDismissListener {
        void onDismiss();
    }

    public void setTvConfirm(String msg){
        mTvConfirm.setText(msg);
    }

    public void setTvCancel(String msg){
        mTvCancel.setText(msg);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Inside this class this name hides DialogInterface.OnClickListener, so setOnClickListener
     * takes this two-method type and not the framework one.
     */
    public interface OnClickListener {
        void onConfirm();

        void onCancel();
    }
}
