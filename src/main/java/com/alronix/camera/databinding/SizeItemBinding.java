/*
 * Inflates or wraps the size_item layout and binds its one TextView, sizeItem, under a
 * RelativeLayout root. bind throws naming size_item if that view is absent, and it casts the root,
 * so the layout's root must be a RelativeLayout.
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

public final class SizeItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView sizeItem;

  private SizeItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView sizeItem) {
    this.rootView = rootView;
    this.sizeItem = sizeItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SizeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it below when attachToParent
    // is true, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.size_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SizeItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.size_item;
      TextView sizeItem = rootView.findViewById(id);
      if (sizeItem == null) {
        break missingId;
      }

      return new SizeItemBinding((RelativeLayout) rootView, sizeItem);
    }
    // Reached only when size_item was not found, the sole ID this method assigns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
