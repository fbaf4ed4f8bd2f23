/*
 * Inflates or wraps the prompt_select layout and binds an icon, a text view and the root
 * RelativeLayout itself. bind looks up prompt_icon and prompt_text by ID but takes promptItem
 * straight from the root, so the binding holds the root twice, once as rootView and once as
 * promptItem.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class PromptSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView promptIcon;

  /**
   * Same object as rootView; it is exposed as a public field while rootView stays private.
   */
  @NonNull
  public final RelativeLayout promptItem;

  @NonNull
  public final TextView promptText;

  private PromptSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView promptIcon,
      @NonNull RelativeLayout promptItem, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.promptIcon = promptIcon;
    this.promptItem = promptItem;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prompt_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.prompt_icon;
      ImageView promptIcon = rootView.findViewById(id);
      if (promptIcon == null) {
        break missingId;
      }

      // No lookup or null check is needed here because the root itself is the view; the cast
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout promptItem = (RelativeLayout) rootView;

      id = R.id.prompt_text;
      TextView promptText = rootView.findViewById(id);
      // id was reset to prompt_text above, so a failure here names prompt_text, not prompt_icon.
      if (promptText == null) {
        break missingId;
      }

      return new PromptSelectBinding((RelativeLayout) rootView, promptIcon, promptItem, promptText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
