/*
 * Binds load_layout, a RelativeLayout root with one text view, so that text view is reachable as
 * the SyncingData field. inflate and bind share one path: inflate creates the tree, and bind finds
 * the view by id and constructs the instance.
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

public final class LoadLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView SyncingData;

  private LoadLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView SyncingData) {
    this.rootView = rootView;
    this.SyncingData = SyncingData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; a caller passing attachToParent true must supply a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.load_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      // This is the only lookup, so a missing-view error from this class always names
      // Syncing_data.
      id = R.id.Syncing_data;
      TextView SyncingData = rootView.findViewById(id);
      if (SyncingData == null) {
        break missingId;
      }

      return new LoadLayoutBinding((RelativeLayout) rootView, SyncingData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // This NullPointerException is for a missing view, not a null argument; a null rootView fails
    // earlier, at findViewById.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
