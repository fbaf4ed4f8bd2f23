/*
 * Binds the imageupcale layout, a RelativeLayout root with one TextView under the id imageupscale,
 * so callers reach both through typed fields. inflate creates the tree and passes it to bind,
 * which throws, naming the id, if the TextView is missing.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ImageupcaleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imageupscale;

  private ImageupcaleBinding(@NonNull RelativeLayout rootView, @NonNull TextView imageupscale) {
    this.rootView = rootView;
    this.imageupscale = imageupscale;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageupcaleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attaching; the root is left for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageupcaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.imageupcale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageupcaleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.imageupscale;
      TextView imageupscale = rootView.findViewById(id);
      if (imageupscale == null) {
        break missingId;
      }

      // A root of any type other than RelativeLayout makes this cast throw.
      return new ImageupcaleBinding((RelativeLayout) rootView, imageupscale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
