/*
 * Home screen of the app: it builds the main feature grid, a demo video player and a side drawer
 * that shows the user's account state, and links to the other screens. Setup runs in initView,
 * which handles the first-start privacy prompt, and then initData, which wires every click handler
 * and starts three network requests. Those requests (trial time, member info, app version) are
 * bound to this activity's lifecycle with RxLife and write their results into the drawer views
 * through mBinding. Login state is read each time from Utils and PreferencesUtil, not cached here,
 * so onResume can refetch after a login elsewhere, and Login_out resets the drawer to its
 * logged-out look.
 */
package com.alronix.camera.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.activity.ui.AiImageActivity;
import com.alronix.camera.activity.ui.SegmentationActivity;
import com.alronix.camera.adapter.BaseRecyclerAdapter;
import com.alronix.camera.adapter.MainAdapter;
import com.alronix.camera.adapter.MainItemRecyclerAdapter;
import com.alronix.camera.bean.LoginBean;
import com.alronix.camera.bean.Trial_TimeBean;
import com.alronix.camera.chat.PromptActivity;
import com.alronix.camera.databinding.ActivityMainBinding;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.dialog.PrivacyDialog;
import com.alronix.camera.dialog.ReIconDialog;
import com.alronix.camera.dialog.ReNameDialog;
import com.alronix.camera.dialog.UpdateDialog;
import com.alronix.camera.rxhttp.entity.ErrorInfo;
import com.alronix.camera.rxhttp.entity.HttpUtils;
import com.alronix.camera.rxhttp.entity.Response;
import com.alronix.camera.rxhttp.entity.parser.java.ResponseParser;
import com.alronix.camera.utils.GsonUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.MainList;
import com.alronix.camera.utils.PermissionUtil;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.Utils;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rxhttp.wrapper.param.RxHttp;

/**
 * 首页
 */
public class MainActivity extends BaseActivity {
    /**
     * Log tag used by every Loggers call in this class; it is the simple class name.
     */
    private final static Object TAG = MainActivity.class.getSimpleName();

    private View mRoot;
    /**
     * View binding for the whole layout, including the nested drawer header; it is set in
     * getLayoutView and every other method relies on it being non-null.
     */
    private ActivityMainBinding mBinding;
    /**
     * Local path of the demo video; it stays null until the first play tap copies the asset, so
     * the copy and setVideoPath happen only once per activity instance.
     */
    private String mPlay_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        // Full-screen mode is applied here, before inflation, so the layout is built with the
        // window already in that state.
        ScreenUtils.fullScreen(this);
        mBinding = ActivityMainBinding.inflate(getLayoutInflater());
        mRoot = mBinding.getRoot();
        return mRoot;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.waveHeader.start();
        mBinding.navHeaderDrawerMain.waveHeader.start();
        // Trial time and member info are fetched only when the user is logged in and no trial data
        // is cached yet, which covers returning from a login screen; once getTrial_time caches a
        // result, later resumes skip the requests.
        if (Utils.isLogin() && Utils.getTrial_time() == null) {
            getTrial_time();
            getInfo();
            mBinding.navHeaderDrawerMain.loginOut.setVisibility(View.VISIBLE);
        }
        // Refreshes the drawer's expiry text from the cached trial data on every resume, without a
        // network call.
        if (mBinding.navHeaderDrawerMain.expirationTime != null && Utils.getTrial_time() != null) {
            mBinding.navHeaderDrawerMain.expirationTime.setRightString(Utils.getTimes(Utils.getTrial_time().getDis_end_time()));
        }
        // A stored "unregister" flag forces a logout when the screen comes back into view.
        if (PreferencesUtil.getBoolean("unregister", false)) {
            Login_out();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Header animations and the video are paused with the screen so they do not keep running
        // in the background.
        mBinding.waveHeader.stop();
        mBinding.navHeaderDrawerMain.waveHeader.stop();
        mBinding.videoview.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the video player and closes any update dialog that is still open, so no dialog
        // window outlives the activity.
        mBinding.videoview.stopPlayback();
        if (mUpdateDialog != null) {
            mUpdateDialog.dismiss();
            mUpdateDialog = null;
        }
    }

