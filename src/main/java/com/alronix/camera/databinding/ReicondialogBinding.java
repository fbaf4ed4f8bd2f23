/*
 * Inflates or wraps the reicondialog layout and binds its two SuperTextViews, reiconCancel and
 * reiconSelect, under a ConstraintLayout root. Both inflate overloads pass through bind, which
 * requires each view in turn and throws naming the first absent one, so a built binding holds both
 * views.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ReicondialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView reiconCancel;

  @NonNull
  public final SuperTextView reiconSelect;

  private ReicondialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView reiconCancel, @NonNull SuperTextView reiconSelect) {
    this.rootView = rootView;
    this.reiconCancel = reiconCancel;
    this.reiconSelect = reiconSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReicondialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReicondialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params only; attachment happens through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.reicondialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReicondialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reicon_cancel;
      SuperTextView reiconCancel = rootView.findViewById(id);
      if (reiconCancel == null) {
        break missingId;
      }

      // Runs only after reicon_cancel was found; the reassignment keeps id pointing at the view
      // being checked.
      id = R.id.reicon_select;
      SuperTextView reiconSelect = rootView.findViewById(id);
      if (reiconSelect == null) {
        break missingId;
      }

      // The root is cast without an instanceof check, so a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new ReicondialogBinding((ConstraintLayout) rootView, reiconCancel, reiconSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
