/*
 * Binds the activity_privacy_policy layout to typed fields: a LinearLayout root holding a left
 * ImageView, a title TextView and a WebView. inflate builds the tree and hands its root to bind.
 * bind checks the three ids in order and either returns the holder or throws NullPointerException
 * naming the first missing one.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final TextView titleText;

  /**
   * A WebView found by id like the other views; bind only holds the reference and sets nothing on
   * it.
   */
  @NonNull
  public final WebView webText;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeft,
      @NonNull TextView titleText, @NonNull WebView webText) {
    this.rootView = rootView;
    this.icLeft = icLeft;
    this.titleText = titleText;
    this.webText = webText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so the returned view is the layout root that bind searches; the parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // A true flag needs a non-null parent, or this addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // ic_left is looked up first, so a layout missing all three views reports ic_left.
      id = R.id.ic_left;
      ImageView icLeft = rootView.findViewById(id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.web_text;
      WebView webText = rootView.findViewById(id);
      if (webText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, icLeft, titleText, webText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
