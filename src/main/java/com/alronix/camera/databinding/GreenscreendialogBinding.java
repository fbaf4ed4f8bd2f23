/*
 * Binds the greenscreendialog layout to eleven typed fields under a ConstraintLayout root,
 * including a TabLayout and a SuperTextView. inflate produces the view tree and always routes it
 * through bind, which resolves each id in order and throws, naming the first view that is absent.
 * Callers that already hold the inflated tree can use bind alone.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.alronix.camera.R;

public final class GreenscreendialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final SeekBar heightSeekbar;

  @NonNull
  public final TextView heightTv;

  /**
   * image and video are both bound as TextView, not as image or video views.
   */
  @NonNull
  public final TextView image;

  @NonNull
  public final SuperTextView imageSwitch;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout settingLl;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView video;

  @NonNull
  public final SeekBar widthSeekbar;

  @NonNull
  public final TextView widthTv;

  /**
   * Parameter order matches bind's lookup order. The constructor stores the references without
   * further checks and relies on bind to have rejected nulls.
   */
  private GreenscreendialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull SeekBar heightSeekbar,
      @NonNull TextView heightTv, @NonNull TextView image, @NonNull SuperTextView imageSwitch,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout settingLl,
      @NonNull TabLayout tabLayout, @NonNull TextView video, @NonNull SeekBar widthSeekbar,
      @NonNull TextView widthTv) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.heightSeekbar = heightSeekbar;
    this.heightTv = heightTv;
    this.image = image;
    this.imageSwitch = imageSwitch;
    this.recyclerview = recyclerview;
    this.settingLl = settingLl;
    this.tabLayout = tabLayout;
    this.video = video;
    this.widthSeekbar = widthSeekbar;
    this.widthTv = widthTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GreenscreendialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GreenscreendialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params to the root without adding it. The explicit addView below does the adding, so
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.greenscreendialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GreenscreendialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, when a view is missing, id already names it.
      // For example, if width_seekbar is absent, the ten earlier lookups succeed and the exception
      // cites width_seekbar.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.height_seekbar;
      SeekBar heightSeekbar = rootView.findViewById(id);
      if (heightSeekbar == null) {
        break missingId;
      }

      id = R.id.height_tv;
      TextView heightTv = rootView.findViewById(id);
      if (heightTv == null) {
        break missingId;
      }

      id = R.id.image;
      TextView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_switch;
      // findViewById is generic, so the result is cast to SuperTextView on assignment. A view of
      // another class under this id would throw ClassCastException here.
      SuperTextView imageSwitch = rootView.findViewById(id);
      if (imageSwitch == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.setting_ll;
      LinearLayout settingLl = rootView.findViewById(id);
      if (settingLl == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = rootView.findViewById(id);
      if (video == null) {
        break missingId;
      }

      id = R.id.width_seekbar;
      SeekBar widthSeekbar = rootView.findViewById(id);
      if (widthSeekbar == null) {
        break missingId;
      }

      id = R.id.width_tv;
      TextView widthTv = rootView.findViewById(id);
      if (widthTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast fails.
      return new GreenscreendialogBinding((ConstraintLayout) rootView, bottomLayout, heightSeekbar,
          heightTv, image, imageSwitch, recyclerview, settingLl, tabLayout, video, widthSeekbar,
          widthTv);
    }
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
