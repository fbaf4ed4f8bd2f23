/*
 * Binds the activity_float_item layout, a RelativeLayout root holding one image view. bind looks
 * up window_image and returns an instance, or throws a NullPointerException naming that id if it
 * is absent.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ActivityFloatItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView windowImage;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by a lookup.
   */
  @NonNull
  public final RelativeLayout windowRls;

  private ActivityFloatItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView windowImage, @NonNull RelativeLayout windowRls) {
    this.rootView = rootView;
    this.windowImage = windowImage;
    this.windowRls = windowRls;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFloatItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFloatItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so the inflater returns the layout root, not the parent.
    // addView then attaches it only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_float_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFloatItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.window_image;
      ImageView windowImage = rootView.findViewById(id);
      if (windowImage == null) {
        break missingId;
      }

      // No id is assigned for this step, so it has no missing-view path; a root that is not a
      // RelativeLayout fails here with a ClassCastException.
      RelativeLayout windowRls = (RelativeLayout) rootView;

      return new ActivityFloatItemBinding((RelativeLayout) rootView, windowImage, windowRls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
