/*
 * Binds text_input_layout, a ConstraintLayout that holds a RegularEditText input between top and
 * bottom dividers, with Text titles on its left and right. inflate creates the tree and calls
 * bind. bind resolves five children by id and reuses the root as checkFieldLayout. The result is
 * an immutable set of references, so a screen can read or set the input's text and change either
 * title through one object.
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

public final class TextInputLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout checkFieldLayout;

  @NonNull
  public final Text leftTextTitle;

  @NonNull
  public final Text rightTextTitle;

  @NonNull
  public final RegularEditText textInput;

  @NonNull
  public final View topDivider;

  private TextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout checkFieldLayout,
      @NonNull Text leftTextTitle, @NonNull Text rightTextTitle,
      @NonNull RegularEditText textInput, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.checkFieldLayout = checkFieldLayout;
    this.leftTextTitle = leftTextTitle;
    this.rightTextTitle = rightTextTitle;
    this.textInput = textInput;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached by the addView call below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextInputLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Each lookup assigns id first, and the scan ends at the first null. For instance, a missing
    // left_text_title leaves id on it, and right_text_title, text_input and top_divider are never
    // checked.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root is cast before the title lookups, so a root of the wrong type throws
      // ClassCastException even when later children are missing.
      ConstraintLayout checkFieldLayout = (ConstraintLayout) rootView;

      id = R.id.left_text_title;
      Text leftTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTextTitle == null) {
        break missingId;
      }

      id = R.id.right_text_title;
      Text rightTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (rightTextTitle == null) {
        break missingId;
      }

      id = R.id.text_input;
      // The view with this id must be a RegularEditText. A plain EditText with the same id fails
      // with ClassCastException rather than taking the break.
      RegularEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new TextInputLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          checkFieldLayout, leftTextTitle, rightTextTitle, textInput, topDivider);
    }
    // Reached only through a break; getResourceName expands the recorded id into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
