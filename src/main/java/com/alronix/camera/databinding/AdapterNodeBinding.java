/*
 * Wraps a layout whose root is itself a TextView, exposing that same view both as the root and as
 * textViewMd.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class AdapterNodeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewMd;

  private AdapterNodeBinding(@NonNull TextView rootView, @NonNull TextView textViewMd) {
    this.rootView = rootView;
    this.textViewMd = textViewMd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterNodeBinding bind(@NonNull View rootView) {
    // The null check takes the place of id lookups, since no child has to be found; a null root
    // fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById is done: the root is cast to TextView and used as the field, so the cast
    // fails with ClassCastException if the root is another kind of view.
    TextView textViewMd = (TextView) rootView;

    return new AdapterNodeBinding((TextView) rootView, textViewMd);
  }
}
