/*
 * Binds the wxlogin layout, a RelativeLayout root holding one TextView with id Syncing_data, which
 * is exposed as the field SyncingData. inflate builds the tree, and bind checks for that view
 * before building an instance.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class WxloginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SyncingData;

  private WxloginBinding(@NonNull RelativeLayout rootView, @NonNull TextView SyncingData) {
    this.rootView = rootView;
    this.SyncingData = SyncingData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachToParent true needs a non-null parent for the
    // add below.
    View root = inflater.inflate(R.layout.wxlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WxloginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // This is the only required view; when it is absent, the block is left and the message below
      // names Syncing_data.
      id = R.id.Syncing_data;
      TextView SyncingData = rootView.findViewById(id);
      if (SyncingData == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new WxloginBinding((RelativeLayout) rootView, SyncingData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
