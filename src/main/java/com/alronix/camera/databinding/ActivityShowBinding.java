/*
 * Binds the activity_show layout, rooted at a FrameLayout, to an ImageView, a TextView and a
 * ViewPager2. inflate builds the tree, adds it to a parent only if asked, and calls bind. bind
 * fetches the three children by ID in field order and either returns the binding or throws
 * NullPointerException naming the first absent ID.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alronix.camera.R;

public final class ActivityShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView showBlack;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final ViewPager2 viewpagerTab;

  /**
   * Only bind calls this, and only once all three children were found, so the fields are never
   * null.
   */
  private ActivityShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView showBlack,
      @NonNull TextView textSize, @NonNull ViewPager2 viewpagerTab) {
    this.rootView = rootView;
    this.showBlack = showBlack;
    this.textSize = textSize;
    this.viewpagerTab = viewpagerTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which is what bind needs.
    // The parent, if given, is used only for layout params until addView below.
    View root = inflater.inflate(R.layout.activity_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.show_black;
      ImageView showBlack = rootView.findViewById(id);
      if (showBlack == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = rootView.findViewById(id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.viewpager_tab;
      ViewPager2 viewpagerTab = rootView.findViewById(id);
      if (viewpagerTab == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout. The three children may sit
      // anywhere below it, since findViewById searches the whole subtree.
      return new ActivityShowBinding((FrameLayout) rootView, showBlack, textSize, viewpagerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
