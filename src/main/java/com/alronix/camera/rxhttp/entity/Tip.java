/*
 * Shows short text messages as a centered custom toast instead of the platform's default toast
 * look. Both convenience overloads end in show(String, int): one uses the short duration and the
 * other first turns a string resource into text. That method builds the toast on the application
 * context, centers it with no offset, and swaps in a view from createTextToastView. That view is a
 * padded frame with a rounded, slightly translucent light grey background holding black text,
 * sized through dp2px so spacing scales with screen density.
 */
package com.alronix.camera.rxhttp.entity;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alronix.camera.GLApplication;

/**
 * 吐司提示框
 */
public class Tip {

    /**
     * 显示文本(短时间显示)
     */
    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    /**
     * 显示文本(字符串资源)
     */
    public static void show(int resId) {
        show(GLApplication.getContext().getString(resId));
    }

    /**
     * 显示文本(自定义显示时长)
     */
    public static void show(String message, int duration) {
        Toast toast = new Toast(GLApplication.getContext());
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(createTextToastView(message));
        toast.show();
    }

    /**
     * 用TextView在android中创建一个Toast样式
     */
    private static View createTextToastView(String message) {
        // 设置背景(灰色透明)
        float radius = dp2px(6);
        // Eight values give an x and y radius for each of the four corners; the null inset and
        // inner radii make one solid rounded rectangle.
        RoundRectShape rr = new RoundRectShape(new float[]{radius, radius, radius, radius, radius, radius, radius, radius}, null, null);
        ShapeDrawable drawable = new ShapeDrawable(rr);
        // Alpha 225 out of 255 keeps the light grey fill slightly see-through.
        drawable.getPaint().setColor(Color.argb(225, 240, 240, 240));
        drawable.getPaint().setStyle(Paint.Style.FILL);
        drawable.getPaint().setAntiAlias(true);
        drawable.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
        // 设置根布局(帧布局)
        FrameLayout rootLayout = new FrameLayout(GLApplication.getContext());
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rootLayout.setPadding(dp2px(16), dp2px(12), dp2px(16), dp2px(12));
        rootLayout.setBackground(drawable);
        // 设置内容文本

        TextView messageView = new TextView(GLApplication.getContext());
        messageView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The single-argument setTextSize treats 15 as scaled pixels, so the text follows the
        // user's font size setting.
        messageView.setTextSize(15);
        messageView.setText(message);
        // Adds 4dp of extra space between lines on top of the normal spacing, which the multiplier
        // of 1 leaves unchanged.
        messageView.setLineSpacing(dp2px(4), 1);
        messageView.setTextColor(Color.BLACK);
        // 将文本添加到根布局
        rootLayout.addView(messageView);
        return rootLayout;
    }

    /**
     * dp转px
     */
    private static int dp2px(float dpValue) {
        float scale = GLApplication.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel; at density 2.75, 6dp gives
        // 16.5 + 0.5 = 17.0, so 17.
        return (int) (dpValue * scale + 0.5f);
    }
}
