package com.alronix.camera.activity;

import android.view.View;

import com.alronix.camera.databinding.ActivityRobotBinding;
import com.alronix.camera.rxhttp.entity.HttpUtils;

/**
 * The AI assistant's web page, opened from the home screen's tile, on the X5 WebView.
 */
public class RobotActivity extends BaseActivity {
    private ActivityRobotBinding mBinding;

    @Override
    public View getLayoutView() {
        mBinding = ActivityRobotBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        mBinding.title.setLeftImageViewClickListener(imageView -> finish());
    }

    @Override
    public void initData() {
        mBinding.forumContext.getSettings().setJavaScriptEnabled(true);
        mBinding.forumContext.loadUrl(HttpUtils.robot);
    }
}
