/*
 * Binds the gpt_text layout to thirteen typed view fields under a LinearLayout root. inflate
 * builds the tree from the layout and passes it to bind, which looks up each id in a fixed order
 * and fails on the first one that is absent. bind can also be called alone on a tree inflated
 * elsewhere. Every field is final and set once in the private constructor, so a binding always
 * refers to the views of a single tree.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class GptTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three bubble fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View bubbleTitle;

  @NonNull
  public final View bubbleTitle2;

  @NonNull
  public final View bubbleTitle3;

  @NonNull
  public final TextView getTextview;

  @NonNull
  public final TextView getcopy;

  @NonNull
  public final ImageView gptIcon;

  @NonNull
  public final ImageView gptIcon2;

  @NonNull
  public final ImageView meIcom;

  @NonNull
  public final RelativeLayout msgLeftof;

  @NonNull
  public final RelativeLayout msgRight;

  @NonNull
  public final RelativeLayout msgRight2;

  @NonNull
  public final TextView msgTextview;

  @NonNull
  public final RecyclerView recyclerviewGpt2;

  /**
   * Arguments are taken in the same order that bind finds them. All of them must be non-null, and
   * bind checks each one before calling.
   */
  private GptTextBinding(@NonNull LinearLayout rootView, @NonNull View bubbleTitle,
      @NonNull View bubbleTitle2, @NonNull View bubbleTitle3, @NonNull TextView getTextview,
      @NonNull TextView getcopy, @NonNull ImageView gptIcon, @NonNull ImageView gptIcon2,
      @NonNull ImageView meIcom, @NonNull RelativeLayout msgLeftof, @NonNull RelativeLayout msgRight,
      @NonNull RelativeLayout msgRight2, @NonNull TextView msgTextview,
      @NonNull RecyclerView recyclerviewGpt2) {
    this.rootView = rootView;
    this.bubbleTitle = bubbleTitle;
    this.bubbleTitle2 = bubbleTitle2;
    this.bubbleTitle3 = bubbleTitle3;
    this.getTextview = getTextview;
    this.getcopy = getcopy;
    this.gptIcon = gptIcon;
    this.gptIcon2 = gptIcon2;
    this.meIcom = meIcom;
    this.msgLeftof = msgLeftof;
    this.msgRight = msgRight;
    this.msgRight2 = msgRight2;
    this.msgTextview = msgTextview;
    this.recyclerviewGpt2 = recyclerviewGpt2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GptTextBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as passing a null parent with no attaching, so the root gets no layout
    // params from a parent until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GptTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching is wanted, so the
    // returned view is the layout's own root rather than the parent. parent.addView then attaches
    // it, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.gpt_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GptTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run from bubble_title to recyclerview_gpt2. If, say, get_textview is missing, id
      // then holds R.id.get_textview and all later lookups are skipped.
      id = R.id.bubble_title;
      View bubbleTitle = rootView.findViewById(id);
      if (bubbleTitle == null) {
        break missingId;
      }

      id = R.id.bubble_title2;
      View bubbleTitle2 = rootView.findViewById(id);
      if (bubbleTitle2 == null) {
        break missingId;
      }

      id = R.id.bubble_title3;
      View bubbleTitle3 = rootView.findViewById(id);
      if (bubbleTitle3 == null) {
        break missingId;
      }

      id = R.id.get_textview;
      TextView getTextview = rootView.findViewById(id);
      if (getTextview == null) {
        break missingId;
      }

      id = R.id.getcopy;
      TextView getcopy = rootView.findViewById(id);
      if (getcopy == null) {
        break missingId;
      }

      id = R.id.gpt_icon;
      ImageView gptIcon = rootView.findViewById(id);
      if (gptIcon == null) {
        break missingId;
      }

      id = R.id.gpt_icon2;
      ImageView gptIcon2 = rootView.findViewById(id);
      if (gptIcon2 == null) {
        break missingId;
      }

      id = R.id.me_icom;
      ImageView meIcom = rootView.findViewById(id);
      if (meIcom == null) {
        break missingId;
      }

      id = R.id.msg_leftof;
      RelativeLayout msgLeftof = rootView.findViewById(id);
      if (msgLeftof == null) {
        break missingId;
      }

      id = R.id.msg_right;
      RelativeLayout msgRight = rootView.findViewById(id);
      if (msgRight == null) {
        break missingId;
      }

      id = R.id.msg_right2;
      RelativeLayout msgRight2 = rootView.findViewById(id);
      if (msgRight2 == null) {
        break missingId;
      }

      id = R.id.msg_textview;
      TextView msgTextview = rootView.findViewById(id);
      if (msgTextview == null) {
        break missingId;
      }

      id = R.id.recyclerview_gpt2;
      RecyclerView recyclerviewGpt2 = rootView.findViewById(id);
      if (recyclerviewGpt2 == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new GptTextBinding((LinearLayout) rootView, bubbleTitle, bubbleTitle2, bubbleTitle3,
          getTextview, getcopy, gptIcon, gptIcon2, meIcom, msgLeftof, msgRight, msgRight2,
          msgTextview, recyclerviewGpt2);
    }
    // This point is reached only through a break. It turns the numeric id into its resource name
    // so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
