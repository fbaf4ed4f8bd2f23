/*
 * Pages through a list of file paths with a ViewPager, creating a new zoomable PhotoView for each
 * page and removing it when the page goes away. setData swaps the list. Because getItemPosition
 * returns POSITION_NONE, notifyDataSetChanged rebuilds every page instead of keeping the old ones.
 * With no list set, the count is 0.
 */
package com.alronix.camera.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.alronix.camera.view.PhotoView;

import java.util.List;

public class ViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    private List<String> mZdataBeans;

    private Activity mActivity;

    public ViewPagerAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setData(List<String> zdata) {
        mZdataBeans = zdata;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;

        // Before setData, the count is 0, so instantiateItem never runs against a null list.
        if (mZdataBeans != null) {
            count = mZdataBeans.size();
        }
        return count;
    }

    /**
     * 设置一个view,作为page的档案
     */
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PhotoView vp_iv = new PhotoView(mActivity);
        String zdataBean = mZdataBeans.get(position);
        Log.i("zdataBean", "zdataBean," + mZdataBeans + "---:" + position + "---:");

        Glide.with(mActivity).load("file:///" + zdataBean).into(vp_iv);

        vp_iv.enable();
        vp_iv.enableRotate();
        container.addView(vp_iv);
        // The view itself is the page's key object: isViewFromObject compares it by identity, and
        // destroyItem removes it.
        return vp_iv;
    }

    /**
     * 移除不再显示的页面
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        return super.getPageWidth(position);
    }

    /**
     * 刷新的操作
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Reporting every page as gone makes the ViewPager destroy and recreate all pages after a
        // data change.
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 and 2 and above all get the first title; only position 1 gets the second.
        if (position == 0) {
            return "计时训练";
        } else if (position == 1) {
            return "计次训练";
        } else {
            return "计时训练";
        }
    }

    /**
     * 用作判断是否来自一个对象
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
