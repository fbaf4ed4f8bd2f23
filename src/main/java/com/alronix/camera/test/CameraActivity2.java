package com.alronix.camera.test;

import android.view.View;

import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.databinding.ActivityCamera2Binding;

/**
 * A test screen: the Camera2 preview of CameraSurfaceView, which opens the camera once its surface
 * has a size.
 */
public class CameraActivity2 extends BaseActivity {
    private ActivityCamera2Binding mBinding;

    @Override
    public View getLayoutView() {
        mBinding = ActivityCamera2Binding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
}
