/*
 * Wraps the layer_frends layout, a LinearLayout root holding one text view, so callers reach that
 * text view without a lookup of their own. inflate creates the tree and passes its root to bind,
 * and bind also works on a view that was inflated elsewhere.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class LayerFrendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView showMsg;

  private LayerFrendsBinding(@NonNull LinearLayout rootView, @NonNull TextView showMsg) {
    this.rootView = rootView;
    this.showMsg = showMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayerFrendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayerFrendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind always receives this layout's root rather than the parent,
    // which inflating with attach set to true would return.
    View root = inflater.inflate(R.layout.layer_frends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayerFrendsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, naming its id.
    int id;
    missingId: {
      // With a single lookup, the only missing-view error this method can raise names show_msg.
      id = R.id.show_msg;
      TextView showMsg = rootView.findViewById(id);
      if (showMsg == null) {
        break missingId;
      }

      return new LayerFrendsBinding((LinearLayout) rootView, showMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
