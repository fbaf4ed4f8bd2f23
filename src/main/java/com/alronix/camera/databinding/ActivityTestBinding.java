/*
 * Binds the activity_test layout, rooted at a RelativeLayout, to eleven typed children: eight
 * Buttons, two TextViews and a RecyclerView. inflate builds the view tree, attaches it to a parent
 * only on request, and hands it to bind. bind fetches the children by ID in declaration order and
 * calls the private constructor only when every lookup returned a view; otherwise it throws
 * NullPointerException naming the first missing ID. The binding keeps these references fixed for
 * its lifetime, and getRoot exposes the top view.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Top of the inflated tree. Its type comes from the cast in bind, so the layout must have a
   * RelativeLayout root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button camera;

  @NonNull
  public final Button camera2;

  @NonNull
  public final Button camera3;

  @NonNull
  public final Button camera4;

  @NonNull
  public final TextView mdText;

  @NonNull
  public final Button push;

  @NonNull
  public final Button qrCode;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button startService;

  @NonNull
  public final Button stopService;

  @NonNull
  public final TextView tvService;

  /**
   * Stores references without checking them; bind, the only caller, has already ruled out nulls.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView, @NonNull Button camera,
      @NonNull Button camera2, @NonNull Button camera3, @NonNull Button camera4,
      @NonNull TextView mdText, @NonNull Button push, @NonNull Button qrCode,
      @NonNull RecyclerView recyclerview, @NonNull Button startService, @NonNull Button stopService,
      @NonNull TextView tvService) {
    this.rootView = rootView;
    this.camera = camera;
    this.camera2 = camera2;
    this.camera3 = camera3;
    this.camera4 = camera4;
    this.mdText = mdText;
    this.push = push;
    this.qrCode = qrCode;
    this.recyclerview = recyclerview;
    this.startService = startService;
    this.stopService = stopService;
    this.tvService = tvService;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a tree that will be set as content or added later. It is the same as
    // passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the new root rather than parent, so bind is given the
    // right view. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // Eleven lookups follow the same pattern, each overwriting id before searching the root's
    // subtree. For example, if the four camera buttons and md_text are found but push is absent,
    // the block is left with id equal to R.id.push. The remaining five lookups are skipped, and
    // push is the name in the message.
    missingId: {
      id = R.id.camera;
      Button camera = rootView.findViewById(id);
      if (camera == null) {
        break missingId;
      }

      id = R.id.camera2;
      Button camera2 = rootView.findViewById(id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.camera3;
      Button camera3 = rootView.findViewById(id);
      if (camera3 == null) {
        break missingId;
      }

      id = R.id.camera4;
      Button camera4 = rootView.findViewById(id);
      if (camera4 == null) {
        break missingId;
      }

      id = R.id.md_text;
      TextView mdText = rootView.findViewById(id);
      if (mdText == null) {
        break missingId;
      }

      id = R.id.push;
      Button push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      id = R.id.qr_code;
      Button qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.start_service;
      Button startService = rootView.findViewById(id);
      if (startService == null) {
        break missingId;
      }

      id = R.id.stop_service;
      Button stopService = rootView.findViewById(id);
      if (stopService == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      return new ActivityTestBinding((RelativeLayout) rootView, camera, camera2, camera3, camera4,
          mdText, push, qrCode, recyclerview, startService, stopService, tvService);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
