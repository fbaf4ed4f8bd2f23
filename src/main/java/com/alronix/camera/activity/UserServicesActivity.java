/*
 * Shows the user-services page: it loads a local HTML asset chosen by the device language into a
 * web view, and closes when the left icon is tapped.
 */
package com.alronix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ActivityUserServicesBinding;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.ScreenUtils;

public class UserServicesActivity extends BaseActivity  {
    private ActivityUserServicesBinding mBinding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
    }
    @Override
    public View getLayoutView() {
        mBinding=ActivityUserServicesBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        String language;
        language =this.getResources().getConfiguration().locale.getLanguage();
        Loggers.i("val","-------getResources-------------"+language);
        // The check uses contains rather than equals, so any language code holding zh picks the
        // Chinese page. For example, zh loads user.html, while en or fr falls back to
        // user_en.html.
        if (language.contains("zh")){
            mBinding.webText.loadUrl("file:///android_asset/user.html");
        }else{
            mBinding.webText.loadUrl("file:///android_asset/user_en.html");
        }
    }
    @Override
    public void initView() {
        mBinding.icLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A static entry point, so other screens can open this one without building the Intent
     * themselves.
     */
    public static void launchActivity(Context from) {
        from.startActivity(new Intent(from, UserServicesActivity.class));
    }
}
