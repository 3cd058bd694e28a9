/*
 * Binds the multiline_text_field tree: a ConstraintLayout root with a divider view, a Text
 * subtitle and a RegularEditText. inflate builds the tree and passes it to bind. bind looks up
 * divider, text_subtitle and textfield_title in that order and throws with the name of the first
 * missing id. Otherwise it returns a binding that holds all four views.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.RegularEditText;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class MultilineTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Text textSubtitle;

  @NonNull
  public final RegularEditText textfieldTitle;

  private MultilineTextFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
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
  public static MultilineTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params without attaching; attachToParent true then adds the view and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.multiline_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineTextFieldBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      Text textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      // This is the last lookup, and the root is cast to ConstraintLayout only after all three ids
      // resolve, so a root of another type passes every lookup and then fails with
      // ClassCastException.
      id = R.id.textfield_title;
      RegularEditText textfieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (textfieldTitle == null) {
        break missingId;
      }

      return new MultilineTextFieldBinding((ConstraintLayout) rootView, divider, textSubtitle,
          textfieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
