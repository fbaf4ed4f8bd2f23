/*
 * Gives a typed handle to the layer_lottie layout, whose LinearLayout root has no child views
 * bound here. bind therefore does no id lookups: it checks the root for null and casts it.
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

public final class LayerLottieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayerLottieBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layer_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerLottieBinding bind(@NonNull View rootView) {
    // The check is explicit because no findViewById call follows that would fail on a null root;
    // the message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Only the root's type is verified, and only by this cast.
    return new LayerLottieBinding((LinearLayout) rootView);
  }
}
