/*
 * Binds the detail item layout, a RelativeLayout with two images and two text views, to typed
 * fields. Inflation always ends in bind, which finds the children by id in order and builds the
 * instance only when all are present. The root itself doubles as payItemDetail, so the same
 * RelativeLayout is reachable both through getRoot and that field.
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
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class DetailItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsPrice;

  @NonNull
  public final RelativeLayout payItemDetail;

  @NonNull
  public final ImageView payItemIcon;

  /**
   * rootView and payItemDetail receive the same object from bind.
   */
  private DetailItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goodsImage,
      @NonNull TextView goodsName, @NonNull TextView goodsPrice,
      @NonNull RelativeLayout payItemDetail, @NonNull ImageView payItemIcon) {
    this.rootView = rootView;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.payItemDetail = payItemDetail;
    this.payItemIcon = payItemIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // If several views are missing, only the first in lookup order is named, e.g. goods_name when
    // both goods_name and pay_item_icon are absent.
    missingId: {
      id = R.id.goods_image;
      ImageView goodsImage = rootView.findViewById(id);
      if (goodsImage == null) {
        break missingId;
      }

      id = R.id.goods_name;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.goods_price;
      TextView goodsPrice = rootView.findViewById(id);
      if (goodsPrice == null) {
        break missingId;
      }

      // No lookup and no null check here: the root itself is used, and id is left at
      // R.id.goods_price until the next lookup resets it.
      RelativeLayout payItemDetail = (RelativeLayout) rootView;

      id = R.id.pay_item_icon;
      ImageView payItemIcon = rootView.findViewById(id);
      if (payItemIcon == null) {
        break missingId;
      }

      return new DetailItemBinding((RelativeLayout) rootView, goodsImage, goodsName, goodsPrice,
          payItemDetail, payItemIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
