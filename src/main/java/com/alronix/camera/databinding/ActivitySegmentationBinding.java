/*
 * Binds the activity_segmentation layout, rooted at a RelativeLayout, to six typed child
 * references. inflate builds the tree and defers to bind, which checks bottom_layout,
 * loading_segment, normal_image, save, select_image and title_view in that order. It either
 * constructs the binding with all six or throws NullPointerException naming the first ID it could
 * not find. Callers get the top view back through getRoot.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ActivitySegmentationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView loadingSegment;

  @NonNull
  public final ImageView normalImage;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView selectImage;

  /**
   * Typed as ImageView, while the same title_view ID is a SuperTextView in other bindings.
   * findViewById casts to the declared type, so the view under this ID in this layout must be an
   * ImageView or the assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView titleView;

  private ActivitySegmentationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull TextView loadingSegment,
      @NonNull ImageView normalImage, @NonNull TextView save, @NonNull TextView selectImage,
      @NonNull ImageView titleView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.loadingSegment = loadingSegment;
    this.normalImage = normalImage;
    this.save = save;
    this.selectImage = selectImage;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySegmentationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySegmentationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_segmentation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySegmentationBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // The first null result jumps past this block. For example, with bottom_layout and
    // loading_segment present but normal_image absent, id is R.id.normal_image when the jump
    // happens, and save, select_image and title_view are never looked up.
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.loading_segment;
      TextView loadingSegment = rootView.findViewById(id);
      if (loadingSegment == null) {
        break missingId;
      }

      id = R.id.normal_image;
      ImageView normalImage = rootView.findViewById(id);
      if (normalImage == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      id = R.id.select_image;
      TextView selectImage = rootView.findViewById(id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      ImageView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ActivitySegmentationBinding((RelativeLayout) rootView, bottomLayout,
          loadingSegment, normalImage, save, selectImage, titleView);
    }
    // Turns the int ID back into its resource name through the root's Resources, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
