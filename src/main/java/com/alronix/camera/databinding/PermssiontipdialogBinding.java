/*
 * Inflates or wraps the permssiontipdialog layout and binds its two TextViews, perContent and
 * perTitle, under a ConstraintLayout root. Every inflate call ends in bind, which checks both
 * views in that order and throws if either is absent, so a returned binding never holds a null
 * view.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class PermssiontipdialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView perContent;

  @NonNull
  public final TextView perTitle;

  private PermssiontipdialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView perContent, @NonNull TextView perTitle) {
    this.rootView = rootView;
    this.perContent = perContent;
    this.perTitle = perTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermssiontipdialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the view is neither sized
    // against nor added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermssiontipdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.permssiontipdialog, parent, false);
    // addView runs only on request and then requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermssiontipdialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.per_content;
      TextView perContent = rootView.findViewById(id);
      if (perContent == null) {
        break missingId;
      }

      // Reached only if per_content was found; if per_title is missing, id now holds per_title and
      // the error names it.
      id = R.id.per_title;
      TextView perTitle = rootView.findViewById(id);
      if (perTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new PermssiontipdialogBinding((ConstraintLayout) rootView, perContent, perTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
