package com.alronix.camera.test;

import android.view.View;

import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.databinding.ActivityCamera4Binding;

/**
 * A test screen: the Camera2 preview of Camera4SurfaceView under the camera controls' layout.
 */
public class CameraActivity4 extends BaseActivity {
    private ActivityCamera4Binding mBinding;

    @Override
    public View getLayoutView() {
        mBinding = ActivityCamera4Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        mBinding.back.setOnClickListener(v -> finish());
    }
}
