/*
 * Inflates or wraps the pay_result layout and exposes its five child views as typed fields under a
 * ConstraintLayout root. The two inflate overloads lead to bind, which finds each view by ID in a
 * fixed order and either returns a complete binding or throws naming the first view it could not
 * find.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class PayResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView playMsg;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wxplayClose;

  private PayResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCancel,
      @NonNull TextView playMsg, @NonNull RelativeLayout relativeLayout, @NonNull TextView title,
      @NonNull TextView wxplayClose) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.playMsg = playMsg;
    this.relativeLayout = relativeLayout;
    this.title = title;
    this.wxplayClose = wxplayClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be derived; attachment is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.pay_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayResultBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each lookup overwrites id before it runs, so on a break id still names the view that failed;
    // for example, if iv_cancel and play_msg are found but relativeLayout is not, the exception
    // names relativeLayout and the later lookups never run.
    missingId: {
      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.play_msg;
      TextView playMsg = rootView.findViewById(id);
      if (playMsg == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wxplay_close;
      TextView wxplayClose = rootView.findViewById(id);
      if (wxplayClose == null) {
        break missingId;
      }

      return new PayResultBinding((ConstraintLayout) rootView, ivCancel, playMsg, relativeLayout,
          title, wxplayClose);
    }
    // getResourceName gives the full resource name, so the message shows package, type and entry
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
