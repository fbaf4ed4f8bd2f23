/*
 * Binds the activity_course layout's video player and title views to fields. inflate builds the
 * tree and passes its root to bind, which looks up both ids in turn. It returns an instance, or
 * throws a NullPointerException naming the first id not found.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class ActivityCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NormalGSYVideoPlayer gsyvideoplayer;

  @NonNull
  public final SuperTextView title;

  private ActivityCourseBinding(@NonNull LinearLayout rootView,
      @NonNull NormalGSYVideoPlayer gsyvideoplayer, @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.gsyvideoplayer = gsyvideoplayer;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the inflater returns the layout root itself, which bind needs. The
    // root is added to parent afterwards only on request, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gsyvideoplayer;
      NormalGSYVideoPlayer gsyvideoplayer = rootView.findViewById(id);
      if (gsyvideoplayer == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ActivityCourseBinding((LinearLayout) rootView, gsyvideoplayer, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
