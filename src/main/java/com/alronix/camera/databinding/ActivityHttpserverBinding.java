/*
 * Binds the activity_httpserver layout, which exposes only its RelativeLayout root and has no
 * child fields; bind just checks the root for null and casts it.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

import java.util.Objects;

public final class ActivityHttpserverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityHttpserverBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpserverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpserverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_httpserver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpserverBinding bind(@NonNull View rootView) {
    // No child lookups occur here. The only failure paths are a null root, which throws a
    // NullPointerException with message rootView, and a root that is not a RelativeLayout.
    Objects.requireNonNull(rootView, "rootView");

    return new ActivityHttpserverBinding((RelativeLayout) rootView);
  }
}
