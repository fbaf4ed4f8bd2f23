/*
 * Full-screen pager that previews a list of media items passed in the launching intent under
 * mediabean, opening at the index given by position. initData configures the GSY video player
 * globally, fills a PagerAdapter and wires up a ViewPager2. The pager's callback keeps the n/total
 * counter current and stops all videos whenever another page is selected. The lifecycle overrides
 * forward pause, resume and back to GSYVideoManager, and onDestroy releases the adapter's player
 * and every video.
 */
package com.alronix.camera.activity.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.adapter.PagerAdapter;
import com.alronix.camera.adapter.ViewPageTransform;
import com.alronix.camera.databinding.ActivityShowBinding;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.ScreenUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * 预览图片和视频
 */
public class ShowActivity extends BaseActivity {

	private ActivityShowBinding mShowBinding;
	String TAG = ShowActivity.class.getSimpleName();
	private PagerAdapter mViewPagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		ScreenUtils.fullScreen(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public View getLayoutView() {
		mShowBinding = ActivityShowBinding.inflate(getLayoutInflater());
		return mShowBinding.getRoot();
	}

	@Override
	public void initData() {
		super.initData();
		//宽高
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenWidth = dm.widthPixels;
		int screenHeight = dm.heightPixels;
		DisplayMetrics dm2 = getResources().getDisplayMetrics();
		int heightss = dm2.heightPixels;
		int widthss = dm2.widthPixels;

		// Global player settings (the system media player, the default scale type and silent ijk
		// logging) are applied before any page is created.
		PlayerFactory.setPlayManager(SystemPlayerManager.class);//system player
		GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
		IjkPlayerManager.setLogLevel(IjkMediaPlayer.IJK_LOG_SILENT);

		mShowBinding.showBlack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		Loggers.i(TAG, "bundle 0:initData");

		Intent intent = getIntent();
		Loggers.i(TAG, "bundle 1:" + intent);
		// The launching intent must carry extras holding the mediabean list; getInt returns 0 when
		// position is absent, so the pager then opens on the first item.
		Bundle bundle = intent.getExtras();
		ArrayList mediabean = bundle.getParcelableArrayList("mediabean");
		int position = bundle.getInt("position");
		Loggers.i(TAG, "bundle 2:" + bundle);
		Loggers.i(TAG, "bundle 3:" + bundle.getParcelableArrayList("mediabean"));
		mShowBinding.viewpagerTab.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
		// The counter is one-based: position 2 in a five-item list shows 3/5.
		mShowBinding.textSize.setText(String.valueOf(position + 1) + "/" + mediabean.size());
		mViewPagerAdapter = new PagerAdapter(this);

        // ****************** Set Adapter ********************
		mShowBinding.viewpagerTab.setOffscreenPageLimit(3);
		mViewPagerAdapter.addData(mediabean);
		mShowBinding.viewpagerTab.setAdapter(mViewPagerAdapter);
		// Jumps to the requested item without scroll animation; the adapter must already be set,
		// as on the line above, so that the item exists.
		mShowBinding.viewpagerTab.setCurrentItem(position,false);


        mShowBinding.viewpagerTab.setPageTransformer(new ViewPageTransform(mShowBinding.viewpagerTab));
        mShowBinding.viewpagerTab.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                Loggers.i(TAG, "onPageScrolled :" + position);
                // During a drag, position is the first visible page, so the counter follows the
                // page on the left until the scroll settles.
                mShowBinding.textSize.setText(String.valueOf(position + 1) + "/" + mediabean.size());
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                Loggers.i(TAG, "onPageSelected :" + position);
                // Stops every video, so playback from the page being left does not continue.
                GSYVideoManager.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                Loggers.i(TAG, "onPageScrollStateChanged 2:" + state);
            }
        });

	}

	@Override
	public void onBackPressed() {
		// True when a full-screen video window was closed; the back press is then consumed and the
		// activity stays open.
		if (GSYVideoManager.backFromWindowFull(this)) {
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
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

		// Null if initData never ran; releaseMediaPlayer frees the adapter's own player before the
		// global release.
		if (mViewPagerAdapter != null) {
			mViewPagerAdapter.releaseMediaPlayer();
		}
		GSYVideoManager.releaseAllVideos();
	}
}
