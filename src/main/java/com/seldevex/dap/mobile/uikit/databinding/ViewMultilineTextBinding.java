/*
 * Gives typed access to the multiline text layout: a ConstraintLayout root holding a divider, a
 * Text subtitle and a RegularEditText title field. inflate inflates view_multiline_text and hands
 * the root to bind. bind looks up the three children in the order divider, subtitle, title and
 * throws on the first one that is missing.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.inputs.editTexts.RegularEditText;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewMultilineTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Text textSubtitle;

  @NonNull
  public final RegularEditText textfieldTitle;

  private ViewMultilineTextBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Text textSubtitle, @NonNull RegularEditText textfieldTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.textSubtitle = textSubtitle;
    this.textfieldTitle = textfieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMultilineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; adding the view happens in the next step,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_multiline_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMultilineTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If divider and text_subtitle are found but textfield_title is not, id still holds
    // R.id.textfield_title when the block is left, and that name goes into the exception.
    missingId: {
      id = R.id.divider;
      // divider is bound as a plain View, so any view type with this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      Text textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textfield_title;
      RegularEditText textfieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (textfieldTitle == null) {
        break missingId;
      }

      // Only reached when every lookup has returned a non-null view, which is why all the fields
      // can be marked @NonNull.
      return new ViewMultilineTextBinding((ConstraintLayout) rootView, divider, textSubtitle,
          textfieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
