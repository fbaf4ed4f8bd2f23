/*
 * Hosts three AI image fragments behind a tab bar: text-to-image, image-to-image and image
 * upscale, each taken from its fragment's getInstance. initView adds them in the same order as the
 * three tab titles and passes both to the tab layout, which shows the chosen fragment in the
 * R.id.fl_change container. The back icon closes the activity.
 */
package com.alronix.camera.activity.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.activity.fragment.ImageToImageFragment;
import com.alronix.camera.activity.fragment.ImageUpscaleFragment;
import com.alronix.camera.activity.fragment.TextToImageFragment;
import com.alronix.camera.databinding.ActivitySdaiBinding;
import com.alronix.camera.utils.ScreenUtils;

import java.util.ArrayList;

public class SDAiActivity extends BaseActivity {

    private ActivitySdaiBinding mBinding;
    /**
     * Tab titles: the title at index i labels mFragments.get(i), so both lists must keep the same
     * length and order.
     */
    private String[] mTitles_2 = {"文生图", "头像生成", "老照片修复"};
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }

    @Override
    public View getLayoutView() {
        mBinding = ActivitySdaiBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void initView() {
        super.initView();
        mFragments.add(TextToImageFragment.getInstance());
        mFragments.add(ImageToImageFragment.getInstance());
        mFragments.add(ImageUpscaleFragment.getInstance());
        mBinding.tl2.setTabData(mTitles_2, this, R.id.fl_change, mFragments);

        mBinding.titleView.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        super.initData();
    }
}
