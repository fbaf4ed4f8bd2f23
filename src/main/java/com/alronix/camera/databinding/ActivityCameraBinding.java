/*
 * Binds the view tree of layout activity_camera to typed final fields for its child views and the
 * app's CameraSurfaceView2. The inflate methods create the tree and pass it to bind. Only bind
 * creates instances: it looks up each required id in order and fails at the first gap, so a caller
 * holding a binding can use every field without null checks. Here the container around the surface
 * view is glsurfaceviewLl, a FrameLayout found by its own id.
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
import com.alronix.camera.camera.CameraSurfaceView2;
import com.alronix.camera.opengl.PointView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Stored after bind casts the passed view to ConstraintLayout; getRoot hands back this same
   * object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView beauty;

  @NonNull
  public final TextView effects;

  /**
   * Typed CameraSurfaceView2 from the app's camera package; bind's assignment casts to it, so a
   * different view class under this id throws ClassCastException.
   */
  @NonNull
  public final CameraSurfaceView2 glsurfaceview;

  /**
   * Looked up by id like the other children, so the layout must contain a FrameLayout with id
   * glsurfaceview_ll.
   */
  @NonNull
  public final FrameLayout glsurfaceviewLl;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final TextView lmEffects;

  @NonNull
  public final ImageView lmEffectss;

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
  public final TextView switchCamera;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout topLl;

  @NonNull
  public final ImageView videoRecord;

  /**
   * Private and reached only through bind, so no instance is ever built with a missing view.
   */
  private ActivityCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView beauty, @NonNull TextView effects, @NonNull CameraSurfaceView2 glsurfaceview,
      @NonNull FrameLayout glsurfaceviewLl, @NonNull ImageView ivFocus,
      @NonNull TextView lmEffects, @NonNull ImageView lmEffectss, @NonNull TextView newsTickerTv,
      @NonNull TextView osd, @NonNull RadioButton photo, @NonNull PointView pointView,
      @NonNull RadioGroup radiogroup, @NonNull RadioButton record, @NonNull TextView switchCamera,
      @NonNull ImageView thumbnail, @NonNull TextView time, @NonNull LinearLayout topLayout,
      @NonNull LinearLayout topLl, @NonNull ImageView videoRecord) {
    this.rootView = rootView;
    this.back = back;
    this.beauty = beauty;
    this.effects = effects;
    this.glsurfaceview = glsurfaceview;
    this.glsurfaceviewLl = glsurfaceviewLl;
    this.ivFocus = ivFocus;
    this.lmEffects = lmEffects;
    this.lmEffectss = lmEffectss;
    this.newsTickerTv = newsTickerTv;
    this.osd = osd;
    this.photo = photo;
    this.pointView = pointView;
    this.radiogroup = radiogroup;
    this.record = record;
    this.switchCamera = switchCamera;
    this.thumbnail = thumbnail;
    this.time = time;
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
   * Equivalent to inflate(inflater, null, false): with no parent, the root stays detached and gets
   * no layout params from a container.
   */
  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that bind always receives the inflated root itself; with
    // true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    // Attaching happens here by hand; parent must then be non-null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup below searches rootView's subtree, including rootView; rootView must be a
   * ConstraintLayout for the final cast to succeed.
   */
  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    // Lookups follow a fixed order, so when several views are absent the exception names only the
    // first one reached; for example, missing glsurfaceview and thumbnail yields a message about
    // glsurfaceview.
    missingId: {
      id = R.id.back;
      // A view found under this id but not an ImageView throws ClassCastException on this
      // assignment instead of reaching the missing-view path.
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.beauty;
      TextView beauty = rootView.findViewById(id);
      if (beauty == null) {
        break missingId;
      }

      id = R.id.effects;
      TextView effects = rootView.findViewById(id);
      if (effects == null) {
        break missingId;
      }

      id = R.id.glsurfaceview;
      CameraSurfaceView2 glsurfaceview = rootView.findViewById(id);
      if (glsurfaceview == null) {
        break missingId;
      }

      id = R.id.glsurfaceview_ll;
      FrameLayout glsurfaceviewLl = rootView.findViewById(id);
      if (glsurfaceviewLl == null) {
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

      // Runs only after every check passed; the cast to ConstraintLayout here is the only cast of
      // the root, so a root of another type fails at this point.
      return new ActivityCameraBinding((ConstraintLayout) rootView, back, beauty, effects,
          glsurfaceview, glsurfaceviewLl, ivFocus, lmEffects, lmEffectss, newsTickerTv, osd, photo,
          pointView, radiogroup, record, switchCamera, thumbnail, time, topLayout, topLl,
          videoRecord);
    }
    // Reached only through a break, with id still set to the lookup that returned null; the
    // numeric id is turned into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller gets a NullPointerException whose message ends with that name, and no partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
