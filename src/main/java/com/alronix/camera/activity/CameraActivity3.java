/*
 * Runs a green-screen camera screen whose preview and effects live in CameraView2, and connects
 * every on-screen control and dialog to that view. Dialogs pass beauty, watermark and chroma-key
 * (smoothing, transparency, HSV range) values straight into the view. GreenScreenDialog holds a
 * media list in which each entry's file type selects its picker, what a tap does and the
 * preference key the whole list is saved under. Capture works through flags read in the view's
 * per-frame RecordData callback. Photo capture is a one-shot flag, and video frames go to
 * VideoRecordHelper between onPrepared and onFinish while a main-thread timer updates the
 * on-screen clock. A UDP receive path that decodes H.264 into a background bitmap, and a first-run
 * guide chain, are also driven from here.
 */
package com.alronix.camera.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ct.nettylibrary.NettyMessage;
import com.ct.nettylibrary.mediacodec.CodecDecoder;
import com.ct.nettylibrary.mediacodec.CodecListener;
import com.ct.nettylibrary.udp.UdpServer;
import com.google.android.material.tabs.TabLayout;
import com.google.protobuf.ByteString;
import com.alronix.camera.GLApplication;
import com.alronix.camera.R;
import com.alronix.camera.activity.ui.AlbumActivity;
import com.alronix.camera.adapter.MediaAdapter;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.camera.AlphaAnimationUtils;
import com.alronix.camera.component.DoubleClickComponet;
import com.alronix.camera.component.SimpleComponent;
import com.alronix.camera.databinding.ActivityCamera3Binding;
import com.alronix.camera.dialog.BeautyDialog;
import com.alronix.camera.dialog.GreenScreenDialog;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.dialog.SeekbarDialog;
import com.alronix.camera.dialog.WatermarkDialog;
import com.alronix.camera.opengl.CameraView2;
import com.alronix.camera.opengl.EGLUtils;
import com.alronix.camera.opengl.PointView;
import com.alronix.camera.scale.MatrixImageView;
import com.alronix.camera.scale.ScaleGesture;
import com.alronix.camera.utils.FileUtils;
import com.alronix.camera.utils.ImagePickerUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PermissionUtil;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.alronix.camera.utils.TaskExecutor;
import com.alronix.camera.utils.ToastHelper;
import com.alronix.camera.utils.Utils;
import com.alronix.camera.opengl.GlUtil;
import com.alronix.camera.videohelper.OnVideoRecordingListener;
import com.alronix.camera.videohelper.PhotoRecordHelper;
import com.alronix.camera.videohelper.VideoRecordHelper;
import com.alronix.camera.windowService.ItemViewTouchListener;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements SeekbarDialog's listener so the chroma-key sliders report straight to this activity,
 * which forwards each value to CameraView2. It also implements ScaleGesture's zoom callbacks, of
 * which only zoomEnd does any work.
 */
public class CameraActivity3 extends BaseActivity implements SeekbarDialog.SeekBarProgressListener, ScaleGesture.ScaleGestureListener {
    private ActivityCamera3Binding mCameraBinding;
    private CameraView2 mCameraView;
    private EGLUtils mEglUtils = new EGLUtils();
    private PointView mPointView;
    private String TAG = CameraActivity3.class.getSimpleName();

    private BeautyDialog mBeautyDialog;
    private WatermarkDialog mWatermarkDialog;
    private GreenScreenDialog mGreenScreenDialog;
    private SeekbarDialog mSeekbarDialog;
    private MediaAdapter mMediaAdapter;
    private GestureDetector mGestureDetector;

    private MatrixImageView mMatrixImageView;

    /**
     * onActivityResult gives a result with this request code file type 1 and a result with
     * REQUEST_CODE_VIDEO file type 0.
     */
    private static final int REQUEST_CODE_PHOTO = 1000;
    private static final int REQUEST_CODE_VIDEO = 1001;
    private static final int REQUEST_CODE_CHOOSE = 23;

    // 录屏
    private VideoRecordHelper mRecordHelper;
    private float[] mTexMatrix = new float[16];
    /**
     * Frame size used by the UDP decode path. Each received message overwrites it before its bytes
     * are queued. createCodecDecoder sizes its buffers from whatever values are here when it runs:
     * at the defaults, 1280 * 720 = 921600 bytes per buffer.
     */
    private int width = 1280;
    private int height = 720;

