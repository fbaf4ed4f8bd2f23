/*
 * Binds the ymqpaydialog layout. inflate builds it, and bind looks up six views under its
 * ConstraintLayout root, two SuperTextView, an ImageView and three TextView, before handing them
 * to the private constructor. Its lookups for expired_order, pay_title, tv_cancel and tv_confirm
 * use the same ids as UpdatedialogBinding and add qr_code and timer. An instance exists only once
 * all six views are found, so callers use the fields without null checks.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class YmqpaydialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView expiredOrder;

  @NonNull
  public final SuperTextView payTitle;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  private YmqpaydialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView expiredOrder, @NonNull SuperTextView payTitle,
      @NonNull ImageView qrCode, @NonNull TextView timer, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.expiredOrder = expiredOrder;
    this.payTitle = payTitle;
    this.qrCode = qrCode;
    this.timer = timer;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YmqpaydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YmqpaydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand so bind gets the layout
    // root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ymqpaydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YmqpaydialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups stop at the first missing view. If qr_code is absent but both SuperTextView ids are
    // found, id holds R.id.qr_code and the error names it, whatever the state of timer and the two
    // buttons.
    missingId: {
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

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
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

      // All six lookups succeeded; the cast still throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new YmqpaydialogBinding((ConstraintLayout) rootView, expiredOrder, payTitle, qrCode,
          timer, tvCancel, tvConfirm);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
