/*
 * Binds the views of the activity_chat_robot layout to typed final fields. The inflate methods
 * build the view tree and pass its root to bind. bind looks up each of the seven required children
 * by id and returns a populated instance, or throws a NullPointerException naming the first id it
 * could not find.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.alronix.camera.R;
import com.alronix.camera.chat.ThreeBallRotationProgressBar;

public final class ActivityChatRobotBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to LinearLayout, so a layout with any other root type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final ThreeBallRotationProgressBar gptLoad;

  @NonNull
  public final Button gptSendMsg;

  @NonNull
  public final SuperTextView gptTitleView;

  @NonNull
  public final EditText inputGptMsg;

  @NonNull
  public final RecyclerView recyclerviewGpt;

  @NonNull
  public final TextView text;

  private ActivityChatRobotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull ThreeBallRotationProgressBar gptLoad, @NonNull Button gptSendMsg,
      @NonNull SuperTextView gptTitleView, @NonNull EditText inputGptMsg,
      @NonNull RecyclerView recyclerviewGpt, @NonNull TextView text) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.gptLoad = gptLoad;
    this.gptSendMsg = gptSendMsg;
    this.gptTitleView = gptTitleView;
    this.inputGptMsg = inputGptMsg;
    this.recyclerviewGpt = recyclerviewGpt;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatRobotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root takes no layout params from one and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, not the parent, which is what
    // bind expects; the parent still supplies layout params. Attaching is done by hand, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chat_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatRobotBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step sets id before calling findViewById, so after a break id still holds the one that
    // failed. The checks run in a fixed order: if both gpt_load and text are missing, only
    // gpt_load is reported.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.gpt_load;
      ThreeBallRotationProgressBar gptLoad = rootView.findViewById(id);
      if (gptLoad == null) {
        break missingId;
      }

      id = R.id.gpt_send_msg;
      Button gptSendMsg = rootView.findViewById(id);
      if (gptSendMsg == null) {
        break missingId;
      }

      id = R.id.gpt_title_view;
      SuperTextView gptTitleView = rootView.findViewById(id);
      if (gptTitleView == null) {
        break missingId;
      }

      id = R.id.input_gpt_msg;
      EditText inputGptMsg = rootView.findViewById(id);
      if (inputGptMsg == null) {
        break missingId;
      }

      id = R.id.recyclerview_gpt;
      RecyclerView recyclerviewGpt = rootView.findViewById(id);
      if (recyclerviewGpt == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ActivityChatRobotBinding((LinearLayout) rootView, bottom, gptLoad, gptSendMsg,
          gptTitleView, inputGptMsg, recyclerviewGpt, text);
    }
    // getResourceName turns the int id into its full name, such as com.alronix.camera:id/text, for
    // a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
