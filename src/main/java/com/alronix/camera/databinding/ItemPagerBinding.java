/*
 * Binds the item_pager layout, a RelativeLayout root, to typed references for its video player and
 * its photo view. Both inflate methods end in bind, which looks up each view by id once and passes
 * them to the private constructor, so every instance holds views that were found. A missing view
 * makes bind throw a NullPointerException that names its id, and a root of another type fails the
 * RelativeLayout cast.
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
import com.alronix.camera.view.PhotoView;
import com.shuyu.gsyvideoplayer.video.NormalGSYVideoPlayer;

public final class ItemPagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final NormalGSYVideoPlayer gsyvideoplayer;

  @NonNull
  public final PhotoView photoview;

  private ItemPagerBinding(@NonNull RelativeLayout rootView,
      @NonNull NormalGSYVideoPlayer gsyvideoplayer, @NonNull PhotoView photoview) {
    this.rootView = rootView;
    this.gsyvideoplayer = gsyvideoplayer;
    this.photoview = photoview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent without
    // attaching the view; attaching happens just below and only when asked, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.gsyvideoplayer;
      NormalGSYVideoPlayer gsyvideoplayer = rootView.findViewById(id);
      if (gsyvideoplayer == null) {
        break missingId;
      }

      id = R.id.photoview;
      PhotoView photoview = rootView.findViewById(id);
      if (photoview == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemPagerBinding((RelativeLayout) rootView, gsyvideoplayer, photoview);
    }
    // id still holds the lookup that failed, so for a missing photoview the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