    /**
     * Floating-window state. showCurrentWindow sets all of these together and
     * closeAllSuspendWindow clears them together, so mLayoutParam and mWindowManager are present
     * whenever mWindow_image is non-null.
     */
    private WindowManager.LayoutParams mLayoutParam;
    private View mFloatRootView;
    private ImageView mWindow_image;
    private RelativeLayout mWindow_rls;
    private WindowManager mWindowManager;
    private Guide mGuide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View getLayoutView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenUtils.setHideStatusBar(this);
        mCameraBinding = ActivityCamera3Binding.inflate(getLayoutInflater());
        return mCameraBinding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        mPointView = mCameraBinding.pointView;
        mCameraView = mCameraBinding.glsurfaceview;
        initTip();
        boolean isFirstStart = PreferencesUtil.getBoolean("first_start", true);
        if (!isFirstStart) {
            scaleGestureDetector = new ScaleGestureDetector(this,
                    new ScaleListener());
        }
    }

    private void initTip() {
        // Confirming the tip starts the five-step feature guide unless "showGuide" is already
        // true. That flag is only written when the last guide step is dismissed, so an interrupted
        // guide shows again on the next start. Cancelling just closes the dialog.
        MsgDialog msgDialog = new MsgDialog(this, getString(R.string.app_tip), getString(R.string.green_background));
        msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                msgDialog.cancel();
                boolean bool = PreferencesUtil.getBoolean("showGuide", false);
                if (!bool) {
                    showGuideView();
                }
            }

            @Override
            public void onCancel() {
                msgDialog.cancel();
            }
        });
        msgDialog.show();
        msgDialog.setTvConfirm("知道啦");
        msgDialog.setTvCancel(getResources().getString(R.string.cancel));
        msgDialog.setTvCancelGONE();
    }

    public void Instantiation() {
        // Registers the UDP frame handler. Each message's payload is copied to a byte array and
        // queued into mCodecDecoder, so this method must have run before startServer begins
        // delivering frames.
        UdpServer.getUdpServer().setUdpServerListener(new UdpServer.UdpServerListener() {
            @Override
            public void MessageReceived(NettyMessage.H264Proto h264Proto) {
                ByteString frame = h264Proto.getFrame();
                // A message without a frame is dropped before the size fields are touched, so
                // width and height keep the last good values.
                if (frame == null) return;
                byte[] data = frame.toByteArray();
                width = h264Proto.getWidth();
                height = h264Proto.getHeight();
                mCodecDecoder.addData(data);
            }

            @Override
            public void ConnectComplete(boolean isSuccess) {

            }
        });
        createCodecDecoder();
        // The NV21 converter is created here next to the decoder so both exist once frames start
        // arriving.
        mNv21ToBitmap = new CodecDecoder.NV21ToBitmap(this);
    }

    public void startServer() {
        // Starts the UDP listener on port 6005 on a separate thread, keeping the UI thread free.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UdpServer.getUdpServer().startUdpServer(6005);
            }
        }).start();
    }

    private CodecDecoder mCodecDecoder;
    CodecDecoder.NV21ToBitmap mNv21ToBitmap;
    /**
     * Receives each decoded frame as a Bitmap and hands it to CameraView2 as the background it
     * draws behind the keyed camera image. The raw data argument is not used.
     */
    CodecListener mCodecListener = new CodecListener() {

        @Override
        public void DeCodec(byte[] data, Bitmap bitmap) {
            Log.d(TAG, "canvas post done");
            mCameraView.setBG_Bitmap(bitmap);
        }
    };

    /**
     * Allocates two heap buffers of width * height bytes each and passes their backing arrays to
     * the codec with the same size. Because the sizes are read now, later changes to width or
     * height from incoming messages do not resize them.
     */
    public void createCodecDecoder() {
        mCodecDecoder = new CodecDecoder();
        ByteBuffer buffer = ByteBuffer.allocate(width * height);
        ByteBuffer bufferColor = ByteBuffer.allocate(width * height);
        mCodecDecoder.createCodec(mCodecListener, buffer.array(), bufferColor.array(), width, height, this);
    }

    /**
     * Takes a View so it can serve as a click handler; the view itself is unused. It stops the
     * shared UDP server instance.
     */
    public void stopServer(View view) {
        UdpServer.getUdpServer().StopUdpServer();
    }

    @Override
    protected void onResume() {
        // Forwards the resume to the GL view, which may still be null if the layout has not been
        // bound. Outside the first run it reloads the thumbnail from the last saved media path,
        // and GlideLoad also saves that path under "Thumb".
        super.onResume();
        if (mCameraView != null) {
            mCameraView.onResume();
        }
        boolean isFirstStart = PreferencesUtil.getBoolean("first_start", true);
        if (!isFirstStart) {
            String thumb = FileUtils.getLastPath();
            GlideLoad(thumb);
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
        // PhotoRecordHelper holds its listener statically, so clearing it stops capture results
        // from reaching this destroyed activity.
        PhotoRecordHelper.setOnPhotoCaptureListener(null);
        if (mCameraView != null) {
            mCameraView.onDestroy();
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
        // Glide's submit().get() blocks until the 80x80 circle-cropped image is ready, so it runs
        // on a worker thread, and the result is applied back on the UI thread.
        // setCompoundDrawables uses the drawable's existing bounds, which is why setBounds is
        // called first.
        TaskExecutor.executeTask(() -> {
            try {
                Drawable drawable = Glide
                        .with(CameraActivity3.this)
                        .load(R.mipmap.tx)
                        .circleCrop()
                        .submit(80, 80)
                        .get();
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                runOnUiThread(() -> {
                    mCameraBinding.lmEffects.setCompoundDrawables(null, drawable, null, null);
                });
            } catch (ExecutionException | InterruptedException e) {
                e.printStackTrace();
            }
        });
        // A negative value from Utils.getDistance_Time turns the watermark on. The ticker is
        // hidden in both branches.
        if (Utils.getDistance_Time() < 0) {
            mCameraView.setShowWatermark(true);
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        } else {
            mCameraBinding.newsTickerTv.setVisibility(View.GONE);
        }
        String thumb = PreferencesUtil.getString("Thumb", null);
        GlideLoad(thumb);
        // mGreenScreenDialog is only assigned further down in this method. That is fine, because
        // this listener first runs on a user click after initData has finished.
        mCameraBinding.lmEffects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mGreenScreenDialog.show();
                mGreenScreenDialog.ShowDelete(false);
            }
        });

        mBeautyDialog = new BeautyDialog(this);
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
        // A submitted watermark name is applied to the view and saved under "watermark_name". The
        // switch only toggles whether the watermark is drawn.
        mWatermarkDialog.setOnCheckedChangeListenerListener(new WatermarkDialog.CheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mCameraView.setShowWatermark(isChecked);
            }

            @Override
            public void WatermarkSubmit(String watermark_name) {
                mCameraView.setWatermark(watermark_name);
                PreferencesUtil.putString("watermark_name", watermark_name);
                Loggers.i("WatermarkSubmit", "watermark_name: " + watermark_name);
            }
        });

        mGreenScreenDialog = new GreenScreenDialog(this);
        mMediaAdapter = mGreenScreenDialog.getAdapter();
        // Opening the album needs both storage and audio permission. The first check that fails
        // shows its explanation dialog and stops, so the audio check is never reached without
        // storage permission.
        mCameraBinding.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!PermissionUtil.checkStoragepermission(CameraActivity3.this)) {
                    PermissionUtil.ShowDialog(CameraActivity3.this, R.string.tip_Storage);
                    return;
                }
                if (!PermissionUtil.checkRecord_AudioPermission(CameraActivity3.this)) {
                    PermissionUtil.ShowDialog(CameraActivity3.this, R.string.tip_record_audio);
                    return;
                }
                launchActivity(CameraActivity3.this, AlbumActivity.class);
            }
        });
        // Handles taps in the media list in three ways. A tap on the delete icon removes the entry
        // and saves the remaining list under the key for that entry's type. A tap on position 0
        // acts as the add slot. A tap on any other position applies the media according to its
        // type.
        mGreenScreenDialog.setOnItemChildClickListener(new GreenScreenDialog.ItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MediaBean mediaBean = (MediaBean) adapter.getData().get(position);
                Loggers.i(TAG, "onItemChildClick:" + mediaBean);
                if (view.getId() == R.id.delete_item) {
                    adapter.remove(mediaBean);
                    // The whole remaining list is saved, not only the removed entry, under one key
                    // per file type 0 to 5. Any other type leaves the list unsaved.
                    switch (mediaBean.getFiletype()) {
                        case 0:
                            PreferencesUtil.putMediaBean_Video(adapter.getData());
                            return;
                        case 1:
                            PreferencesUtil.putMediaBean_Image(adapter.getData());
                            return;
                        case 2:
                            PreferencesUtil.putMediaBean_VideoAndImage(adapter.getData());
                            return;
                        case 3:
                            PreferencesUtil.putMediaBean_TopImage(adapter.getData());
                            return;
                        case 4:
                            PreferencesUtil.putMediaBean_BottomImage(adapter.getData());
                            return;
                        case 5:
                            PreferencesUtil.putMediaBean_TouchImage(adapter.getData());
                            return;
                        default:
                            break;
                    }
                } else if (position == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int Filetype = mediaBean.getFiletype();
                            Loggers.i(TAG, "getFiletype: " + Filetype);
                            if (Filetype == 0) {
                                ImagePickerUtils.SelectVideo(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 0);
                                    }
                                });
                            }
                            if (Filetype == 1) {
                                ImagePickerUtils.SelectImage(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 1);
                                    }
                                });
                            }
                            if (Filetype == 2) {
                                ImagePickerUtils.SelectImage_Video(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 2);
                                    }
                                });
                            }
                            if (Filetype == 3) {
                                ImagePickerUtils.SelectImage(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 3);
                                    }
                                });
                            }
                            if (Filetype == 4) {
                                ImagePickerUtils.SelectImage(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 4);
                                    }
                                });
                            }
                            if (Filetype == 5) {
                                ImagePickerUtils.SelectImage(CameraActivity3.this, new OnImagePickCompleteListener() {
                                    @Override
                                    public void onImagePickComplete(ArrayList<ImageItem> items) {
                                        UpdateAdapter(items, 5);
                                    }
                                });
                            }
                        }
                    });

                } else {
                    switch (mediaBean.getFiletype()) {
                        case 0:
                        case 1:
                        case 2:
                            // Video-type entries play on the GL view at most once per second.
                            // isFastClick stamps the time on every call, so a rejected tap also
                            // restarts the one-second window.
                            if (isFastClick()) {
                                ToastHelper.showNormalToast(GLApplication.getContext(), R.string.please_try_again_later);
                            } else {
                                mCameraBinding.glsurfaceview.play(getApplication(), mediaBean.getPath());
                                mGreenScreenDialog.setSelectedPosition(position);
                            }
                            break;
                        case 3:
                            // The overlay image is shown only when the tab's "topImage" switch was
                            // saved as on; otherwise the view is hidden with GONE. The bottom and
                            // window cases below follow the same rule with their own keys.
                            boolean topImage = PreferencesUtil.getBoolean("topImage", false);
                            if (topImage) {
                                Glide.with(CameraActivity3.this)
                                        .load(mediaBean.getPath())
                                        .into(mCameraBinding.topImage);
                                mCameraBinding.topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                mCameraBinding.topImage.setVisibility(View.VISIBLE);
                            } else {
                                mCameraBinding.topImage.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            boolean bottomImage = PreferencesUtil.getBoolean("bottomImage", false);
                            if (bottomImage) {
                                Glide.with(CameraActivity3.this)
                                        .load(mediaBean.getPath())
                                        .into(mCameraBinding.bottomImage);
                                mCameraBinding.bottomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                mCameraBinding.bottomImage.setVisibility(View.VISIBLE);
                            } else {
                                mCameraBinding.bottomImage.setVisibility(View.GONE);
                            }
                            break;
                        case 5:
                            boolean windowimage = PreferencesUtil.getBoolean("windowimage", false);
                            Loggers.i(TAG, "windowimage:" + mediaBean + "---:" + mWindowManager);
                            // With "windowimage" on, the existing matrix view shows the tapped
                            // image. With it off, the matrix view is removed from the layout. If
                            // no matrix view has been created, nothing happens.
                            if (windowimage && mMatrixImageView != null) {
                                mMatrixImageView.setImageURI(Uri.parse(mediaBean.getPath()));
                            } else if (mMatrixImageView != null) {
                                mCameraBinding.mainLay.removeView(mMatrixImageView);
                            }
                            break;
                    }
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabPosition = tab.getPosition();
                switch (mTabPosition) {
                    case 3:
                        boolean topImage = PreferencesUtil.getBoolean("topImage", false);
                        if (topImage) {
                            mCameraBinding.topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mCameraBinding.topImage.setVisibility(View.VISIBLE);
                        } else {
                            mCameraBinding.topImage.setVisibility(View.GONE);
                        }
                        break;
                    case 4:
                        boolean bottomImage = PreferencesUtil.getBoolean("bottomImage", false);
                        if (bottomImage) {
                            mCameraBinding.bottomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mCameraBinding.bottomImage.setVisibility(View.VISIBLE);
                        } else {
                            mCameraBinding.bottomImage.setVisibility(View.GONE);
                        }
                        break;
                    case 5:
                        boolean windowimage = PreferencesUtil.getBoolean("windowimage", false);
                        if (windowimage) {
                            ShowMatrixImage();
                        } else {
                            if (mMatrixImageView != null) {
                                mCameraBinding.mainLay.removeView(mMatrixImageView);
                            }
                        }
                        break;
                }
            }
        });

        mGreenScreenDialog.setOnSeekBarChangeListener(new GreenScreenDialog.OnSeekBarChangeListener() {
            @Override
            public void onWidthProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                switch (mTabPosition) {
                    case 3:

                        break;
                    case 4:

                        break;
                    case 5:

                        break;
                }
            }

            @Override
            public void onHeightProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress is a scale in tenths: progress 15 gives va1 = 1.5 and va2 = 0.5.
                float va1 = progress / 10f;
                float va2 = progress / 10f - 1.0f;
                Loggers.i(TAG, "onHeightProgressChanged: " + va1 + "---:" + va2);
                switch (mTabPosition) {
                    case 3:
                        // The overlay's view scale is set about its pivot; layout size and
                        // position are unchanged.
                        mCameraBinding.topImage.setScaleX(progress / 10f);
                        mCameraBinding.topImage.setScaleY(progress / 10f);
                        break;
                    case 4:
                        mCameraBinding.bottomImage.setScaleX(progress / 10f);
                        mCameraBinding.bottomImage.setScaleY(progress / 10f);
                        break;
                    case 5:
                        if (mWindow_image != null) {
                            mWindow_image.setScaleX(progress / 10f);
                            mWindow_image.setScaleY(progress / 10f);

                            // The minimum size grows by va1 when the slider moved up past the last
                            // value, and otherwise uses va2. For example, with oldScale 1.0 and a
                            // 200 px wide image, progress 15 sets a 300 px minimum width. Moving
                            // back to progress 12 then takes the va2 branch at 0.2 of the current
                            // width. oldScale starts at 0, so the first change goes down the
                            // growing branch.
                            if (va1 > oldScale) {
                                oldScale = va1;
                                mWindow_image.setMinimumWidth((int) (mWindow_image.getWidth() * va1));
                                mWindow_image.setMinimumHeight((int) (mWindow_image.getHeight() * va1));
                            } else {
                                oldScale = va1;
                                mWindow_image.setMinimumWidth((int) (mWindow_image.getWidth() * va2));
                                mWindow_image.setMinimumHeight((int) (mWindow_image.getHeight() * va2));
                            }
                            // The window is resized by resetting to WRAP_CONTENT and pushing the
                            // params through updateViewLayout, which lets the window follow the
                            // new minimum size of its content.
                            mLayoutParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
                            mLayoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT;

                            Loggers.i(TAG, "onHeightProgressChanged: " + mWindow_image.getWidth() + "x" + mWindow_image.getHeight());
                            Loggers.i(TAG, "onHeightProgressChanged2: " + mWindow_image.getWidth() * va2 + "x" + mWindow_image.getHeight() * va2);
                            if (mWindowManager != null) {
                                mWindowManager.updateViewLayout(mFloatRootView, mLayoutParam);
                            }
                        }
                        break;
                }
            }

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switch (mTabPosition) {
                    case 3:
                        PreferencesUtil.putBoolean("topImage", isChecked);
                        if (isChecked) {
                            mCameraBinding.topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mCameraBinding.topImage.setVisibility(View.VISIBLE);
                        } else {
                            mCameraBinding.topImage.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 4:
                        PreferencesUtil.putBoolean("bottomImage", isChecked);
                        if (isChecked) {
                            mCameraBinding.bottomImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            mCameraBinding.bottomImage.setVisibility(View.VISIBLE);
                        } else {
                            mCameraBinding.bottomImage.setVisibility(View.INVISIBLE);
                        }
                        break;
                    case 5:
                        PreferencesUtil.putBoolean("windowimage", isChecked);
                        if (isChecked) {
                            ShowMatrixImage();
                        } else {
                            if (mMatrixImageView != null) {
                                mCameraBinding.mainLay.removeView(mMatrixImageView);
                            }
                        }
                        break;
                }
            }
        });

        // Starts polling for the GL view's size so the point overlay gets matching bounds.
        isRect();

        // 录屏
        mRecordHelper = new VideoRecordHelper(this, new OnVideoRecordingListener() {
            @Override
            public void onPrepared() {
                isRecordingPrepared = true;
            }

            @Override
            public void onProcess(Long time) {
                recordTime = time;
            }

            @Override
            public void onFinish(File videoFile) {
                isRecordingPrepared = false;
                // 如果录制时间大于 1.1秒 才去储存
                // 1.1 秒以下 将不保存视频并且弹出 提示
                if (recordTime < 1100) {
                    // 弹出提示
                    runOnUiThread(() -> {
                        ToastHelper.showNormalToast(CameraActivity3.this, R.string.save_video_too_short);
                    });
                } else {
                    // 保存至相册
                    String filePath = FileUtils.addVideoToAlbum(CameraActivity3.this, videoFile);
                    Loggers.i(TAG, "filePath: " + filePath);
                    if (filePath == null || filePath.trim().length() == 0) {
                        runOnUiThread(() -> {
                            ToastHelper.showNormalToast(CameraActivity3.this, R.string.save_video_failed);
                        });
                    } else {
                        runOnUiThread(() -> {
                            ToastHelper.showNormalToast(CameraActivity3.this, R.string.save_video_success);
                            GlideLoad(filePath);
                        });
                    }
                }
                // 删除录制的文件
                if (videoFile.exists()) {
                    videoFile.delete();
                }
            }
        });
        // Called by CameraView2 for each rendered frame with its texture. While the recorder is
        // prepared, every frame is pushed to the recorder.
        mCameraBinding.glsurfaceview.setRecordListener(new CameraView2.RecordListener() {
            @Override
            public void RecordData(byte[] frame, int textureId, float[] textureMatrix) {
                if (isRecordingPrepared) {
                    mRecordHelper.frameAvailableSoon(textureId, mTexMatrix, GlUtil.IDENTITY_MATRIX);
                }
                // 照片录制部分
                if (isPhotoCapture) {
                    isPhotoCapture = false;
                    PhotoRecordHelper.sendPhotoCapture(textureId, mCameraView.getScreenWidth(), mCameraView.getScreenHeight());
                }
            }
        });

        mCameraBinding.radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Loggers.i(TAG, "filePath: " + checkedId);
                // The capture mode cannot change while the recorder is prepared, which lasts from
                // onPrepared until onFinish; the check goes back to video.
                if (isRecordingPrepared) {
                    ToastHelper.showNormalToast(CameraActivity3.this, R.string.recording);
                    group.check(R.id.record);
                    return;
                }
                // setCompoundDrawables keeps the bounds already on the drawable, so they are set
                // from its minimum size first. The same dot drawable then marks whichever mode is
                // selected.
                Drawable drawable = getResources().getDrawable(R.drawable.dots_bg);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mCameraBinding.radiogroup.getCheckedRadioButtonId();
                // Photo mode clears isVideo so the shutter takes stills. Record mode sets it and
                // resets isRecording, so the next shutter tap starts a new recording.
                if (checkedId == R.id.photo) {
                    isVideo = false;
                    mCameraBinding.photo.setCompoundDrawables(null, null, null, drawable);
                    mCameraBinding.photo.setTextColor(Color.RED);
                    mCameraBinding.record.setCompoundDrawables(null, null, null, null);
                    mCameraBinding.record.setTextColor(Color.WHITE);
                    mCameraBinding.videoRecord.setImageResource(R.drawable.ic_camera);
                } else if (checkedId == R.id.record) {
                    isVideo = true;
                    isRecording = false; // 录像
                    mCameraBinding.photo.setTextColor(Color.WHITE);
                    mCameraBinding.photo.setCompoundDrawables(null, null, null, null);
                    mCameraBinding.record.setTextColor(Color.RED);
                    mCameraBinding.record.setCompoundDrawables(null, null, null, drawable);
                    mCameraBinding.videoRecord.setImageResource(R.mipmap.ic_recording);

                }
            }
        });

        // In photo mode only storage permission is needed; the tap just raises the flag that the
        // next frame callback consumes. In video mode storage and audio are both required, and the
        // tap toggles between startRecord and stopRecording.
        mCameraBinding.videoRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loggers.i(TAG, "videoRecord: " + isVideo + "--isRecordingPrepared: " + isRecordingPrepared);
                if (!isVideo) {
                    if (!PermissionUtil.checkStoragepermission(CameraActivity3.this)) {
                        PermissionUtil.ShowDialog(CameraActivity3.this, R.string.tip_Storage);
                        return;
                    }
                    isPhotoCapture = true;
                } else {
                    if (!PermissionUtil.checkStoragepermission(CameraActivity3.this)) {
                        PermissionUtil.ShowDialog(CameraActivity3.this, R.string.tip_Storage);
                        return;
                    }
                    if (!PermissionUtil.checkRecord_AudioPermission(CameraActivity3.this)) {
                        PermissionUtil.ShowDialog(CameraActivity3.this, R.string.tip_record_audio);
                        return;
                    }
                    if (isRecording) {
                        stopRecording();
                    } else {
                        startRecord();
                    }
                }
            }
        });


        // The capture result is handled on the UI thread. The media-scanner broadcast makes the
        // new file visible to gallery apps, it is then shown as the thumbnail, and a null path is
        // ignored.
        PhotoRecordHelper.setOnPhotoCaptureListener(new PhotoRecordHelper.OnPhotoCaptureListener() {
            @Override
            public void onRCaptureSuccess(String path) {
                if (path == null) return;
                Loggers.i(TAG, "path: " + path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 刷新媒体库
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
                        ToastHelper.showNormalToast(CameraActivity3.this, R.string.save_photo_success);
                        GlideLoad(path);
                    }
                });
            }
        });

        mCameraBinding.pointView.setVisibility(View.GONE);
        // Toggles the beauty dialog. Each time it opens, the slider is seeded from the GL view's
        // current level and the switch from "beautyswitch", which defaults to true.
        mCameraBinding.beauty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBeautyDialog.isShowing()) {
                    mBeautyDialog.cancel();
                } else {
                    mBeautyDialog.show();
                    int level = mCameraView.getBeauty_Level();
                    Loggers.i("progress", "progress 2:" + level);
                    mBeautyDialog.setProgress(level);
                    boolean beautyChecked = PreferencesUtil.getBoolean("beautyswitch", true);
                    mBeautyDialog.setbeautyChecked(beautyChecked);
                }
            }
        });
        // 双击监听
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

        // Opens the watermark dialog with its switch taken from the "watermark" preference, which
        // defaults to true.
        mCameraBinding.osd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWatermarkDialog.show();
                boolean watermarkChecked = PreferencesUtil.getBoolean("watermark", true);
                mWatermarkDialog.setWatermarkChecked(watermarkChecked);
            }
        });
    }

    /**
     * Removes any existing matrix view first, so only one is ever attached to mainLay, then adds a
     * fresh one filling the parent with the default foreground image. A long press asks for
     * confirmation before removing it.
     */
    public void ShowMatrixImage() {
        if (mMatrixImageView != null) {
            mCameraBinding.mainLay.removeView(mMatrixImageView);
        }
        mMatrixImageView = new MatrixImageView(this);
        mMatrixImageView.setImageResource(R.mipmap.foreground);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        mCameraBinding.mainLay.addView(mMatrixImageView, params);
        mMatrixImageView.setOnImageLongClickListener(new Function2<View, PointF, Unit>() {
            @Override
            public Unit invoke(View view, PointF pointF) {
                Loggers.i(TAG, "MatrixImageView---setOnImageLongClickListener");
                MsgDialog msgDialog = new MsgDialog(CameraActivity3.this, getString(R.string.tips), getString(R.string.delete_image));
                msgDialog.show();
                msgDialog.setContentGravity();
                msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                    @Override
                    public void onConfirm() {
                        mCameraBinding.mainLay.removeView(mMatrixImageView);
                        msgDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        msgDialog.dismiss();
                    }
                });
                return null;
            }
        });
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionUtil.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() >= 2 && scaleGestureDetector != null) {
            scaleGestureDetector.onTouchEvent(event);
        }

        if (mGestureDetector != null) {
            mGestureDetector.onTouchEvent(event);
        }
        mCameraView.onTouchEvents(event);
        return super.onTouchEvent(event);
    }

    /**
     * A double tap toggles the capture controls between hidden and shown, using mDoubleClick to
     * remember the state. The time label is hidden here but is made visible again only by
     * startRecord.
     */
    public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            Loggers.i("onDoubleTap", "MotionEvent:" + event.getAction());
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
            mCameraBinding.ivFocus.setX(event.getX() - mCameraBinding.ivFocus.getWidth() + 50);
            mCameraBinding.ivFocus.setY(event.getY() - mCameraBinding.ivFocus.getHeight() + 50);
            mCameraBinding.ivFocus.setVisibility(View.VISIBLE);
            new AlphaAnimationUtils().setHideAnimation(mCameraBinding.ivFocus, 2000);
            return super.onDown(event);
        }
    }

    /**
     * True while the double tap has hidden the controls.
     */
    private boolean mDoubleClick = false;

    public void onImage(View view) {

    }

    public void rtsp_play(View view) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Stays null until initView runs on a start after the first, which disables pinch zoom until
     * then.
     */
    private ScaleGestureDetector scaleGestureDetector;
    boolean isSeekBarOnTouch = false;
    /**
     * Cumulative zoom across all pinches, kept within 0.1 to 5.0.
     */
    private float mScaleFactor = 1.0f;

    /**
     * Each scale event multiplies the stored factor by the detector's step and clamps it. For
     * example, 4.0 * 1.5 = 6.0 is stored as 5.0. The same factor goes to both axes of the GL view.
     * Returning true makes the detector measure the next step from the current span.
     */
    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 缩放因子
            mScaleFactor *= detector.getScaleFactor();
            mScaleFactor = Math.max(0.1f, Math.min(mScaleFactor, 5.0f));
            Log.d("ScaleListener", "onScale: " + mScaleFactor + "--oldScaleFactor:--mScaleFactor:" + mScaleFactor + "---:" + mScaleFactor);

            // These locals shadow the frame-size fields and are only used for logging.
            int width = mCameraBinding.glsurfaceview.getScreenWidth();
            int height = mCameraBinding.glsurfaceview.getScreenHeight();
            Log.d("ScaleListener", "onScale: " + (int)(width * mScaleFactor) + "x" + (int)(height * mScaleFactor));
            mCameraBinding.glsurfaceview.setMatrix2(mScaleFactor, mScaleFactor);

            // 获取缩放手势的中心坐标
            float centerX = detector.getFocusX();
            float centerY = detector.getFocusY();

            Log.d("onTouchEvent", "getFocusX: " + centerX);
            Log.d("onTouchEvent", "getFocusY: " + centerY);
            Log.d("ScaleListener", "onScale: " + mScaleFactor);
            return true;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            super.onScaleEnd(detector);
        }
    }

    @Override
    public void zoomLarge() {

    }

    @Override
    public void zoomLittle() {

    }

    @Override
    public void zoomEnd() {
        AlphaAnimationUtils alphaAnimation = new AlphaAnimationUtils();
        alphaAnimation.setHideAnimation(mCameraBinding.ivFocus, 2000);
    }

    /**
     * Click handler that closes the screen.
     */
    public void back(View view) {
        finish();
    }

    // 录制视频的时长
    Long recordTime;
    // 当前是否开始录制视频了？
    boolean isRecordingPrepared = false;
    // 是否在录制视频？
    boolean isRecording = false;
    // 当前模式是否是为录屏？
    public boolean isVideo = false;
    // 是否拍照？
    public boolean isPhotoCapture = false;

    /**
     * Marks the state as recording, tells the GL view, and starts the recorder at the GL view's
     * screen size. Frames only flow once onPrepared has fired. The timer restarts from 0 and its
     * label is shown.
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
     * Clears the state and stops the recorder; saving happens later in onFinish. Removing the
     * pending callback stops the clock, and the label is hidden.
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
     * Created during activity construction, so it posts to the main thread's looper.
     */
    Handler mMainHandler = new Handler();

    /**
     * Seconds shown on the recording clock; it goes up by one for each tick.
     */
    private long runTime = 0;
    /**
     * Each tick shows the current count, increments it and reschedules itself 1000 ms later. The
     * first tick shows 0, so after three ticks the label reads 2 and runTime is 3. It already runs
     * on the main handler, so runOnUiThread executes it at once.
     */
    Runnable mTimeRunnable = new Runnable() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String timeStr = Utils.formatLongToTimeStr(runTime);
                    mCameraBinding.time.setText(timeStr);
                    runTime += 1;
                    if (mMainHandler != null) {
                        mMainHandler.postDelayed(mTimeRunnable, 1000);
                    }
                }
            });
        }
    };

    /**
     * Polls every 10 ms until the GL view reports a rect with positive width and height, then
     * passes that rect to the point view. Each retry is a new post rather than a nested call, so
     * waiting does not grow the stack.
     */
    private void isRect() {
        // wait until the glsurfaceview has a non-empty rect
        mCameraBinding.pointView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect glSurfaceViewRect = mCameraBinding.glsurfaceview.getRect();
                if (glSurfaceViewRect.width() > 0 && glSurfaceViewRect.height() > 0) {
                    mCameraBinding.pointView.setRect(glSurfaceViewRect);
                } else {
                    isRect();
                }
            }
        }, 10);
    }

    /**
     * Guards showCurrentWindow so the floating view is added only once until closeAllSuspendWindow
     * resets it.
     */
    public boolean isShowWindow = false;
    private int mTabPosition;

    /**
     * Adds a floating, translucent, wrap-content view through this activity's window manager.
     * FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets touches outside the view pass to the
     * windows behind it. The touch listener shares the same params and manager that the height
     * slider later updates.
     */
    private void showCurrentWindow() {
        if (isShowWindow)
            return;
        isShowWindow = true;
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        mWindowManager = window.getWindowManager();
        mLayoutParam = new WindowManager.LayoutParams();
        // 设置悬浮窗口的背景色
        mLayoutParam.format = PixelFormat.TRANSLUCENT;
        mLayoutParam.width = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mLayoutParam.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mFloatRootView = LayoutInflater.from(this).inflate(R.layout.activity_float_item, null);
        mWindow_image = mFloatRootView.findViewById(R.id.window_image);
        mWindow_rls = mFloatRootView.findViewById(R.id.window_rls);
        mFloatRootView.setOnTouchListener(new ItemViewTouchListener(mLayoutParam, mWindowManager));
        // 设置浮动窗口的背景色
        mFloatRootView.setBackgroundColor(Color.TRANSPARENT);
        // 将布局控件添加到窗口上
        mWindowManager.addView(mFloatRootView, mLayoutParam);
    }

    /**
     * The flag is reset even if nothing was showing. The view is only removed when the manager and
     * params are still set, and the four fields are then cleared together.
     */
    private void closeAllSuspendWindow() {
        isShowWindow = false;
        if (mFloatRootView != null) {
            if (mWindowManager != null && mLayoutParam != null) {
                mWindowManager.removeView(mFloatRootView);
                mWindowManager = null;
                mFloatRootView = null;
                mWindow_image = null;
                mLayoutParam = null;
            }
        }
    }

    /**
     * Toggles the point overlay and swaps the button label. The cast requires the clicked view to
     * be a Button.
     */
    public void onPoint(View view) {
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

    /**
     * Creates the settings dialog once and reuses it. On every open it re-registers this activity
     * as listener and seeds each slider from the values the GL view currently holds.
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
    public void SmoothProgress(int smooth) {
        mCameraView.setSmooth(smooth);
    }

    @Override
    public void TransparencyProgress(float transparency) {
        Loggers.i(TAG, "TransparencyProgress:" + transparency);
        mCameraView.setTransparency(transparency);
    }

    @Override
    public void HSV_HMinProgress(float HMin) {
        mCameraView.setHMin(HMin);
    }

    @Override
    public void HSV_HMaxProgress(float HMax) {
        mCameraView.setHMax(HMax);
    }

    @Override
    public void HSV_SMinProgress(float SMin) {
        mCameraView.setSMin(SMin);
    }

    @Override
    public void HSV_SMaxProgress(float SMax) {
        mCameraView.setSMax(SMax);
    }

    @Override
    public void HSV_VMinProgress(float VMin) {
        mCameraView.setVMin(VMin);
    }

    @Override
    public void HSV_VMaxProgress(float VMax) {
        mCameraView.setVMax(VMax);
    }

    /**
     * Scale from the last height-slider change; starts at 0.
     */
    float oldScale;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            String filePathByUri = FileUtils.getFilePathByUri(this, data.getData());
            List<MediaBean> data1 = mGreenScreenDialog.getAdapter().getData();
            MediaBean mediaBean = new MediaBean();
            mediaBean.setPath(filePathByUri);
            if (requestCode == REQUEST_CODE_PHOTO) {
                mediaBean.setFiletype(1);
            }
            if (requestCode == REQUEST_CODE_VIDEO) {
                mediaBean.setFiletype(0);
            }
            data1.add(1, mediaBean);
            mGreenScreenDialog.getAdapter().setList(data1);
        }
    }

    /**
     * Loads the path circle-cropped into the thumbnail. The disk cache is skipped so a changed
     * file at the same path is not shown stale, and a null or unloadable path shows the error
     * image. The path is saved as "Thumb" for initData to restore.
     */
    public void GlideLoad(String thumb) {
        Loggers.i(TAG, "GlideLoad :" + thumb);
        if (mCameraBinding.thumbnail != null) {
            Glide.with(this)
                    .load(thumb)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .error(R.mipmap.users)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mCameraBinding.thumbnail);
            PreferencesUtil.putString("Thumb", thumb);
        }
    }

    /**
     * An empty pick returns at once. Each item is inserted at index 1, so picking A then B gives
     * [slot, B, A, older...]. The whole list is saved under the key for its type, and the first
     * picked item then starts playing on the GL view whatever its type.
     */
    public void UpdateAdapter(ArrayList<ImageItem> items, int Filetype) {
        if (items.size() <= 0) return;
        List<MediaBean> data1 = mGreenScreenDialog.getAdapter().getData();
        for (ImageItem imageItem : items) {
            String path = imageItem.getPath();
            Loggers.i(TAG, "ImageItem :" + path);
            MediaBean mediaBean = new MediaBean();
            mediaBean.setPath(path);
            mediaBean.setFiletype(Filetype);
            data1.add(1, mediaBean);
        }
        mGreenScreenDialog.getAdapter().setList(data1);
        switch (Filetype) {
            case 0:
                PreferencesUtil.putMediaBean_Video(data1);
                break;
            case 1:
                PreferencesUtil.putMediaBean_Image(data1);
                break;
            case 2:
                PreferencesUtil.putMediaBean_VideoAndImage(data1);
                break;
            case 3:
                PreferencesUtil.putMediaBean_TopImage(data1);
                break;
            case 4:
                PreferencesUtil.putMediaBean_BottomImage(data1);
                break;
            case 5:
                PreferencesUtil.putMediaBean_TouchImage(data1);
                break;
            default:
                break;
        }
        mCameraBinding.glsurfaceview.play(getApplication(), items.get(0).getPath());
    }

    // 2次点击时间间隔(毫秒)
    private static final int MIN_DELAY_TIME = 1000;
    // 上次点击时间戳
    private static long lastClickTime = 0;

    /**
     * 方法描述：判断两次点击的间隔，如果小于1000，则认为是多次无效点击
     */
    public static boolean isFastClick() {
        // lastClickTime is static, so the window is shared by every caller and instance. Clicks at
        // 5000 and 5600 ms return true for the second; a click at 6700 ms returns false, since
        // 1100 is not below 1000.
        long currentTime = System.currentTimeMillis();
        boolean isClick;
        if (currentTime - lastClickTime < MIN_DELAY_TIME) {
            isClick = true;
        } else {
            isClick = false;
        }
        lastClickTime = currentTime;
        return isClick;
    }

    /**
     * Shows a message dialog whose two buttons both just close it; the cancel button's visibility
     * is changed after show.
     */
    public void ShowMsgDialog(String title, String str) {
        MsgDialog msgDialog = new MsgDialog(this, title, str);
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
     * First of the guide steps: beauty, then effects, osd, lmEffects, and finally the mode switch.
     * Each step opens the next from its onDismiss, and each label is the target button's own text.
     */
    public void showGuideView() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.beauty).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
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
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    public void showGuideView2() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.effects).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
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
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    public void showGuideView3() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.osd).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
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
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    public void showGuideView4() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.lmEffects).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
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
        Guide guide = builder.createGuide();
        guide.show(this);
    }

    /**
     * Last guide step. It does not close on a tap, and the overlay receives clicks. The
     * component's button saves "showGuide" and dismisses through mGuide, which is why this guide
     * is kept in a field. Dismissal also saves the flag.
     */
    public void showGuideView6() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.radiogroup)
                .setAlpha(150).setHighTargetCorner(20).
                setHighTargetPadding(10)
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
        builder.addComponent(new DoubleClickComponet(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PreferencesUtil.putBoolean("showGuide", true);
                mGuide.dismiss();
            }
        }));

        // 设置点击不消失
        builder.setAutoDismiss(false);
        // 设置蒙层可以响应点击事件
        builder.setOverlayTarget(true);
        mGuide = builder.createGuide();
        mGuide.setShouldCheckLocInWindow(false);
        mGuide.show(this);
    }

    public void showGuideView5() {
        GuideBuilder builder = new GuideBuilder();
        builder.setTargetView(mCameraBinding.lmEffects).setAlpha(150).setHighTargetCorner(20).setHighTargetPadding(10);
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
        Guide guide = builder.createGuide();
        guide.show(this);
    }
}