    @Override
    public void initView() {
        super.initView();
        //判断是不是第一次使用
        final boolean first_start = PreferencesUtil.getBoolean("first_start", true);
        if (first_start) {
            String language = Locale.getDefault().getLanguage();
            // On a first start in a locale whose language code contains "en", no dialog appears
            // and InitGT is not called here, and first_start stays true.
            if (!language.contains("en")) { // 英文环境不弹隐私弹窗
                //弹窗隐私政策
                initPrivacyDialog();
            }
        } else {
            Loggers.i(TAG, "first_start:");
            // On later starts the privacy choice has already been recorded, so InitGT runs at once
            // with no prompt.
            GLApplication.getGLApplication().InitGT();
        }
    }


    @Override
    public void initData() {
        super.initData();
        if (Utils.isLogin()) {
            LoginBean.DataDTO info = PreferencesUtil.getInfo();
            // The stored user info is drawn into the drawer only when this storage permission
            // check passes; the logout button is shown either way.
            if (PermissionUtil.checkStoragepermission1(this))
                setInfo(info);
            mBinding.navHeaderDrawerMain.loginOut.setVisibility(View.VISIBLE);
        } else {
            if (PermissionUtil.checkStoragepermission1(this)) {
                Glide.with(this).load(R.mipmap.tx)
                        .circleCrop()
                        .into(mBinding.navHeaderDrawerMain.userIcon);
            }
            mBinding.navHeaderDrawerMain.username.setText(R.string.Login_register);
            mBinding.navHeaderDrawerMain.loginOut.setVisibility(View.INVISIBLE);
        }

        //抠图专区
        mBinding.navHeaderDrawerMain.segment.setOnClickListener(view -> launchActivity(this, SegmentationActivity.class));

        // Two-column grid for the first recycler; it starts with an empty list, and its click
        // listener reacts only to position 1.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        if (Utils.isLogin()) {
            //剩余时间计算
            getTrial_time();
            //获取会员信息
            getInfo();
        }
        // The version check runs on every creation, whether or not the user is logged in.
        getAPPVersion();
        ArrayList<String> list = new ArrayList<>();
        MainItemRecyclerAdapter adapter = new MainItemRecyclerAdapter(list, this);
        mBinding.RecyclerView.setLayoutManager(manager);
        mBinding.RecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<String>() {
            @Override
            public void onItemClick(BaseRecyclerAdapter<String> adapter, View view, int position) {
                if (position == 1) {
                    launchActivity(MainActivity.this, MeActivity.class);
                }
            }
        });


        //选择内购商品
        mBinding.navHeaderDrawerMain.itemVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Buying a membership needs a login first, then the sensors permission; without
                // that permission an explanation dialog is shown in place of the purchase screen.
                if (!Utils.isLogin()) {
                    launchActivity(MainActivity.this, LoginActivity.class);
                } else {
                    if (!PermissionUtil.checkSensorsPermission(MainActivity.this)) {
                        PermissionUtil.ShowDialog(MainActivity.this, R.string.tip_sensors2);
                    } else {
                        launchActivity(MainActivity.this, GoodsPayActivity.class);
                    }
                }
            }
        });

        //订单
        mBinding.navHeaderDrawerMain.orders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Utils.isLogin()) {
                    launchActivity(MainActivity.this, LoginActivity.class);
                } else {
                    launchActivity(MainActivity.this, OrderActivity.class);
                }
            }
        });


        mBinding.aiImage.setOnClickListener(view -> launchActivity(this, PromptActivity.class));
        //隐私协议
        mBinding.navHeaderDrawerMain.privacyPolic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PrivacyPolicyActivity.launchActivity(MainActivity.this);
            }
        });
        //用户服务协议
        mBinding.navHeaderDrawerMain.userPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserServicesActivity.launchActivity(MainActivity.this);
            }
        });
        //关于
        mBinding.navHeaderDrawerMain.about.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutActivity.launchActivity(MainActivity.this, AboutActivity.class);
            }
        });
        //注销登录
        mBinding.navHeaderDrawerMain.loginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Login_out();
            }
        });
        //登录注册
        mBinding.navHeaderDrawerMain.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing the avatar needs storage permission; this branch reads the "login"
                // preference, while other handlers use Utils.isLogin.
                if (!PermissionUtil.checkStoragepermission(MainActivity.this)) {
                    PermissionUtil.ShowDialog(MainActivity.this, R.string.tip_StorageVideoDemo);
                } else {
                    boolean isLogin = PreferencesUtil.getBoolean("login", false);
                    if (!isLogin) {
                        launchActivity(MainActivity.this, LoginActivity.class);
                    } else {
                        ReIconDialog reIconDialog = new ReIconDialog(MainActivity.this);
                        reIconDialog.show();
                        // On success the new bitmap is drawn as a circle in the drawer and the
                        // dialog closes itself; the listener is attached after show().
                        reIconDialog.setReIconSuccessListener(new ReIconDialog.ReIconSuccessListener() {
                            @Override
                            public void ReIconSuccess(Bitmap bitmap) {
                                Glide.with(MainActivity.this).load(bitmap)
                                        .circleCrop()
                                        .into(mBinding.navHeaderDrawerMain.userIcon);
                                reIconDialog.dismiss();
                            }
                        });
                    }
                }


            }
        });

        mBinding.navHeaderDrawerMain.username.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!PermissionUtil.checkStoragepermission(MainActivity.this)) {
                    PermissionUtil.ShowDialog(MainActivity.this, R.string.tip_StorageVideoDemo);
                } else {
                    boolean isLogin = PreferencesUtil.getBoolean("login", false);
                    if (!isLogin) {
                        launchActivity(MainActivity.this, LoginActivity.class);
                    } else {
                        // Renaming follows the same gate as the avatar; the new name is shown
                        // directly, without the Base64 decoding that setInfo applies to names from
                        // the server.
                        ReNameDialog reNameDialog = new ReNameDialog(MainActivity.this);
                        reNameDialog.show();
                        reNameDialog.setReNameSuccessListener(new ReNameDialog.ReNameSuccessListener() {
                            @Override
                            public void ReNameSuccess(String user_name) {
                                mBinding.navHeaderDrawerMain.username.setText(user_name);
                                reNameDialog.dismiss();
                            }
                        });
                    }
                }
            }
        });

        //登录注册
        mBinding.navHeaderDrawerMain.expirationTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When logged in, tapping the expiry row does nothing.
                if (!Utils.isLogin()) {
                    launchActivity(MainActivity.this, LoginActivity.class);
                }
            }
        });
        //问题反馈
        mBinding.navHeaderDrawerMain.problemFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launchActivity(MainActivity.this, FeedbackActivity.class);

            }
        });
        //观看指南
        mBinding.tutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the missing-permission case is handled; with storage permission granted,
                // tapping the tutorial does nothing here.
                if (!PermissionUtil.checkStoragepermission(MainActivity.this)) {
                    PermissionUtil.ShowDialog(MainActivity.this, R.string.tip_StorageVideoDemo);
                }
            }
        });
        //视频控制
        mBinding.videoState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtil.checkStoragepermission(MainActivity.this)) {
                    PermissionUtil.ShowDialog(MainActivity.this, R.string.tip_StorageVideoDemo);
                } else {
                    // Toggles playback; the thumbnail is hidden on the first start and never shown
                    // again here. The first tap copies the sample, as VideoCourseActivity does.
                    if (mPlay_path == null) {
                        mPlay_path = com.alronix.camera.utils.FileUtils.copyAssetsToExternalFilesDir(MainActivity.this, "sample/demo.mp4", "demo.mp4");
                        mBinding.videoview.setVideoPath(mPlay_path);
                    }
                    // isPlaying decides the action, so one button both pauses and resumes, and its
                    // icon always shows the action the next tap will take.
                    if (mBinding.videoview.isPlaying()) {
                        mBinding.videoview.pause();
                        mBinding.videoState.setImageResource(R.mipmap.play);
                    } else {
                        mBinding.videoview.start();
                        mBinding.thumbnail.setVisibility(View.GONE);
                        mBinding.videoState.setImageResource(R.mipmap.pause);
                    }
                }
            }
        });
        mBinding.videoview.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After playback ends the button returns to the play icon, so the next tap calls
                // start() again.
                mBinding.videoState.setImageResource(R.mipmap.play);
            }
        });

        MainAdapter adapter1 = new MainAdapter(this);
        mBinding.recyclerview.setAdapter(adapter1);
        mBinding.recyclerview.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));

        // The grid content comes from MainList; positions 0 to 2 open their screens, and any other
        // position is ignored by the switch below.
        adapter1.setList(MainList.getList());
        adapter1.setOnItemClickListener((baseAdapter, view, position) -> {
            switch (position) {
                case 0:
                    launchActivity(MainActivity.this, VideoCourseActivity.class);
                    break;
                case 1:
                    launchActivity(MainActivity.this, RobotActivity.class);
                    break;
                case 2:
                    launchActivity(MainActivity.this, AiImageActivity.class);
                    break;
            }
        });

    }

    /**
     * Logging out clears preferences through PreferencesUtil.clear() and resets the drawer to its
     * logged-out look: the login prompt as the name, an empty expiry time, a hidden logout button
     * and the default avatar; no request is sent to the server here.
     */
    public void Login_out() {
        PreferencesUtil.clear();
        mBinding.navHeaderDrawerMain.username.setText(R.string.Login_register);
        mBinding.navHeaderDrawerMain.expirationTime.setRightString("");
        mBinding.navHeaderDrawerMain.loginOut.setVisibility(View.GONE);
        Glide.with(this).load(R.mipmap.tx)
                .circleCrop()
                .into(mBinding.navHeaderDrawerMain.userIcon);
    }

    /**
     * First-start privacy flow: accepting records first_start as false and calls InitGT. Declining
     * opens a second dialog whose confirm button, relabelled as agreeing, does the same, while its
     * cancel button, labelled as browse-only mode, only closes it and leaves first_start true, so
     * the prompt returns on the next first-start check.
     */
    private void initPrivacyDialog() {
        final PrivacyDialog privacyDialog = new PrivacyDialog(this);
        privacyDialog.show();
        privacyDialog.setItemOnClickListener(new PrivacyDialog.ItemOnClickListener() {
            @Override
            public void OnClickCancel() {
                privacyDialog.dismiss();
                MsgDialog msgDialog = new MsgDialog(MainActivity.this, getString(R.string.app_tip), getString(R.string.exit_the_app));
                msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        msgDialog.cancel();
                        PreferencesUtil.putBoolean("first_start", false);
                        GLApplication.getGLApplication().InitGT();
                    }

                    @Override
                    public void onCancel() {
                        msgDialog.cancel();
                    }
                });
                msgDialog.show();
                // The button labels are replaced after show(), overriding the dialog's default
                // texts.
                msgDialog.setTvConfirm(getString(R.string.agrees));
                msgDialog.setTvCancel(getString(R.string.enter_browse_only_mode));

            }


            @Override
            public void OnClickConfirm() {
                privacyDialog.dismiss();
                PreferencesUtil.putBoolean("first_start", false);
                GLApplication.getGLApplication().InitGT();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // PermissionUtil handles the result first; the activity's own storage branch takes no
        // further action.
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode == PermissionUtil.mRequestCode_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Opens the camera only when both the camera and sensors permissions are granted, checked in
     * that order; the first missing one gets its own explanation dialog and nothing is launched.
     */
    public void gr_camera(View view) {
        if (!PermissionUtil.checkCameraPermission(this)) {
            PermissionUtil.ShowDialog(this, R.string.tip_Camera);
        } else if (!PermissionUtil.checkSensorsPermission(this)) {
            PermissionUtil.ShowDialog(this, R.string.tip_sensors);
        } else {
            launchActivity(this, CameraActivity3.class);
        }


    }

    public void push(View view) {
        // Opens the side drawer from the start edge, which is the left side in left-to-right
        // layouts.
        mBinding.drawerLayout.openDrawer(GravityCompat.START);
    }


    /**
     * Requests the trial or membership end time with the stored uid and token; an absent value is
     * sent as an empty string.
     */
    private void getTrial_time() {
        RxHttp.get(HttpUtils.getTrial_time)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asParser(new ResponseParser<Response<Trial_TimeBean.DataBean>>() {
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    Loggers.i(TAG, "getTrial_time:" + GsonUtils.toJson(response));
                    if (response.getCode() == 200) {
                        // The whole response is cached as JSON through Utils.setTrial_time; that
                        // cache is what onResume checks to decide whether to fetch again and reads
                        // to redraw the expiry time.
                        Utils.setTrial_time(GsonUtils.toJson(response));
                        mBinding.navHeaderDrawerMain.expirationTime.setRightString(Utils.getTimes(response.getDis_end_time()));
                        //试用时长
                        PreferencesUtil.putInt("distancetime", response.getDistancetime());

                    } else {
                        // A response code other than 200 stores -1 as distancetime, so older trial
                        // durations are not kept after a failed lookup.
                        PreferencesUtil.putInt("distancetime", -1);
                    }
                }, MainActivityGetTrialTimeError.INSTANCE);
    }

    static void _lambda$getTrial_time$2(ErrorInfo throwable) {
    }

    /**
     * Fetches the member's profile and, on code 200, passes its data to setInfo when storage
     * permission is granted.
     */
    private void getInfo() {
        RxHttp.get(HttpUtils.getInfo)
                .add("uid", PreferencesUtil.getString("uid", ""))
                .add("token", PreferencesUtil.getString("token", ""))
                .asParser(new ResponseParser<LoginBean.DataDTO>() {
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    Loggers.i(TAG, "getInfo:" + GsonUtils.toJson(response));
                    if (response.getCode() == 200) {
                        LoginBean.DataDTO dataDTO = response.getData();
                        Loggers.i(TAG, "getInfo-dataDTO:" + GsonUtils.toJson(response) + "---:" + PermissionUtil.checkStoragepermission1(this));
                        if (PermissionUtil.checkStoragepermission1(this))
                            setInfo(dataDTO);
                    }
                }, MainActivityGetInfoError.INSTANCE);
    }

    static void onGetInfoError(ErrorInfo error) {
    }


    UpdateDialog mUpdateDialog;

    /**
     * Compares the server's version with the installed version code and shows an update dialog
     * when the server's is higher.
     */
    private void getAPPVersion() {
        RxHttp.get(HttpUtils.getAPPVersion)
                .asParser(new ResponseParser<Response>() {
                })
                .delay(1000, TimeUnit.MILLISECONDS)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    Loggers.i(TAG, "getAPPVersion:" + GsonUtils.toJson(response));
                    if (response.getCode() == 200) {
                        //服务器版本（展示的版本）
                        String version = response.getVersion();
                        //  获取本地版本号（整数）
                        int local_version = Utils.getVersionCode();
                        //服务器版本号（整数）
                        int online_version = Integer.parseInt(version.replace(".", "").trim());
                        Loggers.i(TAG, "local_version:" + local_version);
                        Loggers.i(TAG, "online_version:" + online_version);
                        if (online_version > local_version) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The dialog is kept in mUpdateDialog so onDestroy can dismiss
                                    // it; the message text is decoded through Utils.Base64Decoder
                                    // before display.
                                    mUpdateDialog = new UpdateDialog(MainActivity.this);
                                    mUpdateDialog.show();
                                    mUpdateDialog.setUpdateMsg(Utils.Base64Decoder(response.getMsg()));
                                }
                            });
                        }
                        Loggers.i(TAG, "getAPPVersion:" + version + "---" + local_version + "---" + online_version + "---" + local_version);
                    }
                }, MainActivityGetAppVersionError.INSTANCE);
    }

    static void onGetAPPVersionError(ErrorInfo error) {
    }

    /**
     * Draws the avatar and name in the drawer. A null profile gets the default avatar and the
     * login prompt; an empty image URL uses the default avatar, and a URL that fails to load falls
     * back to it through error().
     */
    public void setInfo(LoginBean.DataDTO dataDTO) {
        mBinding.navHeaderDrawerMain.userIcon.setVisibility(View.VISIBLE);
        if (dataDTO == null) {
            Glide.with(this).load(R.mipmap.users)
                    .circleCrop()
                    .into(mBinding.navHeaderDrawerMain.userIcon);
            mBinding.navHeaderDrawerMain.username.setText(R.string.Login_register);
        } else {
            String u_image = dataDTO.getU_image();
            if (TextUtils.isEmpty(u_image)) {
                Glide.with(this).load(R.mipmap.users)
                        .circleCrop()
                        .into(mBinding.navHeaderDrawerMain.userIcon);
            } else {
                Glide.with(this).load(u_image).error(R.mipmap.users)
                        .circleCrop()
                        .into(mBinding.navHeaderDrawerMain.userIcon);

            }
            String user_name = dataDTO.getUser_name();
            mBinding.navHeaderDrawerMain.username.setVisibility(View.VISIBLE);
            Loggers.i(TAG, "setInfo-user_name:" + user_name);
            // With no user name the stored email is shown in its place; otherwise the name is
            // Base64-decoded before display.
            if (TextUtils.isEmpty(user_name)){
                mBinding.navHeaderDrawerMain.username.setText(PreferencesUtil.getString("email",""));
            }else {
                mBinding.navHeaderDrawerMain.username.setText(Utils.Base64DecodeToString(user_name));
            }
        }
    }
}
