/*
 * Plays a demo video from app-specific external storage with a GSYVideoPlayer view, copying it
 * from assets when it is missing. onCreate sets the player engine globally, and initData creates
 * the thumbnail ImageView and hides the back button. Each onResume then either prepares the video
 * or shows a placeholder image, depending on storage permission. Pause, resume and destroy forward
 * to GSYVideoManager, which holds playback state shared across players.
 */
package com.alronix.camera.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.alronix.camera.R;
import com.alronix.camera.adapter.PagerAdapter;
import com.alronix.camera.databinding.ActivityCourseBinding;
import com.alronix.camera.utils.FileUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PermissionUtil;
import com.alronix.camera.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.io.File;

public class VideoCourseActivity extends com.alronix.camera.activity.BaseActivity{
   private ActivityCourseBinding mBinding;
   private PagerAdapter mViewPagerAdapter;
   private String mPlay_path;
   private ImageView mThumbImageView;
   String TAG = com.alronix.camera.activity.VideoCourseActivity.class.getSimpleName();

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ScreenUtils.setStatusBarColors(this, getResources().getColor(R.color.white));
      WindowManager wm = this.getWindowManager();
      DisplayMetrics metrics = new DisplayMetrics();
      wm.getDefaultDisplay().getMetrics(metrics);
      int width = metrics.widthPixels;
      int height = metrics.heightPixels;
      DisplayMetrics dm = getResources().getDisplayMetrics();
      int screenHeight = dm.heightPixels;
      int screenWidth = dm.widthPixels;
      // These are static player settings, so they apply to every GSY player created afterwards,
      // not only to this screen's player.
      PlayerFactory.setPlayManager(SystemPlayerManager.class);
      GSYVideoType.setShowType(0);
      IjkPlayerManager.setLogLevel(8);
   }

   @Override
   public View getLayoutView() {
      mBinding= ActivityCourseBinding.inflate(getLayoutInflater());
      return mBinding.getRoot();
   }

   @Override
   public void initData() {
      super.initData();
      mBinding.title.setLeftImageViewClickListener(new SuperTextView.OnLeftImageViewClickListener() {
         @Override
         public void onClickListener(ImageView imageView) {
            finish();
         }
      });


      //增加封面
      mThumbImageView = new ImageView(this);

      mBinding.gsyvideoplayer.setThumbImageView(mThumbImageView);
      mBinding.gsyvideoplayer.getBackButton().setVisibility(View.GONE);

   }

   public void setVideocopy(){
      // First looks for the video in an assets folder under the external files directory. If it is
      // absent, the bundled sample/demo.mp4 is copied and the path returned by the copy is used.
      // substring(7) drops the seven characters of "sample/", leaving demo.mp4 as the target name.
      mPlay_path =com.alronix.camera.utils.FileUtils.getExternalFileDir(this).getPath() + File.separator+"assets/demo.mp4";
      File fileDemp=new File(mPlay_path);
      if(!fileDemp.exists()){
         mPlay_path = com.alronix.camera.utils.FileUtils.copyAssetsToExternalFilesDir(this, "sample/demo.mp4","sample/demo.mp4".substring(7));
      }
      Loggers.i(TAG, "filesDir:" + mPlay_path);

      // Glide loads the local video file as the cover image, and setUp prepares the player with
      // caching on and an empty title.
      Glide.with(this).load(mPlay_path).into(mThumbImageView);
      mBinding.gsyvideoplayer.setUp(mPlay_path, true,"");

   }

   @Override
   public void onBackPressed() {
      // In full screen this call leaves full screen and returns true, so that back press does not
      // close the activity.
      if (GSYVideoManager.backFromWindowFull(this)) {
         return;
      }
      super.onBackPressed();
   }

   @Override
   protected void onResume() {
      super.onResume();
      // setVideocopy runs on every resume, so the video is prepared again each time. It relies on
      // mThumbImageView already having been created in initData.
      mBinding.gsyvideoplayer.getBackButton().setVisibility(View.GONE);
      if (PermissionUtil.checkStoragepermission1(this)) {
         setVideocopy();
      }else{
         // Without storage permission no video is set up, and only the bundled placeholder image
         // is drawn as the cover.
         Glide.with(this).load(R.mipmap.video_bg).into(mThumbImageView);
      }
      GSYVideoManager.onResume(false);
   }

   @Override
   protected void onPause() {
      super.onPause();
      GSYVideoManager.onPause();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (mViewPagerAdapter != null) {
         mViewPagerAdapter.releaseMediaPlayer();
      }
      // Releases every player held by the shared manager, so playback does not outlive this
      // screen.
      GSYVideoManager.releaseAllVideos();
   }
}
