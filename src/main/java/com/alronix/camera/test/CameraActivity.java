/*
 * Camera screen that shows a live GL preview with green-screen keying, beauty and watermark
 * effects, and takes photos or screen-recorded videos from that preview. getLayoutView creates
 * mCameraBinding, which initView and initData then use, so it must run before both. Buttons and
 * dialogs write their settings straight into the surface view; each frame the surface view reports
 * through RecordListener is sent to VideoRecordHelper while a recording is prepared, and one frame
 * goes to PhotoRecordHelper after a shutter press in photo mode. The flags isVideo, isRecording,
 * isRecordingPrepared and isPhotoCapture connect the shutter, the mode radio group and that frame
 * callback. Touch gestures pan, zoom and hide the controls, and a chain of guide overlays runs on
 * first use.
 */
package com.alronix.camera.test;

import android.annotation.SuppressLint;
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
import com.alronix.camera.activity.BaseActivity;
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

//相机主界面
public class CameraActivity extends BaseActivity implements SeekbarDialog.SeekBarProgressListener,ScaleGesture.ScaleGestureListener {

    /***
     *******连续按钮事件，时间间隔 */
    private static final int MIN_DELAY_TIME = 1000;// 两次点击间隔不能少于1000ms
    /**
     * Time of the previous isFastClick call, shared by every instance because it is static; it
     * starts at 0, so the first call never counts as a fast click.
     */
    private static long lastClickTime;

    private static final int REQUEST_CODE_CHOOSE = 23;//定义requestCode请求码常量
    /**
     * Matched in onActivityResult: a result for this code is added as filetype 1 (image), and one
     * for REQUEST_CODE_VIDEO as filetype 0 (video).
     */
    private static final int REQUEST_CODE_PHOTO = 1000;//定义requestCode请求码常量
    private static final int REQUEST_CODE_VIDEO = 1001;//定义requestCode请求码常量


    /**
     * 绘制矩形框
     */
    private PointView mPointView;

    /**
     * The same view as mCameraBinding.glsurfaceview; the class reaches it under both names.
     */
    private CameraSurfaceView2 mCameraView;

    private EGLUtils mEglUtils = new EGLUtils();
    private String TAG = CameraActivity.class.getSimpleName();
    /**
     * Passed as the texture transform to frameAvailableSoon for every frame sent to the recorder.
     */
    private float[] mTexMatrix = new float[16];//测试变量、变换矩阵


    ///////////////////////////////////
    private ActivityCameraBinding mCameraBinding;
    /**
     * The green-screen dialog's own adapter, so edits through either reference change the same
     * list.
     */
    private MediaAdapter mMediaAdapter;
    /**
     * Receives every touch event from onTouchEvent and reports to OnDoubleClick.
     */
    private GestureDetector mGestureDetector;
    private BeautyDialog mBeautyDialog;
    private WatermarkDialog mWatermarkDialog;
    private GreenScreenDialog mGreenScreenDialog;
    /**
     * Created lazily on the first showSetting call and reused after that.
     */
    private SeekbarDialog mSeekbarDialog;
    /**
     * True while the controls are hidden by a double tap; each double tap flips it.
     */
    private boolean mDoubleClick = false;
    boolean isSeekBarOnTouch = false;
    /**
     * Raw screen position of the last touch point, set in onDown and moved on each onScroll step.
     */
    private float actionX;
    private float actionY;
    /**
     * Pan offset summed over all scroll steps; onScroll divides it by the surface size before
     * passing it on.
     */
    private float translationX;
    private float translationY;
    private float degree;
    private float scale;
    private float rotation;
    private int moveType;
    private float spacing;

    //录屏
    private VideoRecordHelper mRecordHelper;
    /**
     * Set by the mode radio group: true for video mode, false for photo mode; the shutter click
     * branches on it.
     */
    public boolean isVideo = false;
    /**
     * Held so the custom component in showGuideView6 can dismiss the last guide, which does not
     * dismiss itself.
     */
    private Guide mGuide;

    /**
     * Fed only events with two or more pointers, see onTouchEvent.
     */
    private ScaleGestureDetector scaleGestureDetector;
    /**
     * Running zoom factor, multiplied on every scale step and kept between 0.1 and 5.
     */
    private float mScaleFactor=1;
    /**
     * True from the recorder's onPrepared until its onFinish; while true, frames go to the encoder
     * and the photo/video mode cannot change.
     */
    boolean  isRecordingPrepared = false;
    /**
     * One-shot request: the shutter sets it and the next RecordData frame clears it and captures
     * that frame.
     */
    public boolean isPhotoCapture = false;
    /**
     * Follows the shutter toggle: startRecord sets it and stopRecording clears it, before the
     * recorder reports prepared or finished.
     */
    boolean isRecording=false;
    {
        // Instance initializer; it runs before the constructor body, so scale is 1 from
        // construction on.
        scale=1;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // All setup happens in the BaseActivity hooks getLayoutView, initView and initData, not
        // here.
        super.onCreate(savedInstanceState);

    }

