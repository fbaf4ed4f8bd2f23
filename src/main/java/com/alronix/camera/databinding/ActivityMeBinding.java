/*
 * Binds the activity_me layout, a LinearLayout root with four SuperTextView views beneath it, to
 * typed fields. Either inflate overload builds the tree and passes its root to bind. bind looks
 * the four views up in a fixed order and throws NullPointerException naming the first missing id,
 * so a returned binding never holds a null view.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView itemVip;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final SuperTextView userManage;

  @NonNull
  public final SuperTextView watermark;

  private ActivityMeBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView itemVip,
      @NonNull SuperTextView titleView, @NonNull SuperTextView userManage,
      @NonNull SuperTextView watermark) {
    this.rootView = rootView;
    this.itemVip = itemVip;
    this.titleView = titleView;
    this.userManage = userManage;
    this.watermark = watermark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; with attach set, it would
    // return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_me, parent, false);
    // A true flag with a null parent makes this addView call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // item_vip is checked first, so it is the id named when several views are missing.
      id = R.id.item_vip;
      SuperTextView itemVip = rootView.findViewById(id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.user_manage;
      SuperTextView userManage = rootView.findViewById(id);
      if (userManage == null) {
        break missingId;
      }

      id = R.id.watermark;
      SuperTextView watermark = rootView.findViewById(id);
      if (watermark == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMeBinding((LinearLayout) rootView, itemVip, titleView, userManage,
          watermark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
