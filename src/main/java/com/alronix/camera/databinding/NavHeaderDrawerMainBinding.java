/*
 * Binds nav_header_drawer_main, a LinearLayout header with fourteen child views, to typed fields:
 * ten SuperTextView rows, two TextViews, an ImageView and a MultiWaveHeader. inflate builds the
 * tree and always passes its root to bind, which checks each id in order and creates the instance
 * only when all fourteen are found. A single missing view aborts the whole bind with a
 * NullPointerException naming that id, so removing or retyping any of these views in the layout
 * makes bind fail at run time. Every field is final and public.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.scwang.wave.MultiWaveHeader;

public final class NavHeaderDrawerMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView about;

  @NonNull
  public final SuperTextView expirationTime;

  @NonNull
  public final SuperTextView itemVip;

  @NonNull
  public final SuperTextView loginOut;

  @NonNull
  public final SuperTextView orders;

  @NonNull
  public final SuperTextView privacyPolic;

  @NonNull
  public final SuperTextView problemFeedback;

  @NonNull
  public final SuperTextView segment;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final SuperTextView userPrivacy;

  @NonNull
  public final TextView username;

  @NonNull
  public final SuperTextView watermark;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Takes every child already resolved and does no lookups of its own, so the non-null promise of
   * its annotations rests on bind.
   */
  private NavHeaderDrawerMainBinding(@NonNull LinearLayout rootView, @NonNull SuperTextView about,
      @NonNull SuperTextView expirationTime, @NonNull SuperTextView itemVip,
      @NonNull SuperTextView loginOut, @NonNull SuperTextView orders,
      @NonNull SuperTextView privacyPolic, @NonNull SuperTextView problemFeedback,
      @NonNull SuperTextView segment, @NonNull TextView textView, @NonNull ImageView userIcon,
      @NonNull SuperTextView userPrivacy, @NonNull TextView username,
      @NonNull SuperTextView watermark, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.about = about;
    this.expirationTime = expirationTime;
    this.itemVip = itemVip;
    this.loginOut = loginOut;
    this.orders = orders;
    this.privacyPolic = privacyPolic;
    this.problemFeedback = problemFeedback;
    this.segment = segment;
    this.textView = textView;
    this.userIcon = userIcon;
    this.userPrivacy = userPrivacy;
    this.username = username;
    this.watermark = watermark;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderDrawerMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and attached afterwards only on request; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.nav_header_drawer_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderDrawerMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    // Fourteen lookups run in order from about to waveHeader, and the first null breaks out with
    // id still set to it; if both orders and watermark are missing, only orders is named.
    missingId: {
      id = R.id.about;
      // Each assignment casts the result to the field's type, so an id that belongs to a different
      // widget type raises ClassCastException here instead of the missing-view error.
      SuperTextView about = rootView.findViewById(id);
      if (about == null) {
        break missingId;
      }

      id = R.id.expiration_time;
      SuperTextView expirationTime = rootView.findViewById(id);
      if (expirationTime == null) {
        break missingId;
      }

      id = R.id.item_vip;
      SuperTextView itemVip = rootView.findViewById(id);
      if (itemVip == null) {
        break missingId;
      }

      id = R.id.login_out;
      SuperTextView loginOut = rootView.findViewById(id);
      if (loginOut == null) {
        break missingId;
      }

      id = R.id.orders;
      SuperTextView orders = rootView.findViewById(id);
      if (orders == null) {
        break missingId;
      }

      id = R.id.privacy_polic;
      SuperTextView privacyPolic = rootView.findViewById(id);
      if (privacyPolic == null) {
        break missingId;
      }

      id = R.id.problem_feedback;
      SuperTextView problemFeedback = rootView.findViewById(id);
      if (problemFeedback == null) {
        break missingId;
      }

      id = R.id.segment;
      SuperTextView segment = rootView.findViewById(id);
      if (segment == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.user_icon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_privacy;
      SuperTextView userPrivacy = rootView.findViewById(id);
      if (userPrivacy == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.watermark;
      SuperTextView watermark = rootView.findViewById(id);
      if (watermark == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every child has been found; a root of any
      // other type fails here.
      return new NavHeaderDrawerMainBinding((LinearLayout) rootView, about, expirationTime, itemVip,
          loginOut, orders, privacyPolic, problemFeedback, segment, textView, userIcon, userPrivacy,
          username, watermark, waveHeader);
    }
    // getResourceName gives the full name of the failing id; in the example above it ends with
    // id/orders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
