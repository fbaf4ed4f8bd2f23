/*
 * Gives typed access to the beauty dialog layout: a ConstraintLayout root with a SeekBar, a
 * SuperTextView and a title TextView. Inflating through either overload and binding an existing
 * root both end in bind, which finds the three views by id and throws, naming the first missing
 * one, if any is absent.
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

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class BeautyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar beautySeekbar;

  @NonNull
  public final SuperTextView beautySwitch;

  @NonNull
  public final TextView beautyTitle;

  /**
   * Called only from bind once beautySeekbar, beautySwitch and beautyTitle have all been found.
   */
  private BeautyDialogBinding(@NonNull ConstraintLayout rootView, @NonNull SeekBar beautySeekbar,
      @NonNull SuperTextView beautySwitch, @NonNull TextView beautyTitle) {
    this.rootView = rootView;
    this.beautySeekbar = beautySeekbar;
    this.beautySwitch = beautySwitch;
    this.beautyTitle = beautyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BeautyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BeautyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and attached only on request, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.beauty_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BeautyDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id holds the id of the lookup in progress, so the error path after the block can name it;
    // e.g. a missing beauty_switch leaves id at R.id.beauty_switch.
    missingId: {
      id = R.id.beauty_seekbar;
      SeekBar beautySeekbar = rootView.findViewById(id);
      if (beautySeekbar == null) {
        break missingId;
      }

      id = R.id.beauty_switch;
      SuperTextView beautySwitch = rootView.findViewById(id);
      if (beautySwitch == null) {
        break missingId;
      }

      id = R.id.beauty_title;
      TextView beautyTitle = rootView.findViewById(id);
      if (beautyTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new BeautyDialogBinding((ConstraintLayout) rootView, beautySeekbar, beautySwitch,
          beautyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
