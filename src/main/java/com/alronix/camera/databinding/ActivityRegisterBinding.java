/*
 * Ties the register screen layout to typed view references. inflate builds the view tree from
 * R.layout.activity_register and hands it to bind. bind finds fifteen child views by ID and passes
 * them, with the root, to the private constructor. Callers either get a binding with every field
 * filled or an exception, so no field is ever null. The fields are final and set once, so a
 * binding keeps the same view objects for its whole life, and getRoot gives the top view to place
 * on screen.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The inflated layout's top view. bind casts it to RelativeLayout, so a layout whose root is
   * another type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView forget;

  @NonNull
  public final TextView getcode;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText mailCode;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password1;

  @NonNull
  public final CheckBox path3;

  @NonNull
  public final TextView path4;

  @NonNull
  public final LinearLayout privacyLl;

  @NonNull
  public final TextView register;

  @NonNull
  public final SuperTextView titleView;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores
   * references and checks nothing itself.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView delete,
      @NonNull TextView forget, @NonNull TextView getcode, @NonNull EditText inputEmail,
      @NonNull EditText inputName, @NonNull ImageView logo, @NonNull EditText mailCode,
      @NonNull EditText password, @NonNull EditText password1, @NonNull CheckBox path3,
      @NonNull TextView path4, @NonNull LinearLayout privacyLl, @NonNull TextView register,
      @NonNull SuperTextView titleView, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.delete = delete;
    this.forget = forget;
    this.getcode = getcode;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.logo = logo;
    this.mailCode = mailCode;
    this.password = password;
    this.password1 = password1;
    this.path3 = path3;
    this.path4 = path4;
    this.privacyLl = privacyLl;
    this.register = register;
    this.titleView = titleView;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching. The root then gets no layout params from a
    // parent, and the addView branch is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so inflate returns the layout's own root and parent only
    // supplies layout params. Adding is done separately below; attachToParent true with a null
    // parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // Each lookup leaves this labelled block at the first null, which skips the constructor.
    // Lookups run in field order: if delete, forget and getcode are found but input_email is
    // absent, id still holds R.id.input_email when the block is left, and that is the name
    // reported.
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

      id = R.id.getcode;
      TextView getcode = rootView.findViewById(id);
      if (getcode == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = rootView.findViewById(id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = rootView.findViewById(id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mail_code;
      EditText mailCode = rootView.findViewById(id);
      if (mailCode == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password1;
      EditText password1 = rootView.findViewById(id);
      if (password1 == null) {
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

      id = R.id.register;
      TextView register = rootView.findViewById(id);
      if (register == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views.
      return new ActivityRegisterBinding((RelativeLayout) rootView, delete, forget, getcode,
          inputEmail, inputName, logo, mailCode, password, password1, path3, path4, privacyLl,
          register, titleView, waveHeader);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/input_email rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
