/*
 * Binds the texttoimage layout to typed fields. The static inflate methods build the view tree
 * from R.layout.texttoimage and hand its root to bind, which looks up nine child views by id and
 * passes them, with the root, to the private constructor. Callers reach the views through the
 * public final fields and the root through getRoot; each field is set once in the constructor. A
 * layout lacking any of the looked-up ids fails inside bind rather than later at first use.
 */
package com.alronix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alronix.camera.R;

public final class TexttoimageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aiClose;

  @NonNull
  public final ImageView aiImage;

  @NonNull
  public final TextView imageCount;

  @NonNull
  public final EditText inputImageText;

  @NonNull
  public final TextView modeStyle;

  @NonNull
  public final RelativeLayout showAiImage;

  @NonNull
  public final RecyclerView sizeRecyclerview;

  @NonNull
  public final TextView startDrawing;

  @NonNull
  public final TextView toPrompt;

  /**
   * Private, so instances come only from bind, which has already checked that every child view
   * argument is non-null.
   */
  private TexttoimageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aiClose,
      @NonNull ImageView aiImage, @NonNull TextView imageCount, @NonNull EditText inputImageText,
      @NonNull TextView modeStyle, @NonNull RelativeLayout showAiImage,
      @NonNull RecyclerView sizeRecyclerview, @NonNull TextView startDrawing,
      @NonNull TextView toPrompt) {
    this.rootView = rootView;
    this.aiClose = aiClose;
    this.aiImage = aiImage;
    this.imageCount = imageCount;
    this.inputImageText = inputImageText;
    this.modeStyle = modeStyle;
    this.showAiImage = showAiImage;
    this.sizeRecyclerview = sizeRecyclerview;
    this.startDrawing = startDrawing;
    this.toPrompt = toPrompt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TexttoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: the root gets no layout params from a
    // parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TexttoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater apply the parent's layout params to
    // the root without adding it. Doing the add separately below means bind always receives the
    // layout's own root, never the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.texttoimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TexttoimageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id" for the error message.
    int id;
    // Lookups run in field order and stop at the first missing view; for example, if ai_close is
    // found but ai_image is not, id holds R.id.ai_image when the block is left, and only that name
    // appears in the error.
    missingId: {
      id = R.id.ai_close;
      ImageView aiClose = rootView.findViewById(id);
      if (aiClose == null) {
        break missingId;
      }

      id = R.id.ai_image;
      ImageView aiImage = rootView.findViewById(id);
      if (aiImage == null) {
        break missingId;
      }

      id = R.id.image_count;
      TextView imageCount = rootView.findViewById(id);
      if (imageCount == null) {
        break missingId;
      }

      id = R.id.input_image_text;
      EditText inputImageText = rootView.findViewById(id);
      if (inputImageText == null) {
        break missingId;
      }

      id = R.id.mode_style;
      TextView modeStyle = rootView.findViewById(id);
      if (modeStyle == null) {
        break missingId;
      }

      id = R.id.show_ai_image;
      RelativeLayout showAiImage = rootView.findViewById(id);
      if (showAiImage == null) {
        break missingId;
      }

      id = R.id.size_recyclerview;
      RecyclerView sizeRecyclerview = rootView.findViewById(id);
      if (sizeRecyclerview == null) {
        break missingId;
      }

      id = R.id.start_drawing;
      TextView startDrawing = rootView.findViewById(id);
      if (startDrawing == null) {
        break missingId;
      }

      id = R.id.to_prompt;
      TextView toPrompt = rootView.findViewById(id);
      if (toPrompt == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new TexttoimageBinding((RelativeLayout) rootView, aiClose, aiImage, imageCount,
          inputImageText, modeStyle, showAiImage, sizeRecyclerview, startDrawing, toPrompt);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
