/*
 * Binds the activity_robot layout, a LinearLayout-rooted tree containing a WebView and a
 * SuperTextView, to typed fields. inflate builds the tree and passes it to bind, which looks up
 * both children by ID before the private constructor stores them. Any missing child makes bind
 * throw instead of returning.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.tencent.smtt.sdk.WebView;

public final class ActivityRobotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView forumContext;

  @NonNull
  public final SuperTextView title;

  private ActivityRobotBinding(@NonNull LinearLayout rootView, @NonNull WebView forumContext,
      @NonNull SuperTextView title) {
    this.rootView = rootView;
    this.forumContext = forumContext;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards means parent only supplies layout params
    // here. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRobotBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so a missing view can be reported by name.
    int id;
    // forum_context is checked before title, so when both are absent the error names forum_context
    // and title is never looked up.
    missingId: {
      id = R.id.forum_context;
      WebView forumContext = rootView.findViewById(id);
      if (forumContext == null) {
        break missingId;
      }

      id = R.id.title;
      SuperTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityRobotBinding((LinearLayout) rootView, forumContext, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
