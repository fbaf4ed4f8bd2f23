/*
 * Binds the user services layout, a LinearLayout root holding an image, a title text and a
 * WebView, to typed fields. Both inflate overloads inflate the layout detached and pass the root
 * to bind, which looks up the three children by id and builds the instance; a missing child aborts
 * with an exception naming it.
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

public final class ActivityUserServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webText;

  /**
   * Only bind calls this, after all three lookups succeeded.
   */
  private ActivityUserServicesBinding(@NonNull LinearLayout rootView, @NonNull ImageView icLeft,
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
  public static ActivityUserServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was not found, e.g.
    // web_text when the first two exist but the WebView does not.
    missingId: {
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

      return new ActivityUserServicesBinding((LinearLayout) rootView, icLeft, titleText, webText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
