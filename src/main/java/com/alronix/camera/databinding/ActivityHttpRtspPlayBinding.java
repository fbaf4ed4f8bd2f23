/*
 * Binds the activity_http_rtsp_play layout's surface view and play button to fields. inflate
 * passes the layout root to bind, which looks up both ids in turn. It returns an instance, or
 * throws a NullPointerException naming the first id not found.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;
import com.alronix.camera.camera.AutoFitSurfaceView2;

public final class ActivityHttpRtspPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AutoFitSurfaceView2 autofitsurfaceview;

  @NonNull
  public final Button play;

  private ActivityHttpRtspPlayBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoFitSurfaceView2 autofitsurfaceview, @NonNull Button play) {
    this.rootView = rootView;
    this.autofitsurfaceview = autofitsurfaceview;
    this.play = play;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHttpRtspPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHttpRtspPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false makes the inflater return the layout root itself. It is added to parent
    // only when requested, which requires parent to be non-null then.
    View root = inflater.inflate(R.layout.activity_http_rtsp_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHttpRtspPlayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.autofitsurfaceview;
      AutoFitSurfaceView2 autofitsurfaceview = rootView.findViewById(id);
      if (autofitsurfaceview == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a RelativeLayout or the cast
      // throws a ClassCastException.
      return new ActivityHttpRtspPlayBinding((RelativeLayout) rootView, autofitsurfaceview, play);
    }
    // Turns the failing int id into its resource name, such as com.alronix.camera:id/play, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
