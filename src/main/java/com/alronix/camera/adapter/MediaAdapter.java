/*
 * Shows a list of media thumbnails with Glide, where position 0 is a fixed entry drawn from a
 * drawable with no delete button, video marker or highlight. Every other item loads from a file
 * path. Default items are first copied out of assets, and the new path is stored back on the bean.
 * The highlight and the delete button come from two adapter fields, SelectedPosition and
 * isLongClick, which are read on every bind. Taps on the image and delete views, and long presses
 * on the image, are reported as child events.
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
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.video.MediaFileUtil;
import com.alronix.camera.utils.FileUtils;

public class MediaAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    private Context mContext;
    public boolean isLongClick;
    /**
     * -1 matches no row, because positions start at 0, so nothing is highlighted until
     * setSelectedPosition is called.
     */
    private int SelectedPosition = -1;

    public MediaAdapter(Context context) {
        super(R.layout.item_media);
        mContext = context;
        // Registering these ids makes BaseQuickAdapter send taps and long presses on the views to
        // the adapter's child click listeners.
        this.addChildClickViewIds(R.id.imageview);
        this.addChildClickViewIds(R.id.delete_item);
        this.addChildLongClickViewIds(R.id.imageview);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MediaBean media) {
        // The row index is looked up from the bean in the data list rather than taken from the
        // holder.
        int position = getItemPosition(media);
        ImageView imageview = baseViewHolder.getView(R.id.imageview);
        ImageView deleteImageview = baseViewHolder.getView(R.id.delete_item);
        if (position == 0) {
            Glide.with(mContext).load(media.getDrawable()).into(imageview);
            deleteImageview.setVisibility(View.GONE);
            imageview.setBackgroundResource(R.color.transparent);
            baseViewHolder.getView(R.id.video_file).setVisibility(View.INVISIBLE);
        } else {
            if (media.isDefault()) {
                String assetspath = media.getAssetspath();
                // The file name is the text after the last slash, so "media/a.jpg" gives "a.jpg";
                // with no slash, lastIndexOf returns -1 and the whole path is used.
                String fileName = assetspath.substring(assetspath.lastIndexOf("/") + 1);
                String mFilePath = FileUtils.copyAssetsToExternalFilesDir(mContext, assetspath, fileName);
                Loggers.i("mFilePath", "mFilePath" + mFilePath);
                // The copied path is written back so that the image-type check below tests the
                // real file.
                media.setPath(mFilePath);
                Glide.with(mContext).load(mFilePath).into(imageview);
            } else {
                Glide.with(mContext).load(media.getPath()).into(imageview);
            }

            // Any path not recognised as an image shows the video marker.
            if (MediaFileUtil.isImageFileType(media.getPath())) {
                baseViewHolder.getView(R.id.video_file).setVisibility(View.INVISIBLE);
            } else {
                baseViewHolder.getView(R.id.video_file).setVisibility(View.VISIBLE);
            }

            if (position == getSelectedPosition()) {
                imageview.setBackgroundResource(R.drawable.selected_item_bg);
            } else {
                imageview.setBackgroundResource(R.color.transparent);
            }

            if (isLongClick) {
                deleteImageview.setVisibility(View.VISIBLE);
            } else {
                deleteImageview.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only stores the flag; the delete buttons change on the next bind, so the caller must refresh
     * the list.
     */
    public void setLongClick(boolean longClick) {
        isLongClick = longClick;
    }

    public boolean isLongClick() {
        return isLongClick;
    }

    public void setSelectedPosition(int position) {
        this.SelectedPosition = position;
        // A full refresh is needed so the previously highlighted row is redrawn without its
        // background.
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return SelectedPosition;
    }
}
