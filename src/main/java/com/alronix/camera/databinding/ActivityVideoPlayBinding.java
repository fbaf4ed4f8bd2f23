/*
 * Gives typed access to the eight child views of the video play layout, among them a SeekBar and a
 * TextureView. The inflate overloads produce a root and always hand it to bind, which finds the
 * children by id in a fixed order and only then constructs the object, so every public field is
 * non-null once an instance exists.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityVideoPlayBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final ImageView ivConfig;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlLayout;

  @NonNull
  public final TextView runTime;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextureView textureview;

  @NonNull
  public final SuperTextView titleView;

  /**
   * Reachable only from bind; rootView is the layout root, while rlLayout is a separate
   * RelativeLayout found inside it.
   */
  private ActivityVideoPlayBinding(@NonNull RelativeLayout rootView, @NonNull TextView endTime,
      @NonNull ImageView ivConfig, @NonNull ImageView play, @NonNull RelativeLayout rlLayout,
      @NonNull TextView runTime, @NonNull SeekBar seekbar, @NonNull TextureView textureview,
      @NonNull SuperTextView titleView) {
    this.rootView = rootView;
    this.endTime = endTime;
    this.ivConfig = ivConfig;
    this.play = play;
    this.rlLayout = rlLayout;
    this.runTime = runTime;
    this.seekbar = seekbar;
    this.textureview = textureview;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent is used twice, for layout params
    // and for addView, so it must then be non-null.
    View root = inflater.inflate(R.layout.activity_video_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below with id still
    // set to the view that was missing.
    missingId: {
      id = R.id.end_time;
      TextView endTime = rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.iv_Config;
      ImageView ivConfig = rootView.findViewById(id);
      if (ivConfig == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.rl_layout;
      RelativeLayout rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.run_time;
      TextView runTime = rootView.findViewById(id);
      if (runTime == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = rootView.findViewById(id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.textureview;
      TextureView textureview = rootView.findViewById(id);
      if (textureview == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a RelativeLayout; otherwise a
      // ClassCastException is thrown instead of the missing-view error.
      return new ActivityVideoPlayBinding((RelativeLayout) rootView, endTime, ivConfig, play,
          rlLayout, runTime, seekbar, textureview, titleView);
    }
    // Only the first missing view in lookup order is reported, e.g. when seekbar and textureview
    // are both absent the message names seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
