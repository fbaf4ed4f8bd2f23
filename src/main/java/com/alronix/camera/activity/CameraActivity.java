/*
 * Runs a full-screen green-screen camera screen that wires buttons and dialogs to a
 * CameraSurfaceView2 and captures photos or video from the frames that view reports. Each rendered
 * frame reaches the record listener. That listener feeds VideoRecordHelper while
 * isRecordingPrepared is set, and sends one frame to PhotoRecordHelper when the shutter raises
 * isPhotoCapture. The radio group sets isVideo, and the shutter then requests a photo or toggles
 * startRecord and stopRecording, which drive a one-second timer on the main Handler. Saved files
 * refresh a round thumbnail whose path is stored as "Thumb". The green-screen dialog's media list
 * is edited, persisted by file type and played into the view, and a first-run tip leads into a
 * chain of guide overlays.
 */
package com.alronix.camera.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.adapter.MediaAdapter;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.bean.PhotoBean;
import com.alronix.camera.camera.AlphaAnimationUtils;
import com.alronix.camera.camera.CameraSurfaceView2;
import com.alronix.camera.component.DoubleClickComponet;
import com.alronix.camera.component.SimpleComponent;
import com.alronix.camera.databinding.ActivityCameraBinding;
import com.alronix.camera.databinding.GuidetipsBinding;
import com.alronix.camera.dialog.BeautyDialog;
import com.alronix.camera.dialog.GreenScreenDialog;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.dialog.SeekbarDialog;
import com.alronix.camera.dialog.WatermarkDialog;
import com.alronix.camera.opengl.EGLUtils;
import com.alronix.camera.opengl.PointView;
import com.alronix.camera.scale.ScaleGesture;
import com.alronix.camera.utils.FileUtils;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PermissionUtil;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.TaskExecutor;
import com.alronix.camera.utils.TimeComparator;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.videohelper.OnVideoRecordingListener;
import com.alronix.camera.videohelper.PhotoRecordHelper;
import com.alronix.camera.videohelper.VideoRecordHelper;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class CameraActivity extends BaseActivity implements SeekbarDialog.SeekBarProgressListener, ScaleGesture.ScaleGestureListener {
    private static final int REQUEST_CODE_CHOOSE = 23;
    private CameraSurfaceView2 mCameraView;
    private EGLUtils mEglUtils = new EGLUtils(); //用于创建OpenGL环境
    private SeekbarDialog mSeekbarDialog;

    private String TAG = CameraActivity.class.getSimpleName();
    private float[] mTexMatrix = new float[16];
    private MediaAdapter mMediaAdapter;
    /**
     * onActivityResult gives a media entry file type 1 for REQUEST_CODE_PHOTO and file type 0 for
     * REQUEST_CODE_VIDEO.
     */
    private static final int REQUEST_CODE_PHOTO = 1000;
    private static final int REQUEST_CODE_VIDEO = 1001;
    private static final int MIN_DELAY_TIME = 1000;  // 两次点击间隔不能少于1000ms
    /**
     * Static because isFastClick is static, so it is shared by all instances. It holds the time of
     * the latest call, whether that call was accepted or refused.
     */
    private static long lastClickTime;

    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Set by the recorder's onPrepared and cleared in onFinish. While it is true, each frame goes
     * to the recorder and the mode radio group refuses to leave video.
     */
    boolean isRecordingPrepared;
    private GestureDetector mGestureDetector;
    private BeautyDialog mBeautyDialog;
    private WatermarkDialog mWatermarkDialog;
    private ActivityCameraBinding mCameraBinding;
    /**
     * Tracks the shutter state separately from isRecordingPrepared. It becomes true as soon as
     * startRecord runs, before the recorder reports that it is ready.
     */
    boolean isRecording = false;
    private VideoRecordHelper mRecordHelper;
    /**
     * Set by the radio group. The shutter takes a photo when it is false and starts or stops
     * recording when it is true.
     */
    public boolean isVideo = false;
    /**
     * A one-shot request. The shutter sets it, and the next frame seen by the record listener
     * clears it and sends that frame's texture for capture.
     */
    public boolean isPhotoCapture = false;
    private GreenScreenDialog mGreenScreenDialog;
    private Guide mGuide;
    private PointView mPointView;
    /**
     * Latest value reported by the recorder's onProcess. onFinish compares it with 1100 to decide
     * whether the clip is kept.
     */
    Long recordTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {

        // mCameraBinding is created here, so initView and initData, which read it, depend on this
        // method having run first.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setHideStatusBar(this);
        mCameraBinding = ActivityCameraBinding.inflate(getLayoutInflater());
        return mCameraBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        mPointView = mCameraBinding.pointView;
        mCameraView = mCameraBinding.glsurfaceview;
        initTip();
        // The activity itself receives the zoom callbacks. Of these, only zoomEnd does anything:
        // it fades out the focus ring.
        scaleGestureDetector = new ScaleGestureDetector(this, new ScaleGesture(this));
    }

    /**
     * Shows the green-background tip each time the view is set up. Only the confirm button can
     * start the guide chain, and only while the stored "showGuide" flag is still false.
     */
    private void initTip() {
        MsgDialog msgDialog = new MsgDialog(this, getString(R.string.app_tip), getString(R.string.green_background));
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                msgDialog.cancel();
                boolean showGuide = PreferencesUtil.getBoolean("showGuide", false);
                if (!showGuide) {
                    showGuideView();
                }
            }

            @Override
            public void onCancel() {
                msgDialog.cancel();
            }
        });
        msgDialog.show();
        msgDialog.setTvConfirm(getResources().getString(R.string.agrees));
        msgDialog.setTvCancel(getResources().getString(R.string.cancel));
        msgDialog.setmTvCancelVisibility();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // mCameraView stays null until initView assigns it, so the lifecycle forwards check for
        // that case.
        if (mCameraView != null) {
            mCameraView.onResume();
        }
        Loggers.i(TAG, "onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mCameraView != null) {
            mCameraView.onPause();
        }
        Loggers.i(TAG, "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A recording still running stops here, with its timer, and is saved as on the shutter.
        if (isRecording) {
            stopRecording();
        }
        // Passes null in place of the capture listener installed in initData, so later captures
        // have nothing in this activity to call.
        PhotoRecordHelper.setOnPhotoCaptureListener(null);
        if (mCameraView != null) {
            mCameraView.onPause();
        }
        Loggers.i(TAG, "onDestroy");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void initData() {
        super.initData();
        mCameraBinding.newsTickerTv.requestFocus();

        mCameraBinding.ivFocus.setVisibility(View.GONE);
        // Runs on a worker because submit(80, 80).get() blocks until Glide has loaded and
        // circle-cropped the image. setBounds is needed because setCompoundDrawables draws with
        // the bounds already set on the drawable. If the load fails, the exception is only printed
        // and the effects label keeps no top icon.
        TaskExecutor.executeTask(()->{
            try {
                Drawable drawable = Glide.with(this).load(R.mipmap.tx).circleCrop().submit(80, 80).get();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                runOnUiThread(() -> {
                    mCameraBinding.lmEffects.setCompoundDrawables(null, drawable, null, null);
                });
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });


        int dt = Utils.getDistance_Time();

        if (dt < 0) {
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        } else {
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        }

        // Restores the last saved thumbnail. A null or empty stored path leaves the thumbnail as
        // it is, because GlideLoad ignores such paths.
        String thumb = PreferencesUtil.getString("Thumb", null);

        GlideLoad(thumb);

        // mGreenScreenDialog is assigned further down in this method. The listener reads it only
        // when clicked, which is after initData has finished.
        mCameraBinding.lmEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGreenScreenDialog.show();
                mGreenScreenDialog.ShowDelete(false);
            }
        });

        mBeautyDialog = new BeautyDialog(this);
        // The slider sets the beauty level in the GL view, and the switch turns beauty on or off
        // there.
        mBeautyDialog.setOnSeekBarChangeListener(new BeautyDialog.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mCameraView.setBeautyFlag(progress);
                Loggers.i("progress", "progress 1:" + progress);

            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCameraView.setBeauty(isChecked);
            }
        });

        mWatermarkDialog = new WatermarkDialog(this);
        // Toggling the switch only changes whether the watermark is drawn. Submitting text sets it
        // in the view and stores it under "watermark_name".
        mWatermarkDialog.setOnCheckedChangeListenerListener(new WatermarkDialog.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCameraView.setShowWatermark(isChecked);
            }

            @Override
            public void WatermarkSubmit(String s) {
                mCameraView.setWatermark(s);
                PreferencesUtil.putString("watermark_name", s);
                Loggers.i("WatermarkSubmit", "watermark_name: " + s);
            }
        });
        mGreenScreenDialog = new GreenScreenDialog(this);
        // The adapter belongs to the dialog, so list changes made through it here appear in the
        // dialog.
        mMediaAdapter = mGreenScreenDialog.getAdapter();

        // Opens whatever app handles the main gallery category.
        mCameraBinding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                startActivity(intent);
            }
        });

        mGreenScreenDialog.setOnItemChildClickListener(new GreenScreenDialog.ItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // A delete tap removes the bean and saves the remaining list under the key for the
                // deleted bean's file type: 0 for video, 1 for image, 2 for both. Any other type
                // removes the row without saving.
                MediaBean mediaBean = (MediaBean) adapter.getData().get(position);

                if (view.getId() == R.id.delete_item) {
                    adapter.remove(mediaBean);
                    switch (mediaBean.getFiletype()) {
                        case 0:
                            PreferencesUtil.putMediaBean_Video(adapter.getData());
                            break;
                        case 1:
                            PreferencesUtil.putMediaBean_Image(adapter.getData());
                            break;
                        case 2:
                            PreferencesUtil.putMediaBean_VideoAndImage(adapter.getData());
                            break;
                    }
                } else {
                    // The row at position 0 does not play. It opens a picker for the file type
                    // stored in its bean, and UpdateAdapter then inserts the picks with that same
                    // type code.
                    if (position == 0) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                int filetype = mediaBean.getFiletype();
                                Loggers.i(TAG, "getFiletype: " + filetype);
                                if (filetype == 0) {
                                    ImagePickerUtils.SelectVideo(CameraActivity.this, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            UpdateAdapter(items, 0);
                                        }
                                    });
                                }
                                if (filetype == 1) {
                                    ImagePickerUtils.SelectImage(CameraActivity.this, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            UpdateAdapter(items, 1);
                                        }
                                    });
                                }
                                if (filetype == 2) {
                                    ImagePickerUtils.SelectImage_Video(CameraActivity.this, new OnImagePickCompleteListener() {
                                        @Override
                                        public void onImagePickComplete(ArrayList<ImageItem> items) {
                                            UpdateAdapter(items, 2);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // A tap within 1000 ms of the previous call only shows a retry toast.
                        // Otherwise the file plays in the GL view and the row is marked selected.
                        // Refused taps also reset the timer: with taps at 0, 600 and 1200 ms (the
                        // first far from any earlier call), the first plays and the next two are
                        // refused, because each gap is 600 ms.
                        if (isFastClick()){
                            ToastHelper.showNormalToast(GLApplication.getContext(),R.string.please_try_again_later);
                        }else {
                            mCameraBinding.glsurfaceview.play(getApplication(), mediaBean.getPath());
                            mGreenScreenDialog.setSelectedPosition(position);
                        }

                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
        });

        isRect();
        // onFinish keeps a clip only when recordTime is at least 1100. It then adds the clip to
        // the album, treating a null or blank returned path as failure. On success it shows a
        // toast and loads the returned path as the thumbnail. newFile is deleted after whichever
        // branch runs.
        mRecordHelper = new VideoRecordHelper(this, new OnVideoRecordingListener() {
            @Override
            public void onPrepared() {
                isRecordingPrepared = true;
            }

            @Override
            public void onProcess(Long record) {
                recordTime = record;
            }

            @Override
            public void onFinish(File newFile) {
                isRecordingPrepared = false;
                // A recordTime of 1000 gives the too-short toast, while 1100 or more goes on to be
                // saved.
                if (recordTime < 1100) {
                    runOnUiThread(() -> ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_too_short));
                } else {
                    String filePath = FileUtils.addVideoToAlbum(CameraActivity.this, newFile);
                    Loggers.i(TAG, "filePath: " + filePath);
                    if (filePath == null || filePath.trim().length() == 0)
                        runOnUiThread(() -> ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_failed));
                    else runOnUiThread(() -> {
                        ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_success);
                        GlideLoad(filePath);
                    });
                }
                if (newFile.exists()) newFile.delete();
            }
        });
        // Frames reach the recorder only after onPrepared, so frames drawn between startRecord and
        // that callback are not passed on. isPhotoCapture is cleared before the capture is sent,
        // so one shutter press yields one capture, sized to the view's screen width and height.
        mCameraBinding.glsurfaceview.setRecordListener(new CameraSurfaceView2.RecordListener() {
            @Override
            public void RecordData(byte[] data, int cameraTextureId, float[] cameraMatrix) {
                if (isRecordingPrepared) {
                    mRecordHelper.frameAvailableSoon(cameraTextureId, mTexMatrix, GlUtil.IDENTITY_MATRIX);
                }
                if (isPhotoCapture) {
                    isPhotoCapture = false;
                    PhotoRecordHelper.sendPhotoCapture(cameraTextureId, mCameraView.getScreenWidth(), mCameraView.getScreenHeight());
                }
            }
        });

        mCameraBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Loggers.i(TAG, "filePath: " + checkedId);
                // The capture mode cannot change once the recorder is prepared. The handler puts
                // the check back on video and returns before touching isVideo or the styling.
                if (isRecordingPrepared) {
                    ToastHelper.showNormalToast(CameraActivity.this, R.string.recording);
                    group.check(R.id.record);
                    return;
                }
                // dots_bg marks the active mode label. Its bounds are set first because
                // setCompoundDrawables uses the bounds as given.
                Drawable drawable01 = getResources().getDrawable(R.drawable.dots_bg);
                drawable01.setBounds(0, 0, drawable01.getMinimumWidth(), drawable01.getMinimumHeight());
                mCameraBinding.radiogroup.getCheckedRadioButtonId();
                if (checkedId == R.id.photo) {
                    isVideo = false;
                    mCameraBinding.photo.setCompoundDrawables(null, null, null, drawable01);
                    mCameraBinding.photo.setTextColor(Color.RED);
                    mCameraBinding.record.setCompoundDrawables(null, null, null, null);
                    // -1 is opaque white as an ARGB int, the colour of the inactive label.
                    mCameraBinding.record.setTextColor(-1);
                    mCameraBinding.videoRecord.setImageResource(R.drawable.ic_camera);
                } else if (checkedId == R.id.record) {
                    // Entering video mode resets isRecording, so the next shutter press calls
                    // startRecord.
                    isVideo = true;
                    isRecording = false;
                    mCameraBinding.photo.setTextColor(-1);
                    mCameraBinding.photo.setCompoundDrawables(null, null, null, null);
                    mCameraBinding.record.setTextColor(Color.RED);
                    mCameraBinding.record.setCompoundDrawables(null, null, null, drawable01);
                    mCameraBinding.videoRecord.setImageResource(R.mipmap.ic_recording);

                }

            }
        });

        mCameraBinding.videoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the storage check returns false, the press does nothing.
                if (!PermissionUtil.checkStoragepermission(CameraActivity.this)) {
                    return;
                }
                Loggers.i(TAG, "videoRecord: " + isVideo + "--isRecordingPrepared: " + isRecordingPrepared);
                if (!isVideo) {
                    isPhotoCapture = true;
                } else if (isRecording) {
                    stopRecording();
                } else {
                    startRecord();
                }
            }
        });

        // A null path is ignored. Otherwise the success toast and the thumbnail update are posted
        // to the UI thread.
        PhotoRecordHelper.setOnPhotoCaptureListener(new PhotoRecordHelper.OnPhotoCaptureListener() {
            @Override
            public void onRCaptureSuccess(String path) {
                if (path == null) return;
                Loggers.i(TAG, "path: " + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastHelper.showNormalToast(CameraActivity.this, R.string.save_photo_success);
                        GlideLoad(path);
                    }
                });
            }
        });
        mCameraBinding.pointView.setVisibility(View.GONE);
        mCameraBinding.beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shutter-side toggle: a second press closes the dialog. When opening, the
                // slider is loaded from the view's current level and the switch from
                // "beautyswitch", which defaults to true.
                if (mBeautyDialog.isShowing()) {
                    mBeautyDialog.cancel();
                } else {
                    mBeautyDialog.show();
                    int beauty_level = mCameraView.getBeauty_Level();
                    Loggers.i("progress", "progress 2:" + (beauty_level));
                    mBeautyDialog.setProgress(beauty_level);
                    boolean beautySwitch = PreferencesUtil.getBoolean("beautyswitch", true);
                    mBeautyDialog.setbeautyChecked(beautySwitch);
                }
            }
        });

        mGestureDetector = new GestureDetector(this, new OnDoubleClick());

        mCameraBinding.effects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSetting();
            }
        });

        mCameraBinding.switchCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCameraView.SwitchCamera();
            }
        });

        // The watermark switch is loaded from the stored "watermark" flag, which defaults to true,
        // each time the dialog opens.
        mCameraBinding.osd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWatermarkDialog.show();
                boolean watermark = PreferencesUtil.getBoolean("watermark", true);
                mWatermarkDialog.setWatermarkChecked(watermark);
            }
        });

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Pinch events reach the scale detector only while two or more pointers are down. Every
        // event also goes to the gesture detector for tap-down and double tap.
        if (event.getPointerCount() >= 2) {
            scaleGestureDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);

        return super.onTouchEvent(event);
    }

    boolean isSeekBarOnTouch = false;

    @Override
    public void zoomLittle() {

    }

    @Override
    public void zoomLarge() {

    }

    @Override
    public void zoomEnd() {
        new AlphaAnimationUtils().setHideAnimation(mCameraBinding.ivFocus, 2000);
    }

    /**
     * A double tap toggles a mode that hides the main controls. Each tap-down moves the focus ring
     * to the touch point and fades it out over 2000 ms.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            //双击的事件响应
            Loggers.i("onDoubleTap", "MotionEvent:" + event.getAction());
            // Hiding also hides the timer text, but the show branch does not restore it. The timer
            // is made visible again by startRecord.
            if (!mDoubleClick) {
                mDoubleClick = true;
                mCameraBinding.back.setVisibility(View.GONE);
                mCameraBinding.radiogroup.setVisibility(View.GONE);
                mCameraBinding.thumbnail.setVisibility(View.GONE);
                mCameraBinding.videoRecord.setVisibility(View.GONE);
                mCameraBinding.time.setVisibility(View.GONE);
                mCameraBinding.topLayout.setVisibility(View.GONE);
                mCameraBinding.lmEffects.setVisibility(View.GONE);

            } else {
                mDoubleClick = false;
                mCameraBinding.back.setVisibility(View.VISIBLE);
                mCameraBinding.radiogroup.setVisibility(View.VISIBLE);
                mCameraBinding.thumbnail.setVisibility(View.VISIBLE);
                mCameraBinding.videoRecord.setVisibility(View.VISIBLE);
                mCameraBinding.topLayout.setVisibility(View.VISIBLE);
                mCameraBinding.lmEffects.setVisibility(View.VISIBLE);
            }
            return false;
        }

        @Override
        public boolean onDown(MotionEvent event) {
            Loggers.i("onDoubleTap", "MotionEvent: onDown" + event.getAction());

            // Puts the ring's bottom-right corner 50 px beyond the touch point. For a 120 px wide
            // ring touched at x = 300, x becomes 300 - 120 + 50 = 230, so its right edge sits at
            // 350.
            mCameraBinding.ivFocus.setX(event.getX() - mCameraBinding.ivFocus.getWidth() + 50);
            mCameraBinding.ivFocus.setY(event.getY() - mCameraBinding.ivFocus.getHeight() + 50);
            mCameraBinding.ivFocus.setVisibility(View.VISIBLE);
            new AlphaAnimationUtils().setHideAnimation(mCameraBinding.ivFocus, 2000);
            return super.onDown(event);
        }

    }

    /**
     * True while a double tap has hidden the controls.
     */
    private boolean mDoubleClick = false;

    public void play(View view) {
    }

    public void rtsp_play(View view) {
    }

    public void back(View view) {
        finish();
    }

    public void onImage(View view) {
    }

    /**
     * Raises isRecording and tells the view before the recorder starts at the view's screen size.
     * It then swaps to the stop icon, resets the counter to 0 and posts the timer, so the first
     * tick shows 0.
     */
    public void startRecord() {
        isRecording = true;
        mCameraBinding.glsurfaceview.isRecording(true);
        mRecordHelper.startRecording(mCameraBinding.glsurfaceview, mCameraBinding.glsurfaceview.getScreenWidth(), mCameraBinding.glsurfaceview.getScreenHeight());
        mCameraBinding.videoRecord.setImageResource(R.mipmap.shutter_rec_stop);
        runTime = 0;
        mMainHandler.post(mTimeRunnable);
        mCameraBinding.time.setVisibility(View.VISIBLE);
    }

    /**
     * Built during construction, which happens on the main thread, so it posts to the main looper.
     */
    Handler mMainHandler = new Handler();
    private long runTime = 0L;

    /**
     * Each run shows runTime, adds one and schedules itself again 1000 ms later. The display
     * therefore advances by one roughly every second, starting at 0. It keeps going until
     * stopRecording removes the callback.
     */
    Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {  //添加runOnUiThread到主线程刷新
                @Override
                public void run() {
                    mCameraBinding.time.setText(Utils.formatLongToTimeStr(runTime));
                    runTime++;
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(mTimeRunnable, 1000);
                    }
                }
            });
        }
    };

    /**
     * Removing the callback stops the timer chain, and the counter is reset for the next
     * recording. The saved result arrives later through the recorder's onFinish.
     */
    public void stopRecording() {
        isRecording = false;
        mCameraBinding.glsurfaceview.isRecording(false);
        mRecordHelper.stopRecording();
        mCameraBinding.videoRecord.setImageResource(R.mipmap.ic_recording);
        mMainHandler.removeCallbacks(mTimeRunnable);
        runTime = 0;
        mCameraBinding.time.setVisibility(View.GONE);
    }

    /**
     * Polls every 10 ms through pointView until the GL view reports a rect with positive width and
     * height, then hands that rect to the point view. Each retry posts a fresh runnable, so
     * polling continues for as long as the rect stays empty.
     */
    private void isRect() {
        mCameraBinding.pointView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = mCameraBinding.glsurfaceview.getRect();
                if (rect.width() > 0 && rect.height() > 0)
                    mCameraBinding.pointView.setRect(rect);
                else
                    isRect();
            }
        }, 10);

    }

    /**
     * Switches the border overlay between visible and invisible and swaps the button label to
     * match. The passed view must be a Button, or the cast throws.
     */
    public void onPoint(View view) {
        Button pointBtn = (Button) view;
        if (mPointView.getVisibility() == View.VISIBLE) {
            mPointView.setVisibility(View.INVISIBLE);
            pointBtn.setText("显示边框");
        } else {
            mPointView.setVisibility(View.VISIBLE);
            pointBtn.setText("隐藏边框");
        }
    }

    /**
     * The dialog is created once and reused. After each show, the listener is registered again and
     * every slider is reloaded from the view's current values, so the dialog reflects the live
     * settings.
     */
    public void showSetting() {
        if (mSeekbarDialog == null) {
            mSeekbarDialog = new SeekbarDialog(this);

        }
        mSeekbarDialog.show();
        mSeekbarDialog.setSeekBarProgressListener(this);
        mSeekbarDialog.setSmooth(mCameraView.getSmooth());
        mSeekbarDialog.setTransparency(mCameraView.getTransparency());
        mSeekbarDialog.setHMin(mCameraView.getHMin());
        mSeekbarDialog.setHMax(mCameraView.getHMax());
        mSeekbarDialog.setSMin(mCameraView.getSMin());
        mSeekbarDialog.setSMax(mCameraView.getSMax());
        mSeekbarDialog.setVMin(mCameraView.getVMin());
        mSeekbarDialog.setVMax(mCameraView.getVMax());

    }

    @Override
    public void SmoothProgress(int progress) {
        mCameraView.setSmooth(progress);
    }

    @Override
    public void TransparencyProgress(float progress) {
        Loggers.i(TAG, "TransparencyProgress:" + progress);
        mCameraView.setTransparency(progress);
    }

    @Override
    public void HSV_HMinProgress(float progress) {
        mCameraView.setHMin(progress);
    }

    @Override
    public void HSV_HMaxProgress(float progress) {
        mCameraView.setHMax(progress);
    }

    @Override
    public void HSV_SMinProgress(float progress) {
        mCameraView.setSMin(progress);
    }

    @Override
    public void HSV_SMaxProgress(float progress) {
        mCameraView.setSMax(progress);
    }

    @Override
    public void HSV_VMinProgress(float progress) {
        mCameraView.setVMin(progress);
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void HSV_VMaxProgress(float progress) {
        mCameraView.setVMax(progress);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results or results without data are ignored.
        if (resultCode == RESULT_OK && data != null) {
            // The new entry goes in at index 1, behind the picker row at position 0, so the list
            // must already hold that row; on an empty list add throws IndexOutOfBoundsException.
            // Request codes other than the two above leave MediaBean's default file type. Unlike
            // UpdateAdapter, nothing is persisted here.
            String filePahtByUri = FileUtils.getFilePathByUri(this, data.getData());

            List<MediaBean> items = mGreenScreenDialog.getAdapter().getData();
            MediaBean mediaBean = new MediaBean();
            mediaBean.setPath(filePahtByUri);
            if (requestCode == REQUEST_CODE_PHOTO) {
                mediaBean.setFiletype(1);
            }
            if (requestCode == REQUEST_CODE_VIDEO) {
                mediaBean.setFiletype(0);
            }
            items.add(1, mediaBean);
            mGreenScreenDialog.getAdapter().setList(items);

        }
    }

    /**
     * Collects the .jpg and .mp4 files in the export directory and sorts them with TimeComparator.
     * If listFiles returns null, an empty list is returned.
     */
    public ArrayList<PhotoBean> getList() {

        File photoFile = new File(FileUtils.exportVideoDir);
        ArrayList<PhotoBean> photoList = new ArrayList<>();
        File[] files = photoFile.listFiles();

        if (files == null) {

            return photoList;

        }

        for (File file : files) {

            if (file.getName().endsWith(".jpg") || file.getName().endsWith(".mp4")) {
                Log.i("onBindViewHolder", "mb.path :" + file.getPath());
                PhotoBean mb = new PhotoBean(file.getPath(), file.getName());
                photoList.add(mb);

            }

        }
        Collections.sort(photoList, new TimeComparator());
        return photoList;

    }

    /**
     * Null or empty paths are ignored. The disk cache is skipped, so a file rewritten at the same
     * path is read fresh, and a failed load shows R.mipmap.users. The path is stored as "Thumb"
     * when the load is requested, not when it succeeds.
     */
    public void GlideLoad(String path) {
        if (mCameraBinding.thumbnail != null && !TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).diskCacheStrategy(DiskCacheStrategy.NONE).error(R.mipmap.users).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mCameraBinding.thumbnail);
            PreferencesUtil.putString("Thumb", path);
        }
    }

    /**
     * Each pick is inserted at index 1 in turn, so the last pick ends up first after the picker
     * row: picks A then B give [picker, B, A, …]. The whole list is then saved under the key for
     * fileType; values other than 0, 1 and 2 are not saved.
     */
    public void UpdateAdapter(ArrayList<ImageItem> items,int fileType){
        List<MediaBean> medias = mGreenScreenDialog.getAdapter().getData();
        for (ImageItem item : items) {
            String path = item.getPath();
            Loggers.i(TAG, "ImageItem :" + path);
            MediaBean mediaBean = new MediaBean();
            mediaBean.setPath(path);
            mediaBean.setFiletype(fileType);
            medias.add(1, mediaBean);

        }
        mGreenScreenDialog.getAdapter().setList(medias);
        switch (fileType) {
            case 0:
                PreferencesUtil.putMediaBean_Video(medias);
                break;
            case 1:
                PreferencesUtil.putMediaBean_Image(medias);
                break;
            case 2:
                PreferencesUtil.putMediaBean_VideoAndImage(medias);
                break;
        }
    }
    /**
     * Returns true when fewer than MIN_DELAY_TIME ms have passed since the previous call. With a
     * previous call at 5000 ms, a call at 5800 returns true and one at 6000 returns false. Either
     * way lastClickTime becomes the current time.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        boolean isAllowClick;
        if (currentTime - lastClickTime >= MIN_DELAY_TIME) {
            isAllowClick = false;
        } else {
            isAllowClick = true;
        }
        lastClickTime = currentTime;
        return isAllowClick;
    }
    /**
     * Both buttons just close the dialog. The listener and cancel visibility are set after show().
     */
    public void   ShowMsgDialog(String title,String msg){

        MsgDialog msgDialog = new MsgDialog(this, title, msg);
        msgDialog.show();
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                msgDialog.cancel();
            }

            @Override
            public void onCancel() {
                msgDialog.cancel();
            }
        });
        msgDialog.setmTvCancelVisibility();

    }
    /**
     * First step of the guide chain: beauty, then effects, osd, lmEffects and the radio group.
     * Each step's onDismiss opens the next, and each label comes from the target view's own text.
     */
    public void showGuideView() {

        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(mCameraBinding.beauty)

                .setAlpha(150)

                .setHighTargetCorner(20)

                .setHighTargetPadding(10);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override

            public void onShown() {


            }

            @Override

            public void onDismiss() {

                showGuideView2();

            }

        });

        builder.addComponent(new SimpleComponent(mCameraBinding.beauty.getText().toString()));

        builder.createGuide().show(this);

    }


    public void showGuideView2() {

        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(mCameraBinding.effects)

                .setAlpha(150)

                .setHighTargetCorner(20)

                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override

            public void onShown() {
            }

            @Override

            public void onDismiss() {
                showGuideView3();
            }

        });

        builder.addComponent(new SimpleComponent(mCameraBinding.effects.getText().toString()));

        builder.createGuide().show(this);

    }

    public void showGuideView3() {

        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(mCameraBinding.osd)

                .setAlpha(150)

                .setHighTargetCorner(20)

                .setHighTargetPadding(10);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override

            public void onShown() {


            }

            @Override

            public void onDismiss() {

                showGuideView4();

            }

        });

        builder.addComponent(new SimpleComponent(mCameraBinding.osd.getText().toString()));

        builder.createGuide().show(this);

    }

    public void showGuideView4() {

        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(mCameraBinding.lmEffects)

                .setAlpha(150)

                .setHighTargetCorner(20)

                .setHighTargetPadding(10);
        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override

            public void onShown() {
            }

            @Override

            public void onDismiss() {
                showGuideView6();
            }

        });

        builder.addComponent(new SimpleComponent(mCameraBinding.lmEffects.getText().toString()));

        builder.createGuide().show(this);
    }

    /**
     * Last step. Auto-dismiss is off, so the guide closes only when the component's click
     * dismisses mGuide; that is why the guide is kept in a field. Both the click and onDismiss
     * store "showGuide", so the chain is not offered again.
     */
    public void showGuideView6() {


        GuideBuilder builder = new GuideBuilder();

        builder.setTargetView(mCameraBinding.radiogroup)

                .setAlpha(150)

                .setHighTargetCorner(20)

                .setHighTargetPadding(10)
                .setExitAnimationId(android.R.anim.fade_out);

        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {


            }

            @Override
            public void onDismiss() {
                PreferencesUtil.putBoolean("showGuide", true);
            }
        });

        DoubleClickComponet component = new DoubleClickComponet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.putBoolean("showGuide", true);
                mGuide.dismiss();
            }
        });
        builder.addComponent(component);
        builder.setAutoDismiss(false);
        builder.setOverlayTarget(true);
        mGuide = builder.createGuide();

        mGuide.setShouldCheckLocInWindow(false);

        mGuide.show(this);
    }

    /**
     * Full-screen transparent dialog with a pulsing hint. The single ScaleAnimation grows both
     * views from 0.8 to 1.0 over 1000 ms, reverses and repeats up to 500 times. "Got it" stores
     * "showGuide", clears both views' animations and closes the dialog.
     */
    public void showGuideView5() {
        Dialog mdialog = new Dialog(this);
        GuidetipsBinding guidetipsBinding = GuidetipsBinding.inflate(getLayoutInflater());
        mdialog.setContentView(guidetipsBinding.getRoot());
        mdialog.show();
        Window window = mdialog.getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(attributes);
        mdialog.setCancelable(true);

        ScaleAnimation sa = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f);
        sa.setDuration(1000);
        sa.setRepeatCount(500);
        sa.setRepeatMode(Animation.REVERSE);
        guidetipsBinding.gestures1.startAnimation(sa);
        guidetipsBinding.round.startAnimation(sa);

        guidetipsBinding.gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.putBoolean("showGuide", true);
                guidetipsBinding.gestures1.clearAnimation();
                guidetipsBinding.round.clearAnimation();
                sa.cancel();
                mdialog.cancel();
            }
        });
    }

}
