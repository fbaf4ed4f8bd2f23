/*
 * Binds the guidetips layout, a RelativeLayout holding two ImageViews and two TextViews, to typed
 * fields. inflate creates the tree and hands it to bind. bind checks gestures1, got_it, round and
 * tv_msg in that order and throws on the first one that is missing.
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

public final class GuidetipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView gestures1;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView round;

  @NonNull
  public final TextView tvMsg;

  private GuidetipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView gestures1,
      @NonNull TextView gotIt, @NonNull ImageView round, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.gestures1 = gestures1;
    this.gotIt = gotIt;
    this.round = round;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidetipsBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidetipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is true the root is added afterwards,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.guidetips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidetipsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // If gestures1 is missing, the break happens at once and the message names gestures1. If
      // only tv_msg is missing, three lookups succeed first.
      id = R.id.gestures1;
      ImageView gestures1 = rootView.findViewById(id);
      if (gestures1 == null) {
        break missingId;
      }

      id = R.id.got_it;
      TextView gotIt = rootView.findViewById(id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.round;
      ImageView round = rootView.findViewById(id);
      if (round == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      // This throws ClassCastException if the root is not a RelativeLayout.
      return new GuidetipsBinding((RelativeLayout) rootView, gestures1, gotIt, round, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
