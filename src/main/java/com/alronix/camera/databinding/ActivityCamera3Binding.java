/*
 * Wraps the view tree of layout activity_camera3 and exposes its children as typed final fields,
 * so callers need no lookups of their own. Both inflate methods end in bind, and bind can also
 * take a tree built elsewhere. bind looks up each required id once, in a fixed order, and calls
 * the private constructor only when all were found, so every field of a returned instance is
 * non-null. A layout lacking any of the ids makes bind throw instead of returning a partial
 * binding.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;
import com.alronix.camera.opengl.CameraView2;
import com.alronix.camera.opengl.PointView;

public final class ActivityCamera3Binding implements ViewBinding {
  /**
   * Same object the caller passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView beauty;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final TextView effects;

  /**
   * Declared as CameraView2, so the view with this id must be that class or a subclass, otherwise
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CameraView2 glsurfaceview;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView lmEffects;

  @NonNull
  public final ImageView lmEffectss;

  /**
   * Not found by id: bind fills it with the root view itself, so it and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView newsTickerTv;

  @NonNull
  public final TextView osd;

  @NonNull
  public final RadioButton photo;

  @NonNull
  public final PointView pointView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton record;

  @NonNull
  public final FrameLayout surfaceviewFl;

  @NonNull
  public final TextView switchCamera;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final ImageView videoRecord;

  /**
   * Private, so bind is the only source of instances; it only stores references bind has already
   * checked.
   */
  private ActivityCamera3Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView beauty, @NonNull ImageView bottomImage, @NonNull TextView effects,
      @NonNull CameraView2 glsurfaceview, @NonNull ImageView ivFocus, @NonNull TextView lmEffects,
      @NonNull ImageView lmEffectss, @NonNull ConstraintLayout mainLay,
      @NonNull TextView newsTickerTv, @NonNull TextView osd, @NonNull RadioButton photo,
      @NonNull PointView pointView, @NonNull RadioGroup radiogroup, @NonNull RadioButton record,
      @NonNull FrameLayout surfaceviewFl, @NonNull TextView switchCamera,
      @NonNull ImageView thumbnail, @NonNull TextView time, @NonNull ImageView topImage,
      @NonNull LinearLayout topLayout, @NonNull LinearLayout topLl,
      @NonNull ImageView videoRecord) {
    this.rootView = rootView;
    this.back = back;
    this.beauty = beauty;
    this.bottomImage = bottomImage;
    this.effects = effects;
    this.glsurfaceview = glsurfaceview;
    this.ivFocus = ivFocus;
    this.lmEffects = lmEffects;
    this.lmEffectss = lmEffectss;
    this.mainLay = mainLay;
    this.newsTickerTv = newsTickerTv;
    this.osd = osd;
    this.photo = photo;
    this.pointView = pointView;
    this.radiogroup = radiogroup;
    this.record = record;
    this.surfaceviewFl = surfaceviewFl;
    this.switchCamera = switchCamera;
    this.thumbnail = thumbnail;
    this.time = time;
    this.topImage = topImage;
    this.topLayout = topLayout;
    this.topLl = topLl;
    this.videoRecord = videoRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * for the caller to place.
   */
  @NonNull
  public static ActivityCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent is still passed so the inflater can build layout params
    // for the root that suit the parent, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.activity_camera3, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must hold every required id in its subtree;
   * findViewById also checks rootView itself.
   */
  @NonNull
  public static ActivityCamera3Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // The checks run in the order below, so only the earliest absent id is reported: with both
    // back and time missing, the block exits at back and the message names it, and time is
    // reported only on a later bind.
    missingId: {
      id = R.id.back;
      // findViewById returns whatever view has the id, cast to the local's type, so a view of
      // another class throws ClassCastException here rather than taking the missing-view path.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beauty;
      TextView beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.bottom_image;
      ImageView bottomImage = rootView.findViewById(id);
      if (bottomImage == null) {
        break missingId;
      }

      id = R.id.effects;
      TextView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.glsurfaceview;
      CameraView2 glsurfaceview = rootView.findViewById(id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.lm_effects;
      TextView lmEffects = rootView.findViewById(id);
      if (lmEffects == null) {
        break missingId;
      }

      id = R.id.lm_effectss;
      ImageView lmEffectss = rootView.findViewById(id);
      if (lmEffectss == null) {
        break missingId;
      }

      // Cannot miss, since it reuses the root; a root that is not a ConstraintLayout throws
      // ClassCastException here, after the earlier lookups have already run.
      ConstraintLayout mainLay = (ConstraintLayout) rootView;

      id = R.id.news_ticker_tv;
      TextView newsTickerTv = rootView.findViewById(id);
      if (newsTickerTv == null) {
        break missingId;
      }

      id = R.id.osd;
      TextView osd = rootView.findViewById(id);
      if (osd == null) {
        break missingId;
      }

      id = R.id.photo;
      RadioButton photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.point_view;
      PointView pointView = rootView.findViewById(id);
      if (pointView == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = rootView.findViewById(id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.record;
      RadioButton record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = R.id.surfaceview_fl;
      FrameLayout surfaceviewFl = rootView.findViewById(id);
      if (surfaceviewFl == null) {
        break missingId;
      }

      id = R.id.switch_camera;
      TextView switchCamera = rootView.findViewById(id);
      if (switchCamera == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top_image;
      ImageView topImage = rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.top_ll;
      LinearLayout topLl = rootView.findViewById(id);
      if (topLl == null) {
        break missingId;
      }

      id = R.id.video_record;
      ImageView videoRecord = rootView.findViewById(id);
      if (videoRecord == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; mainLay is passed separately though it is the same
      // object as the cast root.
      return new ActivityCamera3Binding((ConstraintLayout) rootView, back, beauty, bottomImage,
          effects, glsurfaceview, ivFocus, lmEffects, lmEffectss, mainLay, newsTickerTv, osd, photo,
          pointView, radiogroup, record, surfaceviewFl, switchCamera, thumbnail, time, topImage,
          topLayout, topLl, videoRecord);
    }
    // Turns the integer id of the failed lookup into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
