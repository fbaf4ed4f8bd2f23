/*
 * Binds the updatedialog layout. inflate builds it, and bind finds four views under the
 * ConstraintLayout root, two SuperTextView and two TextView, before building an instance whose
 * public fields expose them. Any missing id stops bind with a NullPointerException naming that id,
 * so a caller holding an instance can use every field without null checks.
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

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class UpdatedialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView expiredOrder;

  @NonNull
  public final SuperTextView payTitle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private UpdatedialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView expiredOrder, @NonNull SuperTextView payTitle,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.expiredOrder = expiredOrder;
    this.payTitle = payTitle;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatedialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatedialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only. The explicit addView keeps the binding built on the
    // layout root and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.updatedialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatedialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    missingId: {
      // Checked in this order, so when several views are missing the message names the first
      // absent one in the sequence expired_order, pay_title, tv_cancel, tv_confirm.
      id = R.id.expired_order;
      SuperTextView expiredOrder = rootView.findViewById(id);
      if (expiredOrder == null) {
        break missingId;
      }

      id = R.id.pay_title;
      SuperTextView payTitle = rootView.findViewById(id);
      if (payTitle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UpdatedialogBinding((ConstraintLayout) rootView, expiredOrder, payTitle, tvCancel,
          tvConfirm);
    }
    // Reached only via a break, with id still holding the failed lookup, for example
    // R.id.tv_cancel if the first two views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
