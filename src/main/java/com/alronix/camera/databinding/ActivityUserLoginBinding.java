/*
 * Holds typed references to the views of the login layout so callers can reach them without their
 * own lookups. A caller either inflates the layout through one of the inflate overloads or hands
 * an already inflated root to bind; both paths end in bind, which finds each of the ten child
 * views by id and then calls the private constructor. The root must be a RelativeLayout, and every
 * field is filled before the object exists, so no field is null afterwards.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityUserLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView forget;

  @NonNull
  public final TextView login;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText password;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView touristMode;

  @NonNull
  public final EditText username;

  @NonNull
  public final TextView verifyMode;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Private so that instances only come from bind, which has already checked that every view was
   * found.
   */
  private ActivityUserLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView forget, @NonNull TextView login, @NonNull ImageView logo,
      @NonNull EditText password, @NonNull TextView register, @NonNull TextView touristMode,
      @NonNull EditText username, @NonNull TextView verifyMode,
      @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.delete = delete;
    this.forget = forget;
    this.login = login;
    this.logo = logo;
    this.password = password;
    this.register = register;
    this.touristMode = touristMode;
    this.username = username;
    this.verifyMode = verifyMode;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates without a parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build layout params for the
    // root without attaching it; attaching is done separately below, so when attachToParent is
    // true the parent must not be null.
    View root = inflater.inflate(R.layout.activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id holding exactly that missing view's id. Lookups run in field order, so if both forget and
    // login are absent, only forget is reported.
    missingId: {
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

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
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

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityUserLoginBinding((RelativeLayout) rootView, delete, forget, login, logo,
          password, register, touristMode, username, verifyMode, waveHeader);
    }
    // Reached only through a break; the resource name turns the numeric id into a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
