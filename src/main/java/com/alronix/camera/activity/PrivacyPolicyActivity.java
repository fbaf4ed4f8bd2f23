/*
 * Loads a bundled privacy policy page into webText, choosing the Chinese or English asset by the
 * language of the configuration's locale. A back icon finishes the screen, and launchActivity
 * opens it from any Context.
 */
package com.alronix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alronix.camera.R;
import com.alronix.camera.databinding.ActivityPrivacyPolicyBinding;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.ScreenUtils;

import java.util.Locale;

public class PrivacyPolicyActivity extends BaseActivity {
    private ActivityPrivacyPolicyBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));

    }


    @Override
    public View getLayoutView() {
        mBinding = ActivityPrivacyPolicyBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initData() {
        // Any language code containing "zh" selects privacy.html; every other language gets
        // privacy_en.html.
        Locale locale = getResources().getConfiguration().locale;
        String language = locale.getLanguage();
        Loggers.i("val", "-------getResources-------------" + language);
        if (language.contains("zh")) {
            mBinding.webText.loadUrl("file:///android_asset/privacy.html");
        } else {
            mBinding.webText.loadUrl("file:///android_asset/privacy_en.html");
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
     * Plain explicit intent with no extras, since the screen needs no input.
     */
    public static void launchActivity(Context context) {
        Intent launcher = new Intent(context, PrivacyPolicyActivity.class);
        context.startActivity(launcher);
    }
}
