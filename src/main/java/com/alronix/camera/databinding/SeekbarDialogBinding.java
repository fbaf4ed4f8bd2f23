/*
 * Inflates or wraps the seekbar_dialog layout and binds sixteen child views, eight SeekBars and
 * eight TextViews, under a ConstraintLayout root. The two inflate overloads funnel into bind,
 * which looks the views up one at a time in a fixed order and throws a NullPointerException naming
 * the first missing one, so every public field of a built binding is non-null. Callers reach the
 * widgets through these final fields, which are set once in the private constructor.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class SeekbarDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final SeekBar seekBar1;

  @NonNull
  public final SeekBar seekHmax;

  @NonNull
  public final SeekBar seekHmin;

  @NonNull
  public final SeekBar seekSmax;

  @NonNull
  public final SeekBar seekSmin;

  @NonNull
  public final SeekBar seekVmax;

  @NonNull
  public final SeekBar seekVmin;

  @NonNull
  public final TextView textHmax;

  @NonNull
  public final TextView textHmin;

  @NonNull
  public final TextView textSmax;

  @NonNull
  public final TextView textSmin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textVmax;

  @NonNull
  public final TextView textVmin;

  /**
   * Parameters arrive in the same order as the fields are declared and as bind finds the views,
   * alphabetical by field name; when adding a view, keep the constructor call in bind in step with
   * this list, since many parameters share a type and a swapped pair would still compile.
   */
  private SeekbarDialogBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar seekBar,
      @NonNull SeekBar seekBar1, @NonNull SeekBar seekHmax, @NonNull SeekBar seekHmin,
      @NonNull SeekBar seekSmax, @NonNull SeekBar seekSmin, @NonNull SeekBar seekVmax,
      @NonNull SeekBar seekVmin, @NonNull TextView textHmax, @NonNull TextView textHmin,
      @NonNull TextView textSmax, @NonNull TextView textSmin, @NonNull TextView textView,
      @NonNull TextView textView1, @NonNull TextView textVmax, @NonNull TextView textVmin) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.seekBar1 = seekBar1;
    this.seekHmax = seekHmax;
    this.seekHmin = seekHmin;
    this.seekSmax = seekSmax;
    this.seekSmin = seekSmin;
    this.seekVmax = seekVmax;
    this.seekVmin = seekVmin;
    this.textHmax = textHmax;
    this.textHmin = textHmin;
    this.textSmax = textSmax;
    this.textSmin = textSmin;
    this.textView = textView;
    this.textView1 = textView1;
    this.textVmax = textVmax;
    this.textVmin = textVmin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root itself; with true, inflate would
    // return parent instead.
    View root = inflater.inflate(R.layout.seekbar_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Sixteen lookups run in declaration order; for example, if only text_smin is missing, the
    // first eleven succeed, id becomes text_smin on the twelfth, and the remaining four are
    // skipped.
    missingId: {
      id = R.id.seek_bar;
      // The generic findViewById result is cast to SeekBar at this assignment, so a view of
      // another type under this ID throws ClassCastException rather than reaching the null check.
      SeekBar seekBar = rootView.findViewById(id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.seek_bar1;
      SeekBar seekBar1 = rootView.findViewById(id);
      if (seekBar1 == null) {
        break missingId;
      }

      id = R.id.seek_hmax;
      SeekBar seekHmax = rootView.findViewById(id);
      if (seekHmax == null) {
        break missingId;
      }

      id = R.id.seek_hmin;
      SeekBar seekHmin = rootView.findViewById(id);
      if (seekHmin == null) {
        break missingId;
      }

      id = R.id.seek_smax;
      SeekBar seekSmax = rootView.findViewById(id);
      if (seekSmax == null) {
        break missingId;
      }

      id = R.id.seek_smin;
      SeekBar seekSmin = rootView.findViewById(id);
      if (seekSmin == null) {
        break missingId;
      }

      id = R.id.seek_vmax;
      SeekBar seekVmax = rootView.findViewById(id);
      if (seekVmax == null) {
        break missingId;
      }

      id = R.id.seek_vmin;
      SeekBar seekVmin = rootView.findViewById(id);
      if (seekVmin == null) {
        break missingId;
      }

      id = R.id.text_hmax;
      TextView textHmax = rootView.findViewById(id);
      if (textHmax == null) {
        break missingId;
      }

      id = R.id.text_hmin;
      TextView textHmin = rootView.findViewById(id);
      if (textHmin == null) {
        break missingId;
      }

      id = R.id.text_smax;
      TextView textSmax = rootView.findViewById(id);
      if (textSmax == null) {
        break missingId;
      }

      id = R.id.text_smin;
      TextView textSmin = rootView.findViewById(id);
      if (textSmin == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_vmax;
      TextView textVmax = rootView.findViewById(id);
      if (textVmax == null) {
        break missingId;
      }

      id = R.id.text_vmin;
      TextView textVmin = rootView.findViewById(id);
      if (textVmin == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout, and the argument order must match the
      // constructor's parameter list exactly.
      return new SeekbarDialogBinding((ConstraintLayout) rootView, seekBar, seekBar1, seekHmax,
          seekHmin, seekSmax, seekSmin, seekVmax, seekVmin, textHmax, textHmin, textSmax, textSmin,
          textView, textView1, textVmax, textVmin);
    }
    // Reached only through a break, when id holds the ID of the first null lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
