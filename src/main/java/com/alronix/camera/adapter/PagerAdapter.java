/*
 * Binds each MediaBean to a page that holds both a zoomable PhotoView and a GSY video player, and
 * shows one of them by filetype: 0 for image, 1 for video. The view fields are overwritten on
 * every bind, so they refer to the most recently bound row. releaseMediaPlayer stops and releases
 * playback through that player's manager, then clears the reference.
 */
package com.alronix.camera.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alronix.camera.R;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.view.PhotoView;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public class PagerAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    private Context mContext;
    private PhotoView mPhotoview;
    /**
     * Static, so it holds the player from the most recent bind across all instances.
     * releaseMediaPlayer acts only on that one, and lets it go.
     */
    private static NormalGSYVideoPlayer mGsyvideoplayer;

    public PagerAdapter(Context context) {
        super(R.layout.item_pager);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaBean mediaBeans) {
        int filetype = mediaBeans.getFiletype();
        mPhotoview = baseViewHolder.getView(R.id.photoview);
        mGsyvideoplayer = baseViewHolder.getView(R.id.gsyvideoplayer);

        // Image pages load the path into the PhotoView, then enable() and enableRotate() turn on
        // its gestures. Other filetype values change neither view.
        if (filetype == 0) {
            mPhotoview.setVisibility(View.VISIBLE);
            mGsyvideoplayer.setVisibility(View.GONE);
            Glide.with(mContext).load(mediaBeans.getPath()).into(mPhotoview);
            mPhotoview.enable();
            mPhotoview.enableRotate();
        }

        if (filetype == 1) {
            mGsyvideoplayer.setVisibility(View.VISIBLE);
            mPhotoview.setVisibility(View.GONE);
            // A new ImageView is made on each bind, and the video's own path is loaded into it as
            // the thumbnail.
            ImageView thumbImageView = new ImageView(mContext);

            Glide.with(mContext).load(mediaBeans.getPath()).into(thumbImageView);
            mGsyvideoplayer.setThumbImageView(thumbImageView);

            mGsyvideoplayer.getBackButton().setVisibility(View.GONE);

            // The arguments are the video path, true for the player's cache flag, and an empty
            // title.
            mGsyvideoplayer.setUp(mediaBeans.getPath(), true, "");

        }
    }

    public void releaseMediaPlayer() {
        // Calls made after a release, or before any bind, end here.
        if (mGsyvideoplayer == null) {
            return;
        }
        mGsyvideoplayer.getGSYVideoManager().stop();
        mGsyvideoplayer.getGSYVideoManager().releaseMediaPlayer();
        mGsyvideoplayer = null;
    }

}
