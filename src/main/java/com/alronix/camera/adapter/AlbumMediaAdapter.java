/*
 * Shows media thumbnails in a list and tracks which ones the user has checked. convert loads each
 * thumbnail, copying bundled asset media to external storage first, and sets the video marker and
 * checkbox. setOnItemClick toggles checks in a map keyed by position, and getSelectedItem reads
 * that map back against the current data. The choice mode is a static field shared by every
 * instance, and setChoiceMode clears all checks whenever the mode changes.
 */
package com.alronix.camera.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alronix.camera.R;
import com.alronix.camera.bean.MediaBean;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.video.MediaFileUtil;
import com.alronix.camera.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

public class AlbumMediaAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {
    public static final int NO_CHOICE_MODE = 0;
    public static final int SINGLE_CHOICE_MODE = 1;
    public static final int MULTI_CHOICE_MODE = 2;
    /**
     * Static, so a change made through setChoiceMode applies to every instance of this adapter at
     * once.
     */
    public static int mode = SINGLE_CHOICE_MODE;
    private static final int DEFAULT_SELECTED_POSITION = Integer.MIN_VALUE;
    private Context mContext;
    private boolean isALLselect;
    private boolean isAllDeselect;

    /**
     * Maps adapter position to checked state, and positions never set read as false. It is keyed
     * by index rather than by item, and removeItem leaves it untouched.
     */
    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();
    private boolean isSelect = true;      //是否展示 选择的item
    private int selected = 0;
    protected int mLastSelected = DEFAULT_SELECTED_POSITION;
    private SparseArray<MediaBean> mSelectedItems = new SparseArray<>();

    public AlbumMediaAdapter(Context context) {
        super(R.layout.item_album_media);
        this.mContext = context;
        // Registers the thumbnail and delete button for child click callbacks, and the thumbnail
        // for long clicks, so listeners set by the host receive them.
        addChildClickViewIds(R.id.imageview, R.id.delete_item);
        addChildLongClickViewIds(R.id.imageview);
    }


    @Override
    protected void convert(BaseViewHolder holder, MediaBean albumItem) {
        ImageView imageView = holder.getView(R.id.imageview);
        int index = getItemPosition(albumItem);
        // Default items come from bundled assets. The file named after the last path segment is
        // copied to external files, and the copy's path is written back to the bean so the image
        // check below and later reads use the real file.
        if (albumItem.isDefault()) {
            String assetspath = albumItem.getAssetspath();
            String fileName = assetspath.substring(assetspath.lastIndexOf("/") + 1);
            String mFilePath = FileUtils.copyAssetsToExternalFilesDir(mContext, assetspath, fileName);
            Loggers.i("mFilePath", "mFilePath" + mFilePath);
            albumItem.setPath(mFilePath);
            Glide.with(mContext).load(mFilePath).into(imageView);
        } else {
            Glide.with(mContext).load(albumItem.getPath()).into(imageView);
        }
        // Paths not recognised as images are treated as video and show the marker.
        if (MediaFileUtil.isImageFileType(albumItem.getPath())) {
            holder.getView(R.id.video_file).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.video_file).setVisibility(View.VISIBLE);
        }
        RelativeLayout layout = holder.getView(R.id.item_layout);
        CheckBox selIemBox = holder.getView(R.id.select_item);
        // The checkbox is visible only in multi-choice mode. Its checked state is still reset
        // below in every mode from the stored position, so a recycled view does not keep an
        // earlier check.
        if (choiceMode() == AlbumMediaAdapter.MULTI_CHOICE_MODE) {
            selIemBox.setVisibility(View.VISIBLE);
            selIemBox.setChecked(false);
        } else {
            selIemBox.setVisibility(View.GONE);
        }
        if (isItemChecked(index)) {
            selIemBox.setChecked(true);
        } else {
            selIemBox.setChecked(false);
        }
    }

    @Override
    protected void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // The clicked position is recorded in every mode, but only multi-choice mode toggles
        // checks.
        setSelection(position);
        if (choiceMode() == MULTI_CHOICE_MODE) {
            // The checkbox on the clicked view is updated directly, without a rebind.
            CheckBox radioButton = v.findViewById(R.id.select_item);
            if (isItemChecked(position)) {
                setItemChecked(position, false);
                radioButton.setChecked(false);
            } else {
                // At most 10 items can be checked. With 9 checked the click is accepted and makes
                // 10; with 10 checked the next one is refused with a toast. Unchecking is never
                // limited.
                if (getSelectedItem().size() < 10) {
                    setItemChecked(position, true);
                    radioButton.setChecked(true);
                } else {
                    Toast.makeText(mContext, R.string.select_items, Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, MediaBean albumItem, List<?> payloads) {
        getItemPosition(albumItem);
        choiceMode();
        super.convert(holder, albumItem, payloads);
    }

    public int getSelection() {
        return selected;
    }

    public void setSelection(int position) {
        selected = position;
    }

    public void removeItem(MediaBean data) {
        if (getData().isEmpty()) {
            return;
        } else {
            getData().remove(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Returns early on an empty list; any other out-of-range position throws from List.remove.
     */
    public void removeItem(int position) {
        if (getData().isEmpty()) return;
        getData().remove(position);
        notifyDataSetChanged();
    }


    public void isAllSelect(boolean AllSelcet) {
        isALLselect = AllSelcet;
        notifyDataSetChanged();
    }

    public void isAllDeselect(boolean AllDeSelect) {
        isAllDeselect = AllDeSelect;
        notifyDataSetChanged();
    }

    public void isSelect(boolean isSelcet) {
        this.isSelect = isSelcet;
    }


    public boolean getSelect() {
        return isSelect;
    }

    private boolean isItemChecked(int position) {
        return mSelectedPositions.get(position);
    }

    private void setItemChecked(int position, boolean isChecked) {
        mSelectedPositions.put(position, isChecked);
    }

    /**
     * Builds a new list on each call by testing every current index, so stored positions at or
     * beyond the data size are ignored.
     */
    public List<MediaBean> getSelectedItem() {
        List<MediaBean> selectedItems = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isItemChecked(i)) {
                selectedItems.add(getData().get(i));
            }
        }
        return selectedItems;
    }

    public void clearSelectedItems() {
        mSelectedPositions.clear();
        getSelectedItem().clear();
        notifyDataSetChanged();
    }

    /**
     * Changing the mode drops every checked position, so a multi-choice selection never carries
     * into another mode.
     */
    public void setChoiceMode(int choiceMode) {
        mode = choiceMode;
        clearSelectedItems();
        notifyDataSetChanged();
    }

    public int choiceMode() {
        return mode;
    }

}
