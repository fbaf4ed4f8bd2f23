/*
 * Wraps the content layout's ConstraintLayout root with no child fields, so the binding only
 * offers getRoot.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ContentDrawerMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentDrawerMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent, if given, only supplies layout params until addView
    // runs.
    View root = inflater.inflate(R.layout.content_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentDrawerMainBinding bind(@NonNull View rootView) {
    // No child lookups are needed, so the only check is for a null root, which throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ContentDrawerMainBinding((ConstraintLayout) rootView);
  }
}