    @Override
    public View getLayoutView() {
        //全屏常亮
        getWindow().addFlags(WindowManager.LayoutParams.
                FLAG_KEEP_SCREEN_ON);
        // The keep-screen-on flag above and the hidden status bar give a full-screen preview that
        // does not sleep.
        ScreenUtils.setHideStatusBar(this);
        // mCameraBinding exists only from this point; initView, initData and every listener
        // dereference it.
        mCameraBinding = ActivityCameraBinding.inflate(getLayoutInflater());
        return mCameraBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();

        // Both fields point at views from the binding, so they must be read after getLayoutView
        // has inflated it.
        mPointView = mCameraBinding.pointView;

        mCameraView =   mCameraBinding.glsurfaceview;

        // The tip dialog can go on to start the guide overlays, see initTip.
        initTip();



        // The scale listener updates mScaleFactor and the surface view's zoom matrix.
        scaleGestureDetector = new ScaleGestureDetector(this,
                new ScaleListener());
    }
    private void initTip() {
        // Dialog with a green-background tip. Confirm closes it and, while the "showGuide"
        // preference is still false (its default when unset), starts the guide chain at
        // showGuideView; cancel only closes it.
        MsgDialog msgDialog=new  MsgDialog (this,
                getString(R.string.app_tip),
                getString(R.string.green_background));
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                msgDialog.cancel();
                if (!PreferencesUtil.getBoolean("showGuide", false)) {
                    showGuideView();
                }

            }
            @Override
            public void onCancel() { msgDialog.cancel(); }
        });
        msgDialog.show();
        // The button labels and cancel visibility are set after show() has been called.
        msgDialog.setTvConfirm(getResources().getString(R.string.agrees));
        msgDialog.setTvCancel(getResources().getString(R.string.cancel));
        msgDialog.setmTvCancelVisibility();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if(mCameraView!=null){
            // Forwards the activity lifecycle to the GL surface view so its rendering resumes with
            // the activity.
            mCameraView.onResume();
        }
        Loggers.i(TAG, "onResume");

    }

    @Override
    protected void onPause() {
        super.onPause();

        if(mCameraView!=null){
            // Pauses the GL surface view while the activity is not in the foreground.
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
        // Removes the listener set in initData, so later capture results no longer reach this
        // activity.
        PhotoRecordHelper.setOnPhotoCaptureListener(null);
        if(mCameraView!=null){
            // The surface view is paused again at destroy, since onPause is the only teardown call
            // it gets from this class.
            mCameraView.onPause();
         }
        Loggers.i(TAG, "onDestroy");
    }

    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
     }
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initData() {
        try {

        super.initData();



        //新闻条requestFocus
        mCameraBinding.newsTickerTv.requestFocus();

        // The focus marker stays hidden until the first touch, when onDown places and shows it.
        mCameraBinding.ivFocus.setVisibility(View.GONE);


        //加载绿幕按钮的圆形图标
        TaskExecutor.executeTask(() -> {
            try {
                // submit().get() blocks until Glide finishes, which is why this runs on
                // TaskExecutor; the 80x80 circle-cropped icon is then set on the UI thread.
                // setCompoundDrawables draws nothing without bounds, so setBounds comes first.
                Drawable drawable =
                        Glide.with(this).load(R.mipmap.tx).circleCrop().submit(80,80).get();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                runOnUiThread(() -> mCameraBinding
                        .lmEffects.setCompoundDrawables(null,drawable, null, null));
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

        int time_it = Utils.getDistance_Time();
        if(time_it<0){
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        }else {
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        }
        // Thumbnail path saved by an earlier GlideLoad call; with no saved value the default is
        // null and GlideLoad does nothing.
        String   Thumb= PreferencesUtil.getString("Thumb",null);
        GlideLoad(Thumb);

        //绿幕效果
        mCameraBinding.lmEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mGreenScreenDialog is created further down in initData; this click can only
                // arrive after initData has returned.
                mGreenScreenDialog.show();
                mGreenScreenDialog.ShowDelete(false);


            }

        });

        //美颜设置
        mBeautyDialog = new BeautyDialog(this);
        mBeautyDialog.setOnSeekBarChangeListener(new BeautyDialog.SeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The slider value goes to the surface view unchanged.
                mCameraView.setBeautyFlag(progress);
                Loggers.i("progress","progress 1:"+progress);
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCameraView.setBeauty(isChecked);
            }
        });
        //Watermark 设置
        mWatermarkDialog = new WatermarkDialog(this);
        mWatermarkDialog.setOnCheckedChangeListenerListener(new WatermarkDialog.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                mCameraView.setShowWatermark(isChecked);

            }

            @Override
            public void WatermarkSubmit(String s) {
                // The watermark text is applied to the preview and saved under "watermark_name".
                mCameraView.setWatermark(s);
                PreferencesUtil.putString("watermark_name",s);
                Loggers.i("WatermarkSubmit","watermark_name: "+s);
            }
        });
        //绿幕效果设置
        mGreenScreenDialog = new GreenScreenDialog(this);
        // The dialog owns the adapter; this class adds and removes items through it.
        mMediaAdapter = mGreenScreenDialog.getAdapter();
        //跳转到相册
        mCameraBinding.thumbnail
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_MAIN with CATEGORY_APP_GALLERY asks the system for the default
                        // gallery app rather than a particular file.
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_MAIN);
                        //打开系统相册
                        intent.addCategory(Intent.CATEGORY_APP_GALLERY);
                        startActivity(intent);
                    }
                });


        //绿幕数据选择事件
        mGreenScreenDialog.setOnItemChildClickListener(new GreenScreenDialog.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // The bean is read before any removal, so it is still the tapped item in the
                // delete branch.
                MediaBean mediaBean = (MediaBean) adapter.getData().get(position);
                // Delete removes the item, then saves the whole remaining list under the key
                // chosen by the deleted item's filetype: 0 video, 1 image, 2 video and image.
                if (view.getId() == R.id.delete_item) {
                    adapter.remove(mediaBean);
                    int  filetype=mediaBean.getFiletype();
                    switch (filetype){
                        case 0:
                            PreferencesUtil.putMediaBean_Video(adapter.getData());
                            break;
                        case 1:
                            PreferencesUtil.putMediaBean_Image(adapter.getData());
                            break;
                        case 2:
                            PreferencesUtil.putMediaBean_VideoAndImage(adapter.getData());
                            break;
                        default:
                            break;
                    }
                } else {
                    // Position 0 is the add entry: its filetype selects a video, image or mixed
                    // picker, and UpdateAdapter inserts what was picked with the same filetype.
                    if (position == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    int  filetype=mediaBean.getFiletype();
                                    Loggers.i(TAG, "getFiletype: "+filetype);

                                    switch (filetype){
                                        case 0:
                                            ImagePickerUtils.SelectVideo(CameraActivity.this, new OnImagePickCompleteListener() {
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                    //视频
                                                    UpdateAdapter(items,0);
                                                }
                                            });
                                            break;
                                        case 1:
                                            ImagePickerUtils.SelectImage(CameraActivity.this, new OnImagePickCompleteListener() {
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                    //图片
                                                    UpdateAdapter(items,1);
                                                }
                                            });
                                            break;
                                        case 2:
                                            ImagePickerUtils.SelectImage_Video(CameraActivity.this, new OnImagePickCompleteListener() {
                                                @Override
                                                public void onImagePickComplete(ArrayList<ImageItem> items) {
                                                    //视频+图片
                                                    UpdateAdapter(items,2);
                                                }
                                            });
                                            break;
                                        default:
                                            break;
                                    }

                                }
                            });
                    } else {
                        // Any other position plays that media on the preview, throttled by
                        // isFastClick. Taps 400 ms apart: the second returns true and only shows a
                        // toast. Because every call records its time, taps every 500 ms keep being
                        // rejected.
                        if ( isFastClick()) {

                            ToastHelper.showNormalToast(GLApplication.getContext(), R.string.please_try_again_later);
                            return;
                        }
                        mCameraBinding.glsurfaceview.play(getApplication(),mediaBean.getPath());
                        // Marks the item now playing as selected in the dialog.
                        mGreenScreenDialog.setSelectedPosition(position);
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }
        });
        // The point view needs the surface view's drawing rect, which may still be empty at this
        // point; isRect polls until it is not.
        isRect();

            // Recorder callbacks: onPrepared opens the frame path in RecordData, onProcess keeps
            // recordTime current, and onFinish closes the frame path and saves or discards the
            // file.
            mRecordHelper = new VideoRecordHelper(this, new OnVideoRecordingListener() {
            @Override
            public void onPrepared() {
                isRecordingPrepared=true;
            }

            @Override
            public void onProcess(Long time) {
                // Latest elapsed value from the recorder; onFinish compares it with 1100.
                recordTime=time;
            }

            @Override
            public void onFinish(File file) {
                isRecordingPrepared =false;
                // A clip whose last reported time is under 1100 is not added to the album; only a
                // toast is shown. Toasts and thumbnail loads here go through runOnUiThread so they
                // run on the UI thread whichever thread calls onFinish.
                if(recordTime<1100){
                    runOnUiThread(
                            () -> {
                                ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_too_short);
                            });
                }else {
                // The recorded file is copied into the album; a null or blank returned path counts
                // as a failed save.
                String filePath=  FileUtils.addVideoToAlbum(CameraActivity.this,file);
                Loggers.i(TAG, "filePath: "+filePath);
                if (filePath == null || filePath.trim().length() == 0) {
                    runOnUiThread(
                            () -> {
                                ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_failed);
                            });
                } else {
                    runOnUiThread(
                            () -> {
                                ToastHelper.showNormalToast(CameraActivity.this, R.string.save_video_success);
                                GlideLoad(filePath);
                            });
                }
                }
                // The recorder's file is deleted in all three outcomes, after any copy into the
                // album has been made.
                if(file.exists()){ file.delete();}

            }
        });

        mCameraBinding.glsurfaceview.setRecordListener(new CameraSurfaceView2.RecordListener() {
            @Override
            public void RecordData(byte[] pixelBuffer, int mTextureId, float[] mOesTexutureMatrix) {

                // Frames are sent to the encoder only after onPrepared, so a recording does not
                // get frames before the encoder is ready.
                if(isRecordingPrepared){
                    mRecordHelper.frameAvailableSoon(mTextureId,mTexMatrix, GlUtil.IDENTITY_MATRIX);

                }
                if(isPhotoCapture){
                    // The flag is cleared before capturing, so one shutter press saves exactly one
                    // frame.
                    isPhotoCapture = false;
                    PhotoRecordHelper.sendPhotoCapture(mTextureId,mCameraView.getScreenWidth() , mCameraView.getScreenHeight());
                }

            }
        });
        mCameraBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Loggers.i(TAG, "filePath: "+checkedId);
                // While a prepared recording runs, the handler puts the check back on video and
                // returns here, so isVideo and the mode labels stay unchanged.
                if(isRecordingPrepared){
                    ToastHelper.showNormalToast(CameraActivity.this, R.string.recording);
                    group.check(R.id.record);
                    return;
                }
                // A compound drawable draws only with bounds, so they are set from its own size
                // before use as the underline dot.
                Drawable drawable = getResources().getDrawable(R.drawable.dots_bg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

                 int radioButtonId = mCameraBinding.radiogroup.getCheckedRadioButtonId();
                 // 判断单选按钮
                switch (checkedId) {
                    // Photo mode: red label with the dot beneath it, plain white video label,
                    // camera shutter icon.
                    case R.id.photo:
                        isVideo = false;
                        mCameraBinding.photo.setCompoundDrawables(null,null,null,drawable);
                        mCameraBinding.photo.setTextColor(Color.RED);
                        mCameraBinding.record.setCompoundDrawables(null,null,null, null);
                        mCameraBinding.record.setTextColor(Color.WHITE);
                        mCameraBinding.videoRecord.setImageResource(R.drawable.ic_camera);
                        break;
                    case R.id.record:
                        // Entering video mode also clears isRecording, so the next shutter press
                        // starts a new recording.
                        isVideo = true;
                        isRecording=false;
                        mCameraBinding.photo.setTextColor(Color.WHITE);
                        mCameraBinding.photo.setCompoundDrawables(null,null,null, null);
                        mCameraBinding.record.setTextColor(Color.RED);
                        mCameraBinding.record.setCompoundDrawables(null,null,null, drawable);
                        mCameraBinding.videoRecord.setImageResource(R.mipmap.ic_recording);
                        break;
                    default:
                        break;
                }

            }
        });
        mCameraBinding.videoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without storage permission, as PermissionUtil reports it, the press is ignored.
                if(!PermissionUtil.checkStoragepermission(CameraActivity.this)){return;}
                Loggers.i(TAG, "videoRecord: "+isVideo+"--isRecordingPrepared: "+isRecordingPrepared);
               // In photo mode the press only sets the request flag; RecordData takes the photo on
               // the next frame and the result comes back through PhotoRecordHelper.
               if(!isVideo){
                    isPhotoCapture = true;
                   return;
               }
               // In video mode each press toggles between startRecord and stopRecording.
               if(isRecording){
                   //停止
                   stopRecording();
               }else {
                   //开始
                   startRecord();
               }
            }
        });

        PhotoRecordHelper.setOnPhotoCaptureListener(new PhotoRecordHelper.OnPhotoCaptureListener() {
            @Override
            public void onRCaptureSuccess(String path) {
                // A null path from the capture helper is ignored; otherwise a toast is shown and
                // the photo becomes the new thumbnail, on the UI thread.
                if(path==null) return;
                Loggers.i(TAG, "path: "+path);
                runOnUiThread(
                        new Runnable() {
                            @Override
                            public void run() {
                                ToastHelper.showNormalToast(CameraActivity.this, R.string.save_photo_success);
                                GlideLoad(path);
                            }
                        });

            }
        });
     // The point view starts hidden; onPoint shows and hides it.
     mCameraBinding.pointView.setVisibility(View.GONE);


        mCameraBinding.beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The beauty button toggles the dialog; opening it loads the current level from
                // the surface view and the switch from the "beautyswitch" preference, which is
                // true when unset.
                if(mBeautyDialog.isShowing()){
                    mBeautyDialog.cancel();
                }else {
                    mBeautyDialog.show();
                    //美颜等级
                    int level =mCameraView.getBeauty_Level();
                    Loggers.i("progress","progress 2:"+level);
                    mBeautyDialog.setProgress(level);
                    //美颜开关
                    boolean beautyswitch =PreferencesUtil.getBoolean("beautyswitch",true);
                    mBeautyDialog.setbeautyChecked(beautyswitch);
                }
            }
        });
        // Double tap, press and scroll gestures are handled by OnDoubleClick.
        mGestureDetector = new GestureDetector(this,new OnDoubleClick());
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
        mCameraBinding.osd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWatermarkDialog.show();
                //水印开关
                boolean watermark =PreferencesUtil.getBoolean("watermark",true);
                mWatermarkDialog.setWatermarkChecked(watermark);
            }
        });

        } finally {
         }
    }


    /**
     * Gesture listener: a double tap hides or shows the controls, a press places the focus marker
     * and records the start point, and a scroll pans the preview.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

        //双击事件
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            Loggers.i("onDoubleTap", "MotionEvent:" + e.getAction());

            // The time label is hidden with the other controls but not shown again here;
            // startRecord and stopRecording control its visibility.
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

            // Returning false means the double tap is not reported as consumed.
            return false;
        }

        @Override
        public boolean onDown(MotionEvent e) {
            Loggers.i("onDoubleTap", "MotionEvent: onDown" + e.getAction());

            // Puts the marker so its bottom-right corner sits 50 px right of and below the touch.
            // A 120 px wide marker and a touch at x 300 give x 230, so it spans 230 to 350.
            mCameraBinding.ivFocus.setX(e.getX() - mCameraBinding.ivFocus.getWidth() + 50);
            mCameraBinding.ivFocus.setY(e.getY() - mCameraBinding.ivFocus.getHeight() + 50);
            mCameraBinding.ivFocus.setVisibility(View.VISIBLE);

            // Raw screen coordinates are stored as the start point for the first onScroll step.
            actionX = e.getRawX();
            actionY = e.getRawY();

            return super.onDown(e);
        }


        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            // The difference from the last stored point is added to the running offset, which is
            // divided by the surface size into fractions for setMatrix1. An offset of 108 on a
            // 1080 px wide surface gives 0.1.
            translationX += e2.getX() - actionX;
            translationY += e2.getY() - actionY;
            float x=translationX / mCameraBinding.glsurfaceview.getScreenWidth();
            float y=translationY / mCameraBinding.glsurfaceview.getScreenHeight();

            // The stored point moves forward, so the next step adds only the new movement.
            actionX = e2.getRawX();
            actionY = e2.getRawY();
            Loggers.d("ScaleListener", "getX : "+x+"--getY :"+y);

            mCameraBinding.glsurfaceview.setMatrix1(x, y);

            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {



        // The scale detector sees only events with two or more pointers, while the gesture
        // detector sees every event.
        if (event.getPointerCount() >= 2) {
            scaleGestureDetector.onTouchEvent(event);
        }
        int count = event.getPointerCount();
        mGestureDetector.onTouchEvent(event);


        return super.onTouchEvent(event);

    }


    @Override
    public void zoomEnd() {
        // Fades the focus marker out, with 2000 as the duration argument, when a zoom ends.
        AlphaAnimationUtils alphaAnimationUtils = new AlphaAnimationUtils();
        alphaAnimationUtils.setHideAnimation(mCameraBinding.ivFocus, 2000);
    }

    @Override
    public void zoomLittle() {

    }

    @Override
    public void zoomLarge() {

    }

    //返回
    public void back(View view) {
        // Finishing leads to onDestroy, which stops any recording still running.
        finish();
    }

   //开始录屏
    public void startRecord() {
        // Order matters: isRecording is set first so the shutter's next press stops; the recorder
        // starts at the surface size; then the icon changes and the timer restarts at 0. Frames
        // reach the encoder only after the recorder later calls onPrepared.
        isRecording=true;
        mCameraBinding.glsurfaceview.isRecording(true);
        mRecordHelper.startRecording(mCameraBinding.glsurfaceview, mCameraBinding.glsurfaceview.getScreenWidth(), mCameraBinding.glsurfaceview.getScreenHeight());
            mCameraBinding.videoRecord.setImageResource(R.mipmap.shutter_rec_stop);
            runTime=0;
            // post runs mTimeRunnable right away, which shows 0; each run then posts itself again
            // one second later.
            mMainHandler.post(mTimeRunnable);
            mCameraBinding.time.setVisibility(View.VISIBLE);
        }

    //停止录屏
    public void stopRecording() {
        // removeCallbacks ends the timer's self-posting chain; the saved file arrives later
        // through the recorder's onFinish.
        isRecording=false;
        mCameraBinding.glsurfaceview.isRecording(false);
        mRecordHelper.stopRecording();
        mCameraBinding.videoRecord.setImageResource(R.mipmap.ic_recording);
        mMainHandler.removeCallbacks(mTimeRunnable);
        runTime=0;
        mCameraBinding.time.setVisibility(View.GONE);
    }

    /**
     * Created during construction on the main thread, so its posts run on the main looper.
     */
    Handler mMainHandler = new Handler();
    /**
     * Seconds shown by the timer; it is displayed and then incremented, so the display lags one
     * behind its value.
     */
    private long runTime = 0;

    /**
     * Boxed value written by onProcess and read by onFinish.
     */
    Long recordTime;

    /**
     * 初始化绘制区域
     */
    private void isRect() {
        // Retries every 10 ms until the surface view's rect has a positive width and height, then
        // hands it to the point view. While the surface has no size, the polling goes on.
        mCameraBinding.pointView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = mCameraBinding.glsurfaceview.getRect();
                if (rect.width() > 0 && rect.height() > 0) {
                    mCameraBinding.pointView.setRect(rect);
                } else {
                    isRect();
                }
            }
        }, 10);
    }

    /**
     * 显示、隐藏特征点
     *
     * @param view
     */
    public void onPoint(View view) {
        // The clicked view must be a Button, because its label changes between show and hide.
        Button button = (Button) view;
        if (mPointView.getVisibility() == View.VISIBLE) {
            mPointView.setVisibility(View.INVISIBLE);
            button.setText("显示边框");
        } else {
            mPointView.setVisibility(View.VISIBLE);
            button.setText("隐藏边框");
        }
    }


    public void play(View view) {

    }

    public void rtsp_play(View view) {

    }


    public void showSetting() {
        // The dialog is reused; each opening sets the listener again and loads smoothing,
        // transparency and the six HSV limits from the surface view, so the sliders start at the
        // current values.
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
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }



    @Override
    public void SmoothProgress(int progress) {
        // This and the HSV callbacks below pass each slider value unchanged to the matching
        // surface view setter, which showSetting reads back through the getters.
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
    public void HSV_VMaxProgress(float progress) {
        mCameraView.setVMax(progress);
    }

    //运行计时器
    Runnable mTimeRunnable = new Runnable() {
        // Runs on the main handler, so runOnUiThread runs its body at once. At about 65 s into a
        // recording, runTime 65 is formatted and shown, and the next run is posted 1000 ms later.
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraBinding.time.setText(Utils.formatLongToTimeStr(runTime));
                    runTime++;
                    // The chain continues until stopRecording removes the pending callback.
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(mTimeRunnable, 1000);
                    }
                }
            });
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 确定返回
        if (resultCode == RESULT_OK && data != null ) {

                String filePath=  FileUtils.getFilePathByUri(this,data.getData());
                List<MediaBean> list=mGreenScreenDialog.getAdapter().getData();
                MediaBean mediaBean = new MediaBean();
                mediaBean.setPath(filePath);
            if(requestCode==REQUEST_CODE_PHOTO) {
                mediaBean.setFiletype(1);
            }
            if(requestCode==REQUEST_CODE_VIDEO) {
                mediaBean.setFiletype(0);
            }
                list.add(1, mediaBean);
            mGreenScreenDialog.getAdapter().setList(list);
        }

    }



    /**
     * Turns pinch gestures into a zoom factor applied to the surface view.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return super.onScaleBegin(detector);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 获取缩放因子，放大大于1.0f，缩小小于1.0f，并限制缩放范围
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5f));


            Log.d("ScaleListener", "onScale: "+ mScaleFactor+"--"+"oldScaleFactor:-"
                    +"-"+"mScaleFactor:"+mScaleFactor+"---:"+mScaleFactor);

                    // The screen size scaled by the factor is only logged; the surface view gets
                    // the factor itself.
                    int screenWidth = CameraActivity.this.mCameraBinding.glsurfaceview.getScreenWidth();
                    int screenHeight = CameraActivity.this.mCameraBinding.glsurfaceview.getScreenHeight();
                    Log.d("ScaleListener", "onScale: "+(int) (screenWidth*mScaleFactor)+"x"+(int) (screenHeight*mScaleFactor));



                    // 按缩放因子更新画面矩阵
                    mCameraBinding.glsurfaceview.setMatrix2(mScaleFactor,mScaleFactor);
                    // The focus point is logged but not used for the zoom.
                    float x = detector.getFocusX();
                    float y = detector.getFocusY();
                    Log.d("onTouchEvent", "getFocusX: "+x);
                    Log.d("onTouchEvent", "getFocusY: "+y);
            Log.d("ScaleListener", "onScale: "+ mScaleFactor);


            // Returning true marks the step as handled, so the detector's next scale factor is
            // measured from this point rather than summed.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
         }
    }


    /**
     * Lists .jpg and .mp4 files in the export folder, with a case-sensitive suffix match, and
     * sorts them with TimeComparator. listFiles returns null when the folder is missing or is not
     * a directory, and the result is then an empty list.
     */
    public ArrayList<PhotoBean> getList() {
        File loadListPath = new File(FileUtils.exportVideoDir);

        ArrayList<PhotoBean> list = new ArrayList<>();
        File[] files = loadListPath.listFiles();
        if (files == null) {
            return list;
        }
        for (File path : files) {
            if (path.getName().endsWith(".jpg") || path.getName().endsWith(".mp4")) {
                Log.i("onBindViewHolder", "mb.path :" + path.getPath());
                PhotoBean photoBean = new PhotoBean(path.getPath(), path.getName());
                list.add(photoBean);
            }
        }
        Collections.sort(list, new TimeComparator());

        return list;
    }

    //加载缩略图
    public void GlideLoad(String  Thumb) {
        // Null or empty paths are ignored. The disk cache is off, so a new file at an old path is
        // read again. The path is saved as "Thumb" so initData restores it on the next start.
        if (mCameraBinding.thumbnail != null && !TextUtils.isEmpty(Thumb)) {
            Glide.with(this).load(Thumb).
                    diskCacheStrategy(DiskCacheStrategy.NONE).
                    error(R.mipmap.users).apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mCameraBinding.thumbnail);
            PreferencesUtil.putString("Thumb",Thumb);
        }
    }

    /**
     * Each picked item is inserted at index 1, after the add entry, so picks A, B, C end up as C,
     * B, A. The whole list is then shown and saved under the key for Filetype: 0 video, 1 image, 2
     * both.
     */
    public void UpdateAdapter(ArrayList<ImageItem> items, int Filetype) {
        List<MediaBean> data = mGreenScreenDialog.getAdapter().getData();
        for (ImageItem item : items) {
            String path = item.getPath();
            Loggers.i(TAG, "ImageItem :" + path);
            MediaBean mediaBean = new MediaBean();
            mediaBean.setPath(path);
            mediaBean.setFiletype(Filetype);
            data.add(1, mediaBean);
        }
        mGreenScreenDialog.getAdapter().setList(data);
        switch (Filetype) {
            case 0:
                PreferencesUtil.putMediaBean_Video(data);
                break;
            case 1:
                PreferencesUtil.putMediaBean_Image(data);
                break;
            case 2:
                PreferencesUtil.putMediaBean_VideoAndImage(data);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true when less than 1000 ms have passed since the previous call, and records the
     * current time in every case. Calls at 0, 600 and 1700 ms return false, true and true, because
     * the gap from 600 to 1700 is 1100 ms.
     */
    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis(); // 当前系统时间
        boolean isAllow = (currentTime - lastClickTime) < MIN_DELAY_TIME;// 是否为过快的连续点击
        lastClickTime = currentTime;// 记录点击时间
        return isAllow;
    }


    public void onImage(View view) {
    }

    public  void ShowMsgDialog(String title,String msg) {
        // Generic message dialog; both buttons only close it.
        MsgDialog msgDialog=new  MsgDialog (this,title,msg);
        msgDialog.show();
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                msgDialog.cancel();

            }
            @Override
            public void onCancel() { msgDialog.cancel(); }
        });
        msgDialog.setmTvCancelVisibility();
    }


