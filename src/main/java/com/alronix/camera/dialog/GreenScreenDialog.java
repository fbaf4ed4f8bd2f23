/*
 * Shows a picker dialog anchored to the bottom of the screen, where green-screen media is chosen
 * from six tabs: picture, video, custom, and three foreground slots (top, bottom and touch). Every
 * tab fills the same MediaAdapter in a five-column grid, using the list saved in PreferencesUtil
 * when it is non-null and a ContentConfig default otherwise. The three foreground tabs also show a
 * settings panel with a switch and width and height seek bars. Item clicks and tab changes go to
 * ItemChildClickListener, and panel events go to OnSeekBarChangeListener. A long press toggles the
 * adapter's long-click mode, which tab changes, cancel and dismiss reset.
 */
package com.alronix.camera.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.google.android.material.tabs.TabLayout;
import com.alronix.camera.R;
import com.alronix.camera.adapter.MediaAdapter;
import com.alronix.camera.bean.MediaBean;
import com.alronix.camera.databinding.GreenscreendialogBinding;
import com.alronix.camera.utils.ContentConfig;
import com.ct.nettylibrary.Loggers;
import com.alronix.camera.utils.PreferencesUtil;
import com.alronix.camera.utils.Utils;

import java.util.List;

public class GreenScreenDialog extends Dialog {
    /**
     * Receives the settings-panel switch and both seek bars. While it is null, those events are
     * dropped.
     */
    public OnSeekBarChangeListener mOnSeekBarChangeListener;
    /**
     * Receives grid item clicks and tab selections. It is protected, so subclasses can also read
     * or replace it.
     */
    protected ItemChildClickListener mItemChildClickListener;
    private GreenscreendialogBinding mInflate;
    /**
     * Kept from the constructor because onCreate needs it for the grid, the adapter and the slot
     * titles.
     */
    private Context mContext;
    private TabLayout mTabLayout;
    /**
     * Created in onCreate and shared by every tab, the long-press handler and the public methods.
     * It is null until then, so the methods that use it without a null check need the dialog to
     * have been created first.
     */
    private MediaAdapter mMediaAdapter;


