/*
 * Shows the image and video files of one storage directory in a four-column grid, newest first,
 * and lets the user open one file or delete several. The list is loaded only in the refresh
 * listener, through getList on FileUtils.videoFilePath, and autoRefresh starts that load without a
 * pull. The title bar switches the adapter between two modes. In mode 0, a tap opens ShowActivity
 * with the whole list and the tapped position. In mode 2 (multi-select), the left text becomes a
 * delete action that asks for confirmation, then removes the selected entries from the adapter and
 * from disk.
 */
package com.alronix.camera.activity.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.alronix.camera.R;
import com.alronix.camera.activity.BaseActivity;
import com.alronix.camera.adapter.AlbumMediaAdapter;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.databinding.ActivityAlbumBinding;
import com.alronix.camera.dialog.MsgDialog;
import com.alronix.camera.utils.FileUtils;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.ScreenUtils;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.BezierRadarHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumActivity extends BaseActivity {

    private static String TAG = AlbumActivity.class.getSimpleName();

    private AlbumMediaAdapter mMediaAdapter;
    private ArrayList<MediaBean> mMediaBeans;

    private ActivityAlbumBinding mAlbumBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ScreenUtils.setStatusBarColors(this, getColor(R.color.lightgreen));
        super.onCreate(savedInstanceState);

    }

    @Override
    public View getLayoutView() {
        // Creates and keeps the view binding that initData and every listener below use.
        mAlbumBinding = ActivityAlbumBinding.inflate(getLayoutInflater());
        return mAlbumBinding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
        mAlbumBinding.titleView.setLeftImageViewClickListener(view -> finish());
        // Switches between mode 0 and mode 2. Entering multi-select shows a delete label on the
        // left and cancel on the right; leaving restores the back icon and the multiple-choice
        // label.
        mAlbumBinding.titleView.setRightTvClickListener(() -> {
            //当前不是多选模式
            if (mMediaAdapter.choiceMode() != 2) {
                //改变适配器的模式
                mMediaAdapter.setChoiceMode(2);

                mAlbumBinding.titleView.setLeftString(getString(R.string.delete));
                mAlbumBinding.titleView.setRightString(getString(R.string.cancel));
                mAlbumBinding.titleView.getLeftIconIV().setVisibility(View.GONE);
            } else if (mMediaAdapter.choiceMode() == 2) {
                mMediaAdapter.setChoiceMode(0);

                mAlbumBinding.titleView.getLeftTextView().setVisibility(View.GONE);
                mAlbumBinding.titleView.setRightString(getString(R.string.multiple_choice));
                mAlbumBinding.titleView.getLeftIconIV().setVisibility(View.VISIBLE);
            }
        });
        mAlbumBinding.titleView.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                // Clicks on the left text are ignored unless the adapter is in mode 2.
                if (mMediaAdapter.choiceMode() == 2) {
                    MsgDialog msgDialog = new MsgDialog(AlbumActivity.this, getString(R.string.tips), getString(R.string.delete_file));
                    msgDialog.show();
                    msgDialog.setContentGravity();
                    msgDialog.setOnClickListener(new MsgDialog.OnClickListener() {
                        @Override
                        public void onConfirm() {
                            // Each selected item is removed from the adapter and its file deleted.
                            // Afterwards the adapter returns to mode 0 and the title bar is
                            // restored the same way as in the cancel branch.
                            List<MediaBean> selectedItem = mMediaAdapter.getSelectedItem();
                            Loggers.i(TAG, "selectedItem:" + selectedItem.size());
                            for (MediaBean mediaBean : selectedItem) {
                                Loggers.i(TAG, "selectedItem:" + selectedItem.size());
                                Loggers.i(TAG, "selectedItem:" + mediaBean);
                                mMediaAdapter.removeItem(mediaBean);
                                FileUtils.deleteFile(mediaBean.getPath());
                            }
                            mMediaAdapter.setChoiceMode(0);

                            mAlbumBinding.titleView.getLeftTextView().setVisibility(View.GONE);
                            mAlbumBinding.titleView.setRightString(getString(R.string.multiple_choice));
                            mAlbumBinding.titleView.getLeftIconIV().setVisibility(View.VISIBLE);
                            msgDialog.dismiss();
                        }

                        @Override
                        public void onCancel() {
                            msgDialog.dismiss();
                        }
                    });
                }

            }
        });

        mAlbumBinding.albumRefreshLayout.setRefreshHeader(new BezierRadarHeader(this).setEnableHorizontalDrag(true).setPrimaryColorId(R.color.lightgreen));
        mAlbumBinding.albumRefreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        // Starts a refresh without a pull, so the grid is filled when the screen opens.
        mAlbumBinding.albumRefreshLayout.autoRefresh();
        mAlbumBinding.albumRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Shows the sorted directory listing in the adapter. finishRefresh(1000) ends
                // the header animation after 1000 ms.
                mMediaAdapter.setList(getList(FileUtils.videoFilePath));
                refreshlayout.finishRefresh(1000);
            }
        });

        mAlbumBinding.albumRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Nothing is loaded on load-more, because getList already returns the whole
                // directory at once; the footer just finishes after 1000 ms.
                refreshlayout.finishLoadMore(1000);
            }
        });


        mMediaAdapter = new AlbumMediaAdapter(this);
        mAlbumBinding.albumRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAlbumBinding.albumRecyclerView.setAdapter(mMediaAdapter);


        Loggers.d(TAG, "onItemClick111:" + FileUtils.photoFilePath);
        Loggers.d(TAG, "onItemClick111:" + FileUtils.videoFilePath);
        // Starts in mode 0, the normal browsing mode in which taps open the viewer.
        mMediaAdapter.setChoiceMode(0);
        mMediaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Loggers.d(TAG, "onItemClick111:" + mMediaAdapter.choiceMode());
                // In multi-select mode a tap does not open the viewer.
                if (mMediaAdapter.choiceMode() == 2) {
                    return;
                }
                // putParcelableArrayList needs an ArrayList, so the adapter data is cast to one.
                // The viewer gets the full list plus the tapped index.
                ArrayList<MediaBean> data = (ArrayList<MediaBean>) adapter.getData();
                Loggers.d(TAG, "onItemClick111:" + data);
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("mediabean", data);
                bundle.putInt("position", position);
                launchActivity(AlbumActivity.this, ShowActivity.class, bundle);
            }
        });
    }


    /**
     * Lists only the directory's direct entries, with no recursion. It keeps .jpg, .JPG and .PNG
     * files of any size, .png files over 20 bytes and .mp4 files over 20 bytes. Images get
     * filetype 0 and videos get 1. A missing or unreadable directory makes listFiles return null,
     * which gives an empty list. Example: a 0-byte a.jpg is kept, while a 10-byte b.png and any
     * c.MP4 are dropped, since the suffix check is case-sensitive.
     */
    public ArrayList<MediaBean> getList(String filepath) {
        File file = new File(filepath);
        // 媒体文件列表
        ArrayList<MediaBean> imgFiles = new ArrayList<>();
        // 获取该目录下的所有文件(文件夹)
        File[] files = file.listFiles();
        if (files == null) {
            return imgFiles;
        }
        // 将图片和视频文件存入list中
        for (File f : files) {
            Log.i("onBindViewHolder", "mb.path :" + f.getPath() + ":--:" + f.length());
            if (f.getName().endsWith(".jpg") || f.getName().endsWith(".PNG") || f.getName().endsWith(".JPG") || (f.getName().endsWith(".png") && f.length() > 20)) {
                MediaBean mb = new MediaBean();
                mb.setPath(f.getPath());
                mb.setFiletype(0);
                imgFiles.add(mb);
            } else if (f.getName().endsWith(".mp4") && f.length() > 20) {
                MediaBean mb = new MediaBean();
                mb.setPath(f.getPath());
                mb.setFiletype(1);
                imgFiles.add(mb);
            }
        }
        // 排序
        Collections.sort(imgFiles, new TimeComparator());
        return imgFiles;
    }

    // 按文件修改时间从新到旧排序
    public class TimeComparator implements Comparator<MediaBean> {
        @Override
        public int compare(MediaBean o1, MediaBean o2) {
            File file1 = new File(o1.getPath());
            File file2 = new File(o2.getPath());
            // The arguments are swapped so that newer files come first. A file that no longer
            // exists reads as 0 and sorts last. Long.compare is used instead of subtraction, so
            // large time differences cannot overflow an int result.
            return Long.compare(file2.lastModified(), file1.lastModified());
        }
    }
}
