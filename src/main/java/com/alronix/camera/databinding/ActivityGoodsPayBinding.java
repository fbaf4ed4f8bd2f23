/*
 * Binds the activity_goods_pay layout's list, title, container and payment option views to final
 * fields. inflate builds the tree and passes its root to bind, which looks up the seven ids in a
 * fixed order. It returns an instance once all are found; otherwise it throws a
 * NullPointerException whose message names the first missing id.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityGoodsPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SuperTextView alipay;

  @NonNull
  public final SuperTextView payment;

  @NonNull
  public final SuperTextView paypal;

  @NonNull
  public final LinearLayout relativeLayout3;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final SuperTextView wechatPay;

  private ActivityGoodsPayBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView RecyclerView, @NonNull SuperTextView alipay,
      @NonNull SuperTextView payment, @NonNull SuperTextView paypal,
      @NonNull LinearLayout relativeLayout3, @NonNull SuperTextView titleView,
      @NonNull SuperTextView wechatPay) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.alipay = alipay;
    this.payment = payment;
    this.paypal = paypal;
    this.relativeLayout3 = relativeLayout3;
    this.titleView = titleView;
    this.wechatPay = wechatPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoodsPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoodsPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the call returns the layout's own root for bind.
    // Attaching happens afterwards and needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_goods_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoodsPayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Setting id before every findViewById keeps the failed id available after a break. If both
    // paypal and wechat_pay are absent, the message names only paypal, because it is checked
    // first.
    missingId: {
      id = R.id.RecyclerView;
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      // The resource id ends in an underscore while the field name does not, so search for alipay_
      // when tracing this view back to the layout.
      id = R.id.alipay_;
      SuperTextView alipay = rootView.findViewById(id);
      if (alipay == null) {
        break missingId;
      }

      id = R.id.payment;
      SuperTextView payment = rootView.findViewById(id);
      if (payment == null) {
        break missingId;
      }

      id = R.id.paypal;
      SuperTextView paypal = rootView.findViewById(id);
      if (paypal == null) {
        break missingId;
      }

      id = R.id.relativeLayout3;
      LinearLayout relativeLayout3 = rootView.findViewById(id);
      if (relativeLayout3 == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.wechat_pay;
      SuperTextView wechatPay = rootView.findViewById(id);
      if (wechatPay == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws a ClassCastException. Every other
      // argument is non-null because each was checked above.
      return new ActivityGoodsPayBinding((LinearLayout) rootView, RecyclerView, alipay, payment,
          paypal, relativeLayout3, titleView, wechatPay);
    }
    // Converts the int id to its full resource name for the message, for example
    // com.alronix.camera:id/paypal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