    public GreenScreenDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public GreenScreenDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    protected GreenScreenDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置参数
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mInflate = GreenscreendialogBinding.inflate(getLayoutInflater());
        setContentView(mInflate.getRoot());
        Window window = getWindow();
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.gravity = Gravity.BOTTOM; //  底下
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Zero decor padding together with the MATCH_PARENT width lets the panel span the full
        // screen width.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(mParams);
        window.setWindowAnimations(R.style.picker_view_slide_anim);//设置窗口弹出动画
        // The panel starts hidden because the first selected tab is the picture tab, and only tabs
        // 3 to 5 show it.
        mInflate.settingLl.setVisibility(View.GONE);
        mTabLayout = mInflate.tabLayout;
        //添加菜单
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.picture), 0, true);
        // These positions fix the cases in onTabSelected: 0 picture, 1 video, 2 custom, 3 top, 4
        // bottom, 5 touch. Only tab 0 is added as selected, and because that happens before the
        // selection listener is registered, no onTabSelected fires for it.
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.video), 1, false);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.the_custom), 2, false);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.the_custom_top), 3, false);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.the_custom_bot), 4, false);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.the_custom_toh), 5, false);
        // This listener uses mMediaAdapter, which is assigned only later in onCreate. That works
        // because no selection can be delivered before onCreate finishes. Reselecting the current
        // tab does nothing, so it never reloads the list.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Loggers.i("TabLayout", "onTabSelected: " + tab.getPosition());
                // Long-click mode and the selected position are reset to off and -1 before the new
                // list goes in, so neither carries over from the previous tab.
                mMediaAdapter.setLongClick(false);
                mMediaAdapter.setSelectedPosition(-1);
                // The external listener runs before the list is swapped, so at that moment
                // getAdapter still holds the previous tab's items.
                if (mItemChildClickListener != null) {
                    mItemChildClickListener.onTabSelected(tab);
                }
                // A position outside 0 to 5 matches no case and leaves the current list in place.
                switch (tab.getPosition()) {
                    case 0:
                        mInflate.settingLl.setVisibility(View.GONE);
                        //如果图片记忆列表读取一下
                        List<MediaBean> mList = PreferencesUtil.getMediaBean_Image();
                        // Any non-null saved list wins over the defaults, so a saved empty list
                        // shows an empty grid instead of ContentConfig.getImageBean().
                        if (mList != null) {
                            mMediaAdapter.setList(mList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getImageBean());
                        }


                        break;
                    case 1:
                        mInflate.settingLl.setVisibility(View.GONE);
                        //如果视频记忆列表读取一下
                        List<MediaBean> mVideoList = PreferencesUtil.getMediaBean_Video();
                        if (mVideoList != null) {
                            mMediaAdapter.setList(mVideoList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getVideoBean());
                        }
                        break;
                    case 2:
                        mInflate.settingLl.setVisibility(View.GONE);
                        //如果自定义记忆列表读取一下
                        List<MediaBean> mCustomList = PreferencesUtil.getMediaBean_VideoAndImage();
                        if (mCustomList != null) {
                            mMediaAdapter.setList(mCustomList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getCustom());
                        }
                        break;
                    case 3:
                        //顶部图片
                        boolean mTopImage = PreferencesUtil.getBoolean("topImage", false);
                        // The shared switch is set from the stored flag before the panel appears.
                        // If that changes its state, the switch listener reports onCheckedChanged,
                        // so a tab change alone can produce a checked event. The dialog reads
                        // "topImage", "bottomImage" and "windowimage" but never writes them.
                        mInflate.imageSwitch.getSwitch().setChecked(mTopImage);
                        // Tabs 3 to 5 share one switch, so its left label is rewritten to name the
                        // slot it now controls.
                        SwitchTitle(mContext.getString(R.string.the_custom_top));
                        mInflate.settingLl.setVisibility(View.VISIBLE);
                        List<MediaBean> mTopImageList = PreferencesUtil.getMediaBean_TopImage();
                        if (mTopImageList != null) {
                            mMediaAdapter.setList(mTopImageList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getForeground_TopImageBean());
                        }
                        break;
                    case 4:
                        //底部图片
                        boolean mBottomImage = PreferencesUtil.getBoolean("bottomImage", false);
                        mInflate.imageSwitch.getSwitch().setChecked(mBottomImage);
                        SwitchTitle(mContext.getString(R.string.the_custom_bot));
                        mInflate.settingLl.setVisibility(View.VISIBLE);
                        List<MediaBean> mBottomImageList = PreferencesUtil.getMediaBean_BottomImage();
                        if (mBottomImageList != null) {
                            mMediaAdapter.setList(mBottomImageList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getForeground_BottomImageBean());
                        }
                        break;
                    case 5:
                        //触摸图片
                        boolean mTouchImage = PreferencesUtil.getBoolean("windowimage", false);
                        mInflate.imageSwitch.getSwitch().setChecked(mTouchImage);
                        SwitchTitle(mContext.getString(R.string.the_custom_toh));
                        mInflate.settingLl.setVisibility(View.VISIBLE);
                        List<MediaBean> mTouchImageList = PreferencesUtil.getMediaBean_TouchImage();
                        if (mTouchImageList != null) {
                            mMediaAdapter.setList(mTouchImageList);
                        } else {
                            mMediaAdapter.setList(ContentConfig.getForeground_TouchImageBean());
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        //列表
        GridLayoutManager mManager = new GridLayoutManager(mContext, 5);
        // The grid has five columns, so, for example, 12 items fill three rows of 5, 5 and 2.
        mInflate.recyclerview.setLayoutManager(mManager);
        mMediaAdapter = new MediaAdapter(mContext);
        mMediaAdapter.setLongClick(false);
        mInflate.recyclerview.setAdapter(mMediaAdapter);
        //如果记忆列表读取一下
        List<MediaBean> ImageList = PreferencesUtil.getMediaBean_Image();
        // Tab 0's content is loaded by hand, with the same saved-or-default rule as case 0,
        // because the first selection did not trigger onTabSelected.
        if (ImageList != null) {
            mMediaAdapter.setList(ImageList);
        } else {
            mMediaAdapter.setList(ContentConfig.getImageBean());
        }
        // Clicks are forwarded unchanged. The dialog changes the selection only on a tab change,
        // and setSelectedPosition sets it from outside.
        mMediaAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (mItemChildClickListener != null) {
                    mItemChildClickListener.onItemChildClick(adapter, view, position);
                }
            }
        });

        //每个列表的长按监听
        mMediaAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Each long press flips the mode: on after the first press, off after the second.
                // notifyDataSetChanged redraws every item so all of them pick up the new mode, and
                // returning true consumes the press.
                if (mMediaAdapter.isLongClick()) {
                    mMediaAdapter.setLongClick(false);
                } else {
                    mMediaAdapter.setLongClick(true);
                }
                mMediaAdapter.notifyDataSetChanged();
                return true;
            }
        });

        // Red marks whichever of the image and video text buttons is active. Image starts active,
        // which matches the first list shown.
        mInflate.image.setTextColor(Color.RED);
        mInflate.video.setTextColor(Color.WHITE);
        mInflate.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These buttons always load the ContentConfig defaults rather than saved lists,
                // and they leave the tab selection unchanged.
                mMediaAdapter.setList(ContentConfig.getImageBean());
                mInflate.image.setTextColor(Color.RED);
                mInflate.video.setTextColor(Color.WHITE);

            }
        });
        mInflate.video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMediaAdapter.setList(ContentConfig.getVideoBean());
                mInflate.image.setTextColor(Color.WHITE);
                mInflate.video.setTextColor(Color.RED);
            }
        });
        // Both seek bars forward every change, with fromUser false when progress is set from code.
        // The current tab is not passed, so a listener that needs it has to remember the last
        // onTabSelected.
        mInflate.widthSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onWidthProgressChanged(seekBar, i, b);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mInflate.heightSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onHeightProgressChanged(seekBar, i, b);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mInflate.imageSwitch.getSwitch().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the label is updated before the state goes to mOnSeekBarChangeListener. No
                // preference is written here.
                if (isChecked) {
                    mInflate.imageSwitch.setRightString(Utils.getString(R.string.on));
                } else {
                    mInflate.imageSwitch.setRightString(Utils.getString(R.string.off));
                }
                if (mOnSeekBarChangeListener != null) {
                    mOnSeekBarChangeListener.onCheckedChanged(buttonView, isChecked);
                }
            }
        });
    }

    public void SwitchTitle(String text) {
        // Relabels the shared switch, so it needs mInflate and works only after onCreate.
        mInflate.imageSwitch.setLeftString(text);
    }


    public void setSelectedPosition(int selectedPosition) {
        // Needs onCreate to have run, because mMediaAdapter is null before that. Any tab change
        // later resets the value to -1.
        mMediaAdapter.setSelectedPosition(selectedPosition);
    }

    /**
     * The null check covers a dialog that is cancelled before onCreate has built the adapter.
     * Clearing long-click mode means the next show starts in normal mode.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (mMediaAdapter != null) {
            mMediaAdapter.setLongClick(false);
        }
    }

    /**
     * Applies the same reset as cancel, with the same guard for a dialog that was never created.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mMediaAdapter != null) {
            mMediaAdapter.setLongClick(false);
        }
    }

    public void ShowDelete(boolean isDelete) {
        // Sets the same flag that a long press toggles, but without the notifyDataSetChanged call
        // that the long-press handler makes. It needs onCreate to have run.
        mMediaAdapter.setLongClick(isDelete);
    }

    public MediaAdapter getAdapter() {
        // Returns null before onCreate. Its contents are replaced on every tab switch.
        return mMediaAdapter;
    }

    public void setOnItemChildClickListener(ItemChildClickListener listener) {
        mItemChildClickListener = listener;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        mOnSeekBarChangeListener = listener;
    }

    /**
     * onTabSelected receives the Tab itself, and its getPosition gives 0 to 5 in the order the
     * tabs were added.
     */
    public interface ItemChildClickListener {
        void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position);

        void onTabSelected(TabLayout.Tab position);
    }

    /**
     * onCheckedChanged reports the shared switch for whichever of tabs 3 to 5 is current. Width
     * and height arrive as raw progress in each seek bar's own range.
     */
    public interface OnSeekBarChangeListener {
        void onCheckedChanged(CompoundButton buttonView, boolean isChecked);

        void onWidthProgressChanged(SeekBar seekBar, int progress, boolean fromUser);

        void onHeightProgressChanged(SeekBar seekBar, int progress, boolean fromUser);
    }
}
