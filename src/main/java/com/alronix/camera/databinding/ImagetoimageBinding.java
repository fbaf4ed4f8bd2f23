/*
 * Binds the imagetoimage layout to four typed fields under a RelativeLayout root: two TextViews,
 * an ImageView and a LinearLayout. Both inflate overloads end in bind, which resolves add_image,
 * add_image1, start_drawing and top in that order. bind throws a NullPointerException naming the
 * first one that is absent.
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

public final class ImagetoimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * addImage is a TextView while addImage1 is an ImageView; the two ids refer to distinct views.
   */
  @NonNull
  public final TextView addImage;

  @NonNull
  public final ImageView addImage1;

  @NonNull
  public final TextView startDrawing;

  @NonNull
  public final LinearLayout top;

  private ImagetoimageBinding(@NonNull RelativeLayout rootView, @NonNull TextView addImage,
      @NonNull ImageView addImage1, @NonNull TextView startDrawing, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.addImage = addImage;
    this.addImage1 = addImage1;
    this.startDrawing = startDrawing;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagetoimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagetoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The add, if any, happens next, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.imagetoimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagetoimageBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups search the whole subtree under the root, so these views may be nested at any
      // depth.
      id = R.id.add_image;
      TextView addImage = rootView.findViewById(id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.add_image1;
      ImageView addImage1 = rootView.findViewById(id);
      if (addImage1 == null) {
        break missingId;
      }

      id = R.id.start_drawing;
      TextView startDrawing = rootView.findViewById(id);
      if (startDrawing == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = rootView.findViewById(id);
      if (top == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException.
      return new ImagetoimageBinding((RelativeLayout) rootView, addImage, addImage1, startDrawing,
          top);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
