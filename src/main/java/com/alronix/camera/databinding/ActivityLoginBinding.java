/*
 * Binds sixteen child views of the activity_login layout to final fields, among them text inputs,
 * a checkbox, image views and a wave header. inflate builds the tree and passes its root to bind,
 * which checks each id in a fixed order and returns a fully populated instance. The first id it
 * cannot find stops the checks and is named in a NullPointerException. Because every field is
 * final, an instance keeps the views found at bind time.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * RelativeLayout root of the inflated tree; the other sixteen fields are views found within it
   * by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout code;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView forget;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final CheckBox path3;

  @NonNull
  public final TextView path4;

  @NonNull
  public final LinearLayout privacyLl;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final TextView touristMode;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView verifyMode;

  @NonNull
  public final MultiWaveHeader waveHeader;

  @NonNull
  public final TextView wechatLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout code,
      @NonNull ImageView delete, @NonNull TextView forget, @NonNull TextView getcode,
      @NonNull TextView login, @NonNull ImageView logo, @NonNull EditText password,
      @NonNull CheckBox path3, @NonNull TextView path4, @NonNull LinearLayout privacyLl,
      @NonNull SuperTextView titleView, @NonNull TextView touristMode, @NonNull EditText username,
      @NonNull TextView verifyMode, @NonNull MultiWaveHeader waveHeader,
      @NonNull TextView wechatLogin) {
    this.rootView = rootView;
    this.code = code;
    this.delete = delete;
    this.forget = forget;
    this.getcode = getcode;
    this.login = login;
    this.logo = logo;
    this.password = password;
    this.path3 = path3;
    this.path4 = path4;
    this.privacyLl = privacyLl;
    this.titleView = titleView;
    this.touristMode = touristMode;
    this.username = username;
    this.verifyMode = verifyMode;
    this.waveHeader = waveHeader;
    this.wechatLogin = wechatLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root takes no layout params from one and is not attached anywhere.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than the parent because attachToParent is false. Here parent
    // is used only for layout params, and it must be non-null if attachToParent is true, since
    // addView is then called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id first so that a break leaves it naming the failed view. For instance,
    // if only password and username were missing, the message names password, because it is
    // checked earlier.
    missingId: {
      id = R.id.code;
      LinearLayout code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = rootView.findViewById(id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = rootView.findViewById(id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.getcode;
      TextView getcode = rootView.findViewById(id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.path3;
      CheckBox path3 = rootView.findViewById(id);
      if (path3 == null) {
        break missingId;
      }

      id = R.id.path4;
      TextView path4 = rootView.findViewById(id);
      if (path4 == null) {
        break missingId;
      }

      id = R.id.privacy_ll;
      LinearLayout privacyLl = rootView.findViewById(id);
      if (privacyLl == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tourist_mode;
      TextView touristMode = rootView.findViewById(id);
      if (touristMode == null) {
        break missingId;
      }

      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verify_mode;
      TextView verifyMode = rootView.findViewById(id);
      if (verifyMode == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      id = R.id.wechat_login;
      TextView wechatLogin = rootView.findViewById(id);
      if (wechatLogin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root must also be a RelativeLayout;
      // otherwise the cast throws a ClassCastException instead of the missing-view error.
      return new ActivityLoginBinding((RelativeLayout) rootView, code, delete, forget, getcode,
          login, logo, password, path3, path4, privacyLl, titleView, touristMode, username,
          verifyMode, waveHeader, wechatLogin);
    }
    // getResourceName gives the id's full name, such as com.alronix.camera:id/username, so the
    // message points at the layout entry rather than an int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
