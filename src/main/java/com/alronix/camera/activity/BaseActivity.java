/*
 * Fixes the start-up order of each screen: onCreate sets getLayoutView() as the content, then runs
 * initView() and initData(). launchActivity starts another screen, with extras if a bundle is
 * given.
 */
package com.alronix.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate shows getLayoutView(), then calls initView() and initData().
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come first, because subclasses create their view binding inside getLayoutView
        // and initView uses that binding.
        setContentView(getLayoutView());
        initView();
        initData();
    }

    public abstract View getLayoutView();

    public void initView() {
    }

    public void initData() {
    }

    public static void launchActivity(Context context, Class<?> cls) {
        launchActivity(context, cls, null);
    }

    public static void launchActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        // A null bundle starts the screen with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }
}
