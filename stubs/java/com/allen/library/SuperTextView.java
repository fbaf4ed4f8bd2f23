/*
 * Stand-in for the SuperTextView library (not served by any registry here): a row with an icon
 * and texts at the left, texts in the centre, texts and an icon or a switch at the right, with the
 * setters, getters and click listeners the app uses. Each column has a top, a main and a bottom
 * text; a text shows only once it is set.
 */
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private final LinearLayout rightColumn;
    private final TextView leftTop, left, leftBottom;
    private final TextView centerTop, center, centerBottom;
    private final TextView rightTop, right, rightBottom;
    private final Switch switchView;

    public interface OnLeftImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnRightImageViewClickListener {
        void onClickListener(ImageView imageView);
    }

    public interface OnLeftTvClickListener {
        void onClickListener();
    }

    public interface OnRightTvClickListener {
        void onClickListener();
    }

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);

        leftIcon = icon(a.getResourceId(R.styleable.SuperTextView_sLeftIconRes, 0), padding);
        LinearLayout leftColumn = column(Gravity.START, padding);
        leftTop = text(leftColumn, null);
        left = text(leftColumn, a.getString(R.styleable.SuperTextView_sLeftTextString));
        leftBottom = text(leftColumn, null);

        LinearLayout centerColumn = column(Gravity.CENTER, 0);
        ((LayoutParams) centerColumn.getLayoutParams()).weight = 1;
        centerTop = text(centerColumn, null);
        center = text(centerColumn, a.getString(R.styleable.SuperTextView_sCenterTextString));
        center.setTextSize(17);
        centerBottom = text(centerColumn, null);

        rightColumn = column(Gravity.END, padding);
        rightTop = text(rightColumn, null);
        right = text(rightColumn, a.getString(R.styleable.SuperTextView_sRightTextString));
        rightBottom = text(rightColumn, null);
        rightIcon = icon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0), padding);

        switchView = new Switch(context);
        switchView.setVisibility(a.getInt(R.styleable.SuperTextView_sRightViewType, 0) == 1 ? VISIBLE : GONE);
        addView(switchView);
        a.recycle();
    }

    private ImageView icon(int resId, int padding) {
        ImageView view = new ImageView(getContext());
        view.setPadding(padding, padding, padding, padding);
        if (resId != 0) {
            view.setImageResource(resId);
        } else {
            view.setVisibility(GONE);
        }
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    private LinearLayout column(int gravity, int padding) {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(VERTICAL);
        column.setGravity(gravity | Gravity.CENTER_VERTICAL);
        column.setPadding(padding, 0, padding, 0);
        addView(column, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return column;
    }

    private TextView text(LinearLayout column, CharSequence value) {
        TextView view = new TextView(getContext());
        column.addView(view);
        set(view, value);
        return view;
    }

    private SuperTextView set(TextView view, CharSequence value) {
        view.setText(value);
        view.setVisibility(value == null || value.length() == 0 ? GONE : VISIBLE);
        return this;
    }

    public SuperTextView setLeftString(CharSequence text) {
        return set(left, text);
    }

    public SuperTextView setLeftTopString(CharSequence text) {
        return set(leftTop, text);
    }

    public SuperTextView setLeftBottomString(CharSequence text) {
        return set(leftBottom, text);
    }

    public SuperTextView setCenterString(CharSequence text) {
        return set(center, text);
    }

    public SuperTextView setCenterTopString(CharSequence text) {
        return set(centerTop, text);
    }

    public SuperTextView setCenterBottomString(CharSequence text) {
        return set(centerBottom, text);
    }

    public SuperTextView setRightString(CharSequence text) {
        return set(right, text);
    }

    public SuperTextView setRightTopString(CharSequence text) {
        return set(rightTop, text);
    }

    public SuperTextView setRightBottomString(CharSequence text) {
        return set(rightBottom, text);
    }

    public SuperTextView setCenterTextColor(int color) {
        center.setTextColor(color);
        return this;
    }

    public SuperTextView setLeftTextIsBold(boolean bold) {
        left.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SuperTextView setCenterTextIsBold(boolean bold) {
        center.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
        return this;
    }

    public SuperTextView setRightTextGravity(int gravity) {
        rightColumn.setGravity(gravity | Gravity.CENTER_VERTICAL);
        return this;
    }

    public ImageView getLeftIconIV() {
        leftIcon.setVisibility(VISIBLE);
        return leftIcon;
    }

    public ImageView getRightIconIV() {
        rightIcon.setVisibility(VISIBLE);
        return rightIcon;
    }

    public TextView getLeftTextView() {
        return left;
    }

    public TextView getCenterTextView() {
        return center;
    }

    public TextView getRightBottomTextView() {
        return rightBottom;
    }

    public Switch getSwitch() {
        return switchView;
    }

    public SuperTextView setLeftImageViewClickListener(OnLeftImageViewClickListener listener) {
        leftIcon.setOnClickListener(v -> listener.onClickListener(leftIcon));
        return this;
    }

    public SuperTextView setRightImageViewClickListener(OnRightImageViewClickListener listener) {
        rightIcon.setOnClickListener(v -> listener.onClickListener(rightIcon));
        return this;
    }

    public SuperTextView setLeftTvClickListener(OnLeftTvClickListener listener) {
        left.setOnClickListener(v -> listener.onClickListener());
        return this;
    }

    public SuperTextView setRightTvClickListener(OnRightTvClickListener listener) {
        right.setOnClickListener(v -> listener.onClickListener());
        return this;
    }
}
