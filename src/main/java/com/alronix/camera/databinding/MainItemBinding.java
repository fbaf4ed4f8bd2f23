/*
 * Binds main_item, a RelativeLayout row with a goods image, three text views and a detail
 * container, into typed fields. bind looks up the four children by id in order and fails on the
 * first one missing. The detail container needs no lookup because it is the root itself. The
 * constructor is private, so every instance comes out of bind with all references set.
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

public final class MainItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView goodsBody;

  @NonNull
  public final ImageView goodsImage;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView itemName;

  /**
   * Same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final RelativeLayout llItemDetail;

  private MainItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView goodsBody,
      @NonNull ImageView goodsImage, @NonNull TextView goodsName, @NonNull TextView itemName,
      @NonNull RelativeLayout llItemDetail) {
    this.rootView = rootView;
    this.goodsBody = goodsBody;
    this.goodsImage = goodsImage;
    this.goodsName = goodsName;
    this.itemName = itemName;
    this.llItemDetail = llItemDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      id = R.id.goods_body;
      TextView goodsBody = rootView.findViewById(id);
      if (goodsBody == null) {
        break missingId;
      }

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

      id = R.id.item_name;
      TextView itemName = rootView.findViewById(id);
      if (itemName == null) {
        break missingId;
      }

      // Cast only after all four lookups succeed, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of the missing-view error.
      RelativeLayout llItemDetail = (RelativeLayout) rootView;

      // The root is passed twice, as rootView and as llItemDetail, so both fields point to one
      // view.
      return new MainItemBinding((RelativeLayout) rootView, goodsBody, goodsImage, goodsName,
          itemName, llItemDetail);
    }
    // For example, with goods_image missing, the scan stops right after goods_body and the message
    // names goods_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
