/*
 * Shows a splash advertisement at launch and moves on to MainActivity once the ad ends or none can
 * be loaded. initData starts the fetch with this activity as the listener. getSplashAd builds the
 * ad object with a fetch delay and load parameters. fetchSplashAD then picks one of four fetch
 * calls from loadAdOnly and isFullScreen. Of the listener callbacks, only onADDismissed and onNoAD
 * navigate and finish; the others just log.
 */
package com.alronix.camera.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ct.nettylibrary.Loggers;
import com.alronix.camera.databinding.ActivitySplashBinding;
import com.alronix.camera.utils.ScreenUtils;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName SplashActivity
 * @Description 启动页（同时用于判断闪屏广告）
 */
public class SplashActivity extends BaseActivity implements SplashADListener {

    private String ADVERTISING_ID = "YOUR_SPLASH_POS_ID";
    private ViewGroup mContainer;
    private SplashAD splashAD;
    private long fetchSplashADTime = 0;
    /**
     * With both flags false as initialized, fetchSplashAD takes the fetchAndShowIn branch, which
     * loads the ad and displays it in the container.
     */
    private boolean loadAdOnly = false, showingAd = false, isFullScreen = false;
    /**
     * Passed to the ad constructor as its fetch delay; getSplashAd maps null to 0.
     */
    private Integer fetchDelay = 200;
    private ActivitySplashBinding mSplashBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        // Keeps the screen awake and hides the status bar before the layout is inflated.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setHideStatusBar(this);
        mSplashBinding = ActivitySplashBinding.inflate(getLayoutInflater());
        return mSplashBinding.getRoot();
    }


    @Override
    public void initView() {
        super.initView();
    }


    @Override
    public void initData() {
        super.initData();
        fetchSplashAD(this, mSplashBinding.splashContainer, ADVERTISING_ID, this);
    }


    private void fetchSplashAD(Activity activity, ViewGroup adContainer, String posId,
                               SplashADListener adListener) {
        fetchSplashADTime = System.currentTimeMillis();
        splashAD = getSplashAd(activity, posId, adListener, fetchDelay, null);

        // The ad-only branches fetch without displaying, while the other branches render into
        // adContainer.
        if (loadAdOnly) {
            if (isFullScreen) {
                splashAD.fetchFullScreenAdOnly();
            } else {
                splashAD.fetchAdOnly();
            }
        } else {
            if (isFullScreen) {
                splashAD.fetchFullScreenAndShowIn(adContainer);
                return;
            }
            splashAD.fetchAndShowIn(adContainer);
        }
    }


    protected SplashAD getSplashAd(Activity activity, String posId, SplashADListener adListener,
                                   Integer fetchDelay, String biddingToken) {
        Loggers.d("getSplashAd", "getSplashAd: BiddingToken " + biddingToken);

        SplashAD ad;
        ad = new SplashAD(activity, posId, adListener,
                fetchDelay == null ? 0 : fetchDelay);

        // In full-screen mode only, the developer logo is taken from the launching intent's
        // developer_logo extra, defaulting to 0 when absent.
        if (isFullScreen) {
            ad.setDeveloperLogo(getIntent().getIntExtra("developer_logo", 0));
        }
        ad.setLoadAdParams(getLoadAdParams("splash"));
        return ad;
    }

    /**
     * Builds load parameters that tag the request with the page name under custom_key.
     */
    static LoadAdParams getLoadAdParams(String pageName) {
        Map<String, String> devExtra = new HashMap<>();
        devExtra.put("custom_key", pageName); // 自定义字段
        LoadAdParams loadAdParams = new LoadAdParams();
        loadAdParams.setLoginAppId("testAppId"); // 开发者的应用 Id
        loadAdParams.setLoginOpenid("testOpenId"); // 开发者帐号体系的用户 id
        loadAdParams.setUin("testUin"); // 游戏账户 Id
        loadAdParams.setDevExtra(devExtra); // 附加字段（自定义）
        return loadAdParams;
    }

    @Override
    public void onADLoaded(long expireTimestamp) {
        Loggers.d("getSplashAd", "getSplashAd: onADLoaded ");
    }

    @Override
    public void onADExposure() {
        Loggers.d("getSplashAd", "getSplashAd: onADExposure ");
    }

    @Override
    public void onADClicked() {
        Loggers.d("getSplashAd", "getSplashAd: onADClicked ");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Loggers.d("getSplashAd", "getSplashAd: onADTick ");
    }

    @Override
    public void onADDismissed() {
        // Dismissal and the no-ad case both open MainActivity and finish this activity, so the
        // back button does not return to the splash.
        launchActivity(this, MainActivity.class);
        finish();
        Loggers.d("getSplashAd", "getSplashAd: onADDismissed ");
    }

    @Override
    public void onNoAD(AdError error) {
        launchActivity(this, MainActivity.class);
        finish();
        Loggers.d("getSplashAd", "getSplashAd: onNoAD " + error.getErrorMsg());
    }

    @Override
    public void onADPresent() {
        Loggers.d("getSplashAd", "getSplashAd: onADPresent ");
    }

}
