/*
 * Binds the activity_sdai layout to three typed fields: a FrameLayout, a SuperTextView and a
 * SegmentTabLayout. inflate turns the layout into a view tree and bind finds each child by ID.
 * bind returns a binding only when all three exist; otherwise it throws NullPointerException
 * naming the first missing ID.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.flyco.tablayout.SegmentTabLayout;
import com.alronix.camera.R;

public final class ActivitySdaiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flChange;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final SegmentTabLayout tl2;

  /**
   * Private, so every instance is built by bind after its checks. The fields are final and never
   * reassigned.
   */
  private ActivitySdaiBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flChange,
      @NonNull SuperTextView titleView, @NonNull SegmentTabLayout tl2) {
    this.rootView = rootView;
    this.flChange = flChange;
    this.titleView = titleView;
    this.tl2 = tl2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdaiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params only. Attaching happens in the next step, so bind
    // always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_sdai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySdaiBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl_change;
      FrameLayout flChange = rootView.findViewById(id);
      if (flChange == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tl_2;
      SegmentTabLayout tl2 = rootView.findViewById(id);
      if (tl2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySdaiBinding((LinearLayout) rootView, flChange, titleView, tl2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
