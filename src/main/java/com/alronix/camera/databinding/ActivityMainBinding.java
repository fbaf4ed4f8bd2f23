/*
 * Turns the activity_main layout into one object holding typed references to its views. Both
 * inflate overloads build the view tree from the layout resource and hand its root to bind. bind
 * looks up each required view by id in a fixed order and returns a holder whose fields all point
 * into that one tree. It throws instead of returning a partial result when any view is absent. The
 * root itself must be a DrawerLayout, and the included header view is wrapped in its own nested
 * binding.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.scwang.wave.MultiWaveHeader;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as DrawerLayout rather
   * than View, so callers need no cast.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Bound to id RecyclerView. The field recyclerview below is bound to id recyclerview, so despite
   * the near-equal names these are two different views.
   */
  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final SuperTextView aiImage;

  /**
   * Always the same object as the root: bind fills it by casting rootView, not by an id lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final TextView grCamera;

  @NonNull
  public final ImageView im;

  @NonNull
  public final TextView mean;

  /**
   * A nested binding built from the view found under id nav_header_drawer_main, not a plain View
   * reference.
   */
  @NonNull
  public final NavHeaderDrawerMainBinding navHeaderDrawerMain;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout topRl;

  @NonNull
  public final SuperTextView tutorial;

  @NonNull
  public final ImageView videoState;

  @NonNull
  public final VideoView videoview;

  @NonNull
  public final MultiWaveHeader waveHeader;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull RecyclerView RecyclerView,
      @NonNull SuperTextView aiImage, @NonNull DrawerLayout drawerLayout,
      @NonNull TextView grCamera, @NonNull ImageView im, @NonNull TextView mean,
      @NonNull NavHeaderDrawerMainBinding navHeaderDrawerMain,
      @NonNull RecyclerView recyclerview, @NonNull ImageView thumbnail,
      @NonNull RelativeLayout topRl, @NonNull SuperTextView tutorial, @NonNull ImageView videoState,
      @NonNull VideoView videoview, @NonNull MultiWaveHeader waveHeader) {
    this.rootView = rootView;
    this.RecyclerView = RecyclerView;
    this.aiImage = aiImage;
    this.drawerLayout = drawerLayout;
    this.grCamera = grCamera;
    this.im = im;
    this.mean = mean;
    this.navHeaderDrawerMain = navHeaderDrawerMain;
    this.recyclerview = recyclerview;
    this.thumbnail = thumbnail;
    this.topRl = topRl;
    this.tutorial = tutorial;
    this.videoState = videoState;
    this.videoview = videoview;
    this.waveHeader = waveHeader;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are generated for it. Attaching is
    // done by hand below, because inflating with attach set to true would return the parent
    // instead of the layout root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked top to bottom and only the first absent one is reported. For example, if
    // ai_image and tutorial are both missing, the block exits at ai_image and tutorial is never
    // looked up.
    missingId: {
      id = R.id.RecyclerView;
      // findViewById takes its result type from the variable. A view with this id but of another
      // class throws ClassCastException here rather than giving null.
      RecyclerView RecyclerView = rootView.findViewById(id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.ai_image;
      SuperTextView aiImage = rootView.findViewById(id);
      if (aiImage == null) {
        break missingId;
      }

      // The drawer needs no lookup because the root is the drawer. This cast throws
      // ClassCastException if bind is handed a view of another type.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.gr_camera;
      TextView grCamera = rootView.findViewById(id);
      if (grCamera == null) {
        break missingId;
      }

      id = R.id.im;
      ImageView im = rootView.findViewById(id);
      if (im == null) {
        break missingId;
      }

      id = R.id.mean;
      TextView mean = rootView.findViewById(id);
      if (mean == null) {
        break missingId;
      }

      id = R.id.nav_header_drawer_main;
      View navHeaderDrawerMain = rootView.findViewById(id);
      if (navHeaderDrawerMain == null) {
        break missingId;
      }
      // This step only finds the header view; typing its children is left to the nested binding's
      // own bind.
      NavHeaderDrawerMainBinding binding_navHeaderDrawerMain = NavHeaderDrawerMainBinding.bind(navHeaderDrawerMain);

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = rootView.findViewById(id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.top_rl;
      RelativeLayout topRl = rootView.findViewById(id);
      if (topRl == null) {
        break missingId;
      }

      id = R.id.tutorial;
      SuperTextView tutorial = rootView.findViewById(id);
      if (tutorial == null) {
        break missingId;
      }

      id = R.id.video_state;
      ImageView videoState = rootView.findViewById(id);
      if (videoState == null) {
        break missingId;
      }

      id = R.id.videoview;
      VideoView videoview = rootView.findViewById(id);
      if (videoview == null) {
        break missingId;
      }

      id = R.id.waveHeader;
      MultiWaveHeader waveHeader = rootView.findViewById(id);
      if (waveHeader == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field of the result is null.
      return new ActivityMainBinding((DrawerLayout) rootView, RecyclerView, aiImage, drawerLayout,
          grCamera, im, mean, binding_navHeaderDrawerMain, recyclerview, thumbnail, topRl, tutorial,
          videoState, videoview, waveHeader);
    }
    // The error names the resource, e.g. com.alronix.camera:id/ai_image, instead of the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
