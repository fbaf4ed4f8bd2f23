/*
 * Account settings screen: the back arrow closes it, two items open the purchase and login
 * screens, and a switch reads and writes the "watermark" preference. Views are inflated in
 * getLayoutView, click handlers are set in initView and the switch state in initData.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.alronix.camera.databinding.ActivityMeBinding;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;

public class MeActivity extends BaseActivity {

    private ActivityMeBinding mMeBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        mMeBinding = ActivityMeBinding.inflate(getLayoutInflater());
        return mMeBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mMeBinding.titleView.setLeftImageViewClickListener(view -> finish());
        mMeBinding.titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loggers.i("initView", "titleView");
            }
        });
        mMeBinding.itemVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loggers.i("initView", "itemVip");
                launchActivity(MeActivity.this, GoodsPayActivity.class);
            }
        });
        mMeBinding.userManage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(MeActivity.this, LoginActivity.class);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // Defaults to true, so the watermark switch starts on until the user turns it off; each
        // later toggle is written back to the same key at once.
        boolean watermark = PreferencesUtil.getBoolean("watermark", true);
        mMeBinding.watermark.getSwitch().setChecked(watermark);
        mMeBinding.watermark.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                PreferencesUtil.putBoolean("watermark", isChecked);
            }
        });
    }
}
