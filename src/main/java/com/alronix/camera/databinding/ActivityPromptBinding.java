/*
 * Binds the activity_prompt layout, a LinearLayout root holding a SuperTextView title and a
 * RecyclerView, to typed fields. inflate builds the tree and passes its root to bind. bind finds
 * both views by id and returns them together, or throws NullPointerException naming the first id
 * it could not find.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;

public final class ActivityPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView gptTitleView;

  @NonNull
  public final RecyclerView promptRecyclerview;

  private ActivityPromptBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView gptTitleView, @NonNull RecyclerView promptRecyclerview) {
    this.rootView = rootView;
    this.gptTitleView = gptTitleView;
    this.promptRecyclerview = promptRecyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that this call returns the layout root, not the parent; the
    // parent still sets up the root's layout params.
    View root = inflater.inflate(R.layout.activity_prompt, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPromptBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // gpt_title_view is checked before prompt_recyclerview, so with both missing the message
      // names gpt_title_view.
      id = R.id.gpt_title_view;
      SuperTextView gptTitleView = rootView.findViewById(id);
      if (gptTitleView == null) {
        break missingId;
      }

      id = R.id.prompt_recyclerview;
      RecyclerView promptRecyclerview = rootView.findViewById(id);
      if (promptRecyclerview == null) {
        break missingId;
      }

      // Both child lookups have succeeded here; only the root cast can still fail, with
      // ClassCastException if it is not a LinearLayout.
      return new ActivityPromptBinding((LinearLayout) rootView, gptTitleView, promptRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
