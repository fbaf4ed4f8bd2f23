/*
 * Binds the activity_order_info layout, a LinearLayoutCompat root with one SuperTextView per order
 * detail plus a refresh layout and an inner LinearLayoutCompat, to typed fields. Both inflate
 * overloads build the tree and pass its root to bind. bind looks up all seventeen child views by
 * id in alphabetical order of id and returns them in one immutable holder. If any view is absent,
 * it throws NullPointerException whose message carries the resource name of the first id not
 * found.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityOrderInfoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayoutCompat so callers get the concrete root
   * class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to id bank_type. Each field maps a snake_case id to a camelCase name in the same way,
   * for example out_trade_no to outTradeNo and time_ens to timeEns.
   */
  @NonNull
  public final SuperTextView bankType;

  @NonNull
  public final SuperTextView effectiveTime;

  @NonNull
  public final SuperTextView expireTime;

  /**
   * Looked up by id under the root rather than cast from it, so it is a separate field from
   * rootView even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final SuperTextView merchants;

  @NonNull
  public final SuperTextView outTradeNo;

  @NonNull
  public final SuperTextView payType;

  @NonNull
  public final SuperTextView payUser;

  @NonNull
  public final SuperTextView productName;

  @NonNull
  public final SuperTextView productType;

  /**
   * The only non-SuperTextView child besides layout; it shares the id refreshLayout with the one
   * in the order list layout, but each binding searches only its own tree.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SuperTextView timeEns;

  @NonNull
  public final SuperTextView timeStart;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final SuperTextView totalFee;

  @NonNull
  public final SuperTextView tradeState;

  @NonNull
  public final SuperTextView transactionId;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked for null.
   */
  private ActivityOrderInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SuperTextView bankType, @NonNull SuperTextView effectiveTime,
      @NonNull SuperTextView expireTime, @NonNull LinearLayoutCompat layout,
      @NonNull SuperTextView merchants, @NonNull SuperTextView outTradeNo,
      @NonNull SuperTextView payType, @NonNull SuperTextView payUser,
      @NonNull SuperTextView productName, @NonNull SuperTextView productType,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull SuperTextView timeEns,
      @NonNull SuperTextView timeStart, @NonNull SuperTextView titleView,
      @NonNull SuperTextView totalFee, @NonNull SuperTextView tradeState,
      @NonNull SuperTextView transactionId) {
    this.rootView = rootView;
    this.bankType = bankType;
    this.effectiveTime = effectiveTime;
    this.expireTime = expireTime;
    this.layout = layout;
    this.merchants = merchants;
    this.outTradeNo = outTradeNo;
    this.payType = payType;
    this.payUser = payUser;
    this.productName = productName;
    this.productType = productType;
    this.refreshLayout = refreshLayout;
    this.timeEns = timeEns;
    this.timeStart = timeStart;
    this.titleView = titleView;
    this.totalFee = totalFee;
    this.tradeState = tradeState;
    this.transactionId = transactionId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not applied and the tree is returned
    // detached, so the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so inflate returns the layout root for bind; passing parent still lets
    // the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_order_info, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderInfoBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups follow the order of the field list. For example, if both merchants and total_fee are
    // missing, the block exits at merchants and total_fee is never searched.
    missingId: {
      id = R.id.bank_type;
      SuperTextView bankType = rootView.findViewById(id);
      if (bankType == null) {
        break missingId;
      }

      id = R.id.effective_time;
      SuperTextView effectiveTime = rootView.findViewById(id);
      if (effectiveTime == null) {
        break missingId;
      }

      id = R.id.expire_time;
      SuperTextView expireTime = rootView.findViewById(id);
      if (expireTime == null) {
        break missingId;
      }

      id = R.id.layout;
      // The generic findViewById takes its type from this variable, so a view with id layout of
      // any other class throws ClassCastException here.
      LinearLayoutCompat layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.merchants;
      SuperTextView merchants = rootView.findViewById(id);
      if (merchants == null) {
        break missingId;
      }

      id = R.id.out_trade_no;
      SuperTextView outTradeNo = rootView.findViewById(id);
      if (outTradeNo == null) {
        break missingId;
      }

      id = R.id.pay_type;
      SuperTextView payType = rootView.findViewById(id);
      if (payType == null) {
        break missingId;
      }

      id = R.id.pay_user;
      SuperTextView payUser = rootView.findViewById(id);
      if (payUser == null) {
        break missingId;
      }

      id = R.id.product_name;
      SuperTextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_type;
      SuperTextView productType = rootView.findViewById(id);
      if (productType == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.time_ens;
      SuperTextView timeEns = rootView.findViewById(id);
      if (timeEns == null) {
        break missingId;
      }

      id = R.id.time_start;
      SuperTextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.total_fee;
      SuperTextView totalFee = rootView.findViewById(id);
      if (totalFee == null) {
        break missingId;
      }

      id = R.id.trade_state;
      SuperTextView tradeState = rootView.findViewById(id);
      if (tradeState == null) {
        break missingId;
      }

      id = R.id.transaction_id;
      SuperTextView transactionId = rootView.findViewById(id);
      if (transactionId == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the root cast throws ClassCastException
      // if the view passed in is not a LinearLayoutCompat.
      return new ActivityOrderInfoBinding((LinearLayoutCompat) rootView, bankType, effectiveTime,
          expireTime, layout, merchants, outTradeNo, payType, payUser, productName, productType,
          refreshLayout, timeEns, timeStart, titleView, totalFee, tradeState, transactionId);
    }
    // Reached only through a break. getResourceName gives the full name, for example
    // com.alronix.camera:id/bank_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
