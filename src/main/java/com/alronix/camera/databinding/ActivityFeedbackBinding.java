/*
 * Binds the activity_feedback layout's text input, submit control, label and title views to final
 * fields. inflate creates the tree and passes its root to bind, which checks the four ids in
 * order. It returns an instance, or throws a NullPointerException naming the first missing id by
 * its resource name.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText feedbackEt;

  @NonNull
  public final SuperTextView feedbackSubmit;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final SuperTextView titleView;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull EditText feedbackEt,
      @NonNull SuperTextView feedbackSubmit, @NonNull TextView textView2,
      @NonNull SuperTextView titleView) {
    this.rootView = rootView;
    this.feedbackEt = feedbackEt;
    this.feedbackSubmit = feedbackSubmit;
    this.textView2 = textView2;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind expects,
    // while parent still supplies layout params. parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that after a break it still names the view that was not
    // found. For example, if textView2 and title_view are both absent, only textView2 is reported.
    missingId: {
      id = R.id.feedback_et;
      EditText feedbackEt = rootView.findViewById(id);
      if (feedbackEt == null) {
        break missingId;
      }

      id = R.id.feedback_submit;
      SuperTextView feedbackSubmit = rootView.findViewById(id);
      if (feedbackSubmit == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.title_view;
      SuperTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so every field passed in is non-null.
      return new ActivityFeedbackBinding((LinearLayout) rootView, feedbackEt, feedbackSubmit,
          textView2, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
