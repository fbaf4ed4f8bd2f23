/*
 * Binds the item_media layout, a RelativeLayout root with three ImageViews: delete_item, imageview
 * and video_file. inflate builds the tree and hands it to bind. bind checks the three views in
 * that order and throws a NullPointerException naming the first missing id.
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

public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView deleteItem;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView videoFile;

  private ItemMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView deleteItem,
      @NonNull ImageView imageview, @NonNull ImageView videoFile) {
    this.rootView = rootView;
    this.deleteItem = deleteItem;
    this.imageview = imageview;
    this.videoFile = videoFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Adding it to the parent is
    // done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.delete_item;
      ImageView deleteItem = rootView.findViewById(id);
      if (deleteItem == null) {
        break missingId;
      }

      // imageview and video_file share their R.id values with the views in item_album_media,
      // because R.id constants are app-wide. The same id can therefore be looked up in either
      // layout.
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.video_file;
      ImageView videoFile = rootView.findViewById(id);
      if (videoFile == null) {
        break missingId;
      }

      return new ItemMediaBinding((RelativeLayout) rootView, deleteItem, imageview, videoFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
