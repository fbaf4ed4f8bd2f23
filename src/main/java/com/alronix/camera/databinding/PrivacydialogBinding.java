/*
 * Inflates or wraps the privacydialog layout and binds seven child views, six TextViews and one
 * CheckBox, under a RelativeLayout root. Both inflate overloads hand the new view to bind, which
 * looks the views up in field order and stops at the first missing one, reporting it by resource
 * name. Callers read the public fields directly and get the root through getRoot.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class PrivacydialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView path1;

  @NonNull
  public final TextView path2;

  /**
   * Unlike path1, path2 and path4, this field is typed as CheckBox, matching the lookup in bind.
   */
  @NonNull
  public final CheckBox path3;

  @NonNull
  public final TextView path4;

  @NonNull
  public final TextView prCancel;

  @NonNull
  public final TextView prConfirm;

  @NonNull
  public final TextView tvTitle;

  private PrivacydialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView path1,
      @NonNull TextView path2, @NonNull CheckBox path3, @NonNull TextView path4,
      @NonNull TextView prCancel, @NonNull TextView prConfirm, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.path1 = path1;
    this.path2 = path2;
    this.path3 = path3;
    this.path4 = path4;
    this.prCancel = prCancel;
    this.prConfirm = prConfirm;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the caller passes; attachToParent is applied separately
    // through addView.
    View root = inflater.inflate(R.layout.privacydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacydialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Seven lookups run in the order path1, path2, path3, path4, pr_cancel, pr_confirm, tv_title;
    // if only pr_confirm is absent, the first five succeed, id becomes pr_confirm, and tv_title is
    // never searched.
    missingId: {
      id = R.id.path1;
      TextView path1 = rootView.findViewById(id);
      if (path1 == null) {
        break missingId;
      }

      id = R.id.path2;
      TextView path2 = rootView.findViewById(id);
      if (path2 == null) {
        break missingId;
      }

      id = R.id.path3;
      // findViewById's result is cast to CheckBox at this assignment, so a view of another type
      // under this ID throws ClassCastException here rather than reaching the missing-view error.
      CheckBox path3 = rootView.findViewById(id);
      if (path3 == null) {
        break missingId;
      }

      id = R.id.path4;
      TextView path4 = rootView.findViewById(id);
      if (path4 == null) {
        break missingId;
      }

      id = R.id.pr_cancel;
      TextView prCancel = rootView.findViewById(id);
      if (prCancel == null) {
        break missingId;
      }

      id = R.id.pr_confirm;
      TextView prConfirm = rootView.findViewById(id);
      if (prConfirm == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PrivacydialogBinding((RelativeLayout) rootView, path1, path2, path3, path4,
          prCancel, prConfirm, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