////////////////////////////////////////////////////////////////////////////////////////////////////
////////////////////////////////// 新手引导图文
////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 新手引导图文
     */
    public void showGuideView() {

        // First of the chained guide overlays: beauty, then effects, watermark, green screen and
        // the mode radio group. Each overlay's onDismiss opens the next, and only the last one
        // sets "showGuide", so closing an earlier one still continues the chain.
        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetView(mCameraBinding.beauty).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
         builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                showGuideView2();
            }
        });

        // The overlay's text is the highlighted button's own label.
        builder1.addComponent(new SimpleComponent(mCameraBinding.beauty.getText().toString()));
        Guide guide = builder1.createGuide();
        guide.show(this);


    }

    public void showGuideView2() {

        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetView(mCameraBinding.effects).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
         builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                showGuideView3();
            }
        });

        builder1.addComponent(new SimpleComponent(mCameraBinding.effects.getText().toString()));
        Guide guide = builder1.createGuide();
        guide.show(this);


    }

    public void showGuideView3() {

        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetView(mCameraBinding.osd).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
         builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                showGuideView4();
            }
        });

        builder1.addComponent(new SimpleComponent(mCameraBinding.osd.getText().toString()));
        Guide guide = builder1.createGuide();
        guide.show(this);


    }
    public void showGuideView4() {

        GuideBuilder builder1 = new GuideBuilder();
        builder1.setTargetView(mCameraBinding.lmEffects).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
         builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                showGuideView6();
            }
        });

        builder1.addComponent(new SimpleComponent(mCameraBinding.lmEffects.getText().toString()));
        Guide guide = builder1.createGuide();
        guide.show(this);


    }


   public void showGuideView6() {
        GuideBuilder builder1 = new GuideBuilder();
        // Last overlay in the chain: it does not dismiss itself, so the double-click component's
        // click closes it through mGuide. That click and onDismiss both set "showGuide" true, so
        // initTip does not start the guide again.
        builder1.setTargetView(mCameraBinding.radiogroup)
                .setAlpha(150)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10)
                .setExitAnimationId(android.R.anim.fade_out);
       builder1.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {

            @Override
            public void onShown() {

            }
            @Override
            public void onDismiss() {
                PreferencesUtil.putBoolean("showGuide", true);
            }
        });

        //自定义组件
        builder1.addComponent(new DoubleClickComponet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.putBoolean("showGuide", true);
                mGuide.dismiss();

            }
        }));
       builder1.setAutoDismiss(false);
       builder1.setOverlayTarget(true);
       mGuide = builder1.createGuide();
       mGuide.setShouldCheckLocInWindow(false);
       mGuide.show(this);


    }


    public void showGuideView5() {

        // Full-screen dialog with a transparent background, pinned to the top; its window
        // attributes are changed after show().
        Dialog dlg = new Dialog(this);
        GuidetipsBinding binding = GuidetipsBinding.inflate(getLayoutInflater());
        dlg.setContentView(binding.getRoot());

        dlg.show();
        //整个activity充满对话框，
        Window window = dlg.getWindow();
        //设置dialog的背景
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.TOP; // 显示在顶部
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(layoutParams);
        dlg.setCancelable(true);


        // The four-argument constructor scales about the top-left corner. Each cycle lasts 1000 ms
        // and runs 501 times in all, reversing direction every cycle. Both views share this one
        // instance.
        ScaleAnimation sa = new ScaleAnimation(0.8f,1.0f,0.8f,1.0f); //x放大比例，y放大比例
        sa.setDuration(1000); //动画时间1000ms
        sa.setRepeatCount(500); //动画的循环次数
        sa.setRepeatMode(Animation.REVERSE); //设置反方向执行

        binding.gestures1.startAnimation(sa);
        binding.round.startAnimation(sa);
        binding.gotIt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "Got it" saves the guide as seen, stops both animations and closes the dialog.
                PreferencesUtil.putBoolean("showGuide", true);
                binding.gestures1.clearAnimation();
                binding.round.clearAnimation();
                sa.cancel();
                dlg.cancel();

            }
        });

    }

}
