/*
 * Binds the item_album_media layout to typed fields: an ImageView, a CheckBox, another ImageView,
 * and the root RelativeLayout exposed a second time as itemLayout. inflate builds the tree and
 * calls bind. bind looks up imageview, select_item and video_file in that order and throws, naming
 * the first one absent.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ItemAlbumMediaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  /**
   * This refers to the same object as getRoot(), not to a child view.
   */
  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final CheckBox selectItem;

  @NonNull
  public final ImageView videoFile;

  private ItemAlbumMediaBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull RelativeLayout itemLayout, @NonNull CheckBox selectItem,
      @NonNull ImageView videoFile) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.itemLayout = itemLayout;
    this.selectItem = selectItem;
    this.videoFile = videoFile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned root is this layout's own RelativeLayout. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumMediaBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = rootView.findViewById(id);
      if (imageview == null) {
        break missingId;
      }

      // The root view itself is the item layout.
      RelativeLayout itemLayout = (RelativeLayout) rootView;

      // Because itemLayout was taken without a lookup, id still holds the imageview id until this
      // assignment. A missing select_item is reported by its own name.
      id = R.id.select_item;
      CheckBox selectItem = rootView.findViewById(id);
      if (selectItem == null) {
        break missingId;
      }

      id = R.id.video_file;
      ImageView videoFile = rootView.findViewById(id);
      if (videoFile == null) {
        break missingId;
      }

      // The root is passed both as rootView and, already cast, as itemLayout. A root that is not a
      // RelativeLayout would already have failed at the earlier cast.
      return new ItemAlbumMediaBinding((RelativeLayout) rootView, imageview, itemLayout,
          selectItem, videoFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
