/*
 * Turns the layer_doubleclick layout, rooted in a LinearLayout, into a holder of two image views
 * and two text views. inflate builds the view tree and delegates to bind, and bind checks the four
 * ids in a fixed order and builds the instance only when all four are found. The fields are final,
 * so the lookups are paid once per inflated layout.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class LayerDoubleclickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gestures1;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final ImageView round;

  @NonNull
  public final TextView tvMsg;

  private LayerDoubleclickBinding(@NonNull LinearLayout rootView, @NonNull ImageView gestures1,
      @NonNull TextView gotIt, @NonNull ImageView round, @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.gestures1 = gestures1;
    this.gotIt = gotIt;
    this.round = round;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerDoubleclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerDoubleclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only supplying layout params; addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layer_doubleclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerDoubleclickBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    // Checks run gestures1, got_it, round, then tv_msg, and the first absent id stops the scan; if
    // got_it and round are both missing, the error names only got_it.
    missingId: {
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

      // The cast assumes the layout's root is a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LayerDoubleclickBinding((LinearLayout) rootView, gestures1, gotIt, round, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
