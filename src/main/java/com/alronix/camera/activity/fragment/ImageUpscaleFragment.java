package com.alronix.camera.activity.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alronix.camera.databinding.ImageupcaleBinding;

/**
 * The old-photo repair tab of SDAiActivity; it tells that the repair is not offered yet.
 */
public class ImageUpscaleFragment extends Fragment {

    public static ImageUpscaleFragment getInstance() {
        return new ImageUpscaleFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ImageupcaleBinding.inflate(inflater, container, false).getRoot();
    }
}
