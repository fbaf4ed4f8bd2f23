/*
 * Binds layout_custom_item, a RelativeLayout cell holding an image view, duration and index text
 * views, and three plain View children, into one holder. inflate always goes through bind, which
 * fetches six children by id in a fixed order and fails on the first one that is absent. The root
 * appears twice: getRoot returns it from the private field, and the public rootView field exposes
 * the same object.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class LayoutCustomItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final View mRectView;

  @NonNull
  public final TextView mTvDuration;

  @NonNull
  public final TextView mTvIndex;

  /**
   * Not looked up by id: it is the layout root itself, so it can never be missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View vMask;

  @NonNull
  public final View vSelect;

  private LayoutCustomItemBinding(@NonNull RelativeLayout rootView_, @NonNull ImageView ivImage,
      @NonNull View mRectView, @NonNull TextView mTvDuration, @NonNull TextView mTvIndex,
      @NonNull RelativeLayout rootView, @NonNull View vMask, @NonNull View vSelect) {
    this.rootView_ = rootView_;
    this.ivImage = ivImage;
    this.mRectView = mRectView;
    this.mTvDuration = mTvDuration;
    this.mTvIndex = mTvIndex;
    this.rootView = rootView;
    this.vMask = vMask;
    this.vSelect = vSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.mRectView;
      View mRectView = rootView.findViewById(id);
      if (mRectView == null) {
        break missingId;
      }

      id = R.id.mTvDuration;
      TextView mTvDuration = rootView.findViewById(id);
      if (mTvDuration == null) {
        break missingId;
      }

      id = R.id.mTvIndex;
      TextView mTvIndex = rootView.findViewById(id);
      if (mTvIndex == null) {
        break missingId;
      }

      // The root is cast after four lookups, so a missing iv_image, mRectView, mTvDuration or
      // mTvIndex is reported before a non-RelativeLayout root would raise ClassCastException.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.v_mask;
      View vMask = rootView.findViewById(id);
      if (vMask == null) {
        break missingId;
      }

      id = R.id.v_select;
      View vSelect = rootView.findViewById(id);
      if (vSelect == null) {
        break missingId;
      }

      // The first argument and rootView_ are the same object, so the private root and the public
      // rootView field end up identical.
      return new LayoutCustomItemBinding((RelativeLayout) rootView, ivImage, mRectView, mTvDuration,
          mTvIndex, rootView_, vMask, vSelect);
    }
    // If only v_select is absent, id still equals R.id.v_select here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
