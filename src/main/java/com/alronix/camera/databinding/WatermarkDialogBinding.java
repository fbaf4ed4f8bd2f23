/*
 * Binds the watermark_dialog layout. inflate builds the view tree, and bind resolves six children
 * under a ConstraintLayout root: three SuperTextView, an EditText, a LinearLayoutCompat and a
 * TextView. The private constructor only stores what bind found, so every instance comes from bind
 * and holds non-null views. A layout missing any of the six ids is reported by bind with its
 * resource name rather than surfacing later as a null field.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class WatermarkDialogBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as ConstraintLayout, so callers get the concrete root type
   * without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView editorWatermark;

  @NonNull
  public final EditText watermarkEdittext;

  @NonNull
  public final LinearLayoutCompat watermarkLayout;

  @NonNull
  public final SuperTextView watermarkSubmit;

  @NonNull
  public final SuperTextView watermarkSwitch;

  @NonNull
  public final TextView watermarkTitle;

  private WatermarkDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView editorWatermark, @NonNull EditText watermarkEdittext,
      @NonNull LinearLayoutCompat watermarkLayout, @NonNull SuperTextView watermarkSubmit,
      @NonNull SuperTextView watermarkSwitch, @NonNull TextView watermarkTitle) {
    this.rootView = rootView;
    this.editorWatermark = editorWatermark;
    this.watermarkEdittext = watermarkEdittext;
    this.watermarkLayout = watermarkLayout;
    this.watermarkSubmit = watermarkSubmit;
    this.watermarkSwitch = watermarkSwitch;
    this.watermarkTitle = watermarkTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatermarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added by hand so that bind sees the
    // layout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.watermark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatermarkDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Each step stores the id before its lookup, so a break leaves the failed id behind; with
    // editor_watermark and watermark_edittext present but watermark_layout absent, the error names
    // watermark_layout.
    missingId: {
      id = R.id.editor_watermark;
      SuperTextView editorWatermark = rootView.findViewById(id);
      if (editorWatermark == null) {
        break missingId;
      }

      id = R.id.watermark_edittext;
      EditText watermarkEdittext = rootView.findViewById(id);
      if (watermarkEdittext == null) {
        break missingId;
      }

      id = R.id.watermark_layout;
      LinearLayoutCompat watermarkLayout = rootView.findViewById(id);
      if (watermarkLayout == null) {
        break missingId;
      }

      id = R.id.watermark_submit;
      SuperTextView watermarkSubmit = rootView.findViewById(id);
      if (watermarkSubmit == null) {
        break missingId;
      }

      id = R.id.watermark_switch;
      SuperTextView watermarkSwitch = rootView.findViewById(id);
      if (watermarkSwitch == null) {
        break missingId;
      }

      id = R.id.watermark_title;
      TextView watermarkTitle = rootView.findViewById(id);
      if (watermarkTitle == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast fails with ClassCastException if the root
      // is not a ConstraintLayout.
      return new WatermarkDialogBinding((ConstraintLayout) rootView, editorWatermark,
          watermarkEdittext, watermarkLayout, watermarkSubmit, watermarkSwitch, watermarkTitle);
    }
    // Resolves the id to its full resource name, in the package:type/entry form, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
