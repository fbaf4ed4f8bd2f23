/*
 * Shows a non-cancelable consent dialog in which two texts from the layout get clickable,
 * coloured, non-underlined ranges that open the user-services and privacy-policy screens. Each
 * range is found by searching the text for marker characters, so the span bounds follow whatever
 * wording the layout resources contain. Confirm is forwarded to the ItemOnClickListener only when
 * the checkbox is ticked; otherwise a toast asks for agreement. Cancel is forwarded
 * unconditionally, and neither button dismisses the dialog itself, which leaves closing it to the
 * listener.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alronix.camera.R;
import com.alronix.camera.activity.PrivacyPolicyActivity;
import com.alronix.camera.activity.UserServicesActivity;
import com.alronix.camera.utils.ToastHelper;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    /**
     * Kept so the span click handlers can launch the linked activities.
     */
    private Context mContext;
    private CheckBox mPath3;
    public ItemOnClickListener mItemOnClickListener;


    public PrivacyDialog(Context context) {
        super(context);
        mContext = context;
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected PrivacyDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features can no longer be requested once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.privacydialog);
        TextView path1 = findViewById(R.id.path1);
        TextView path2 = findViewById(R.id.path2);
        mPath3 = findViewById(R.id.path3);

        // The texts are read from the inflated views before they are replaced by spannable copies,
        // so the marker search runs on the resource wording.
        String path01 = path1.getText().toString();
        String path3 = mPath3.getText().toString();

        TextView prCancel = findViewById(R.id.pr_cancel);
        TextView prConfirm = findViewById(R.id.pr_confirm);
        prCancel.setOnClickListener(this);
        prConfirm.setOnClickListener(this);
        // Back press and outside taps won't close the dialog, so the user has to answer through
        // one of the two buttons.
        setCancelable(false);
        SpannableStringBuilder style = new SpannableStringBuilder(path01);
        // Each link covers the text between two markers: it starts one past the first occurrence
        // of the opening marker and ends, exclusively, at the first occurrence of the closing
        // marker. For example, with the markers at indexes 5 and 12, characters 6 to 11 become the
        // link. If a marker is missing, indexOf returns -1 and setSpan rejects the bounds with an
        // exception.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserServicesActivity.launchActivity(mContext);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, path01.indexOf("据") + 1, path01.indexOf("和"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPolicyActivity.launchActivity(mContext);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, path01.indexOf("和") + 1, path01.indexOf("来"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod routes touches on the text to the ClickableSpans; without it the
        // spans are drawn in colour but don't react to taps.
        path1.setMovementMethod(LinkMovementMethod.getInstance());
        path1.setText(style);

        SpannableStringBuilder style2 = new SpannableStringBuilder(path3);
        style2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                UserServicesActivity.launchActivity(mContext);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, path3.indexOf("读") + 1, path3.indexOf("和"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The second link in the checkbox label runs from just after the first separator marker to
        // the end of the text.
        style2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                PrivacyPolicyActivity.launchActivity(mContext);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor("#3072F6"));
                ds.setUnderlineText(false);
            }
        }, path3.indexOf("和") + 1, path3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        mPath3.setMovementMethod(LinkMovementMethod.getInstance());
        mPath3.setText(style2);


        getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
        getWindow().setGravity(Gravity.CENTER);


    }

    public interface ItemOnClickListener {
        void OnClickConfirm();

        void OnClickCancel();
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.mItemOnClickListener = itemOnClickListener;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pr_confirm:
                // This is the consent gate: while the box is unticked, confirm only shows a toast
                // and the listener is not called.
                if (!mPath3.isChecked()) {
                    ToastHelper.showNormalToast(R.string.agree);
                    return;
                }
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.OnClickConfirm();
                }
                break;
            case R.id.pr_cancel:
                if (mItemOnClickListener != null) {
                    mItemOnClickListener.OnClickCancel();
                }
                break;
        }
    }
}
