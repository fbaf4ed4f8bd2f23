/*
 * Wraps the activity_server layout in a binding that holds only its root LinearLayout and no child
 * views. inflate builds the tree and bind wraps it without any ID lookups.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityServerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only guard. A null root throws with
    // the message rootView instead of being cast and stored as null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityServerBinding((LinearLayout) rootView);
  }
}
