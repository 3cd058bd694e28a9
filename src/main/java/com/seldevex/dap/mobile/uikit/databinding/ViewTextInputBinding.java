/*
 * Binds the text input layout's views to typed final fields: an editable field, left and right
 * titles, and top and bottom dividers. inflate builds the layout and passes its root to bind. bind
 * looks up five children by ID and also exposes the root as checkFieldLayout.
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

public final class ViewTextInputBinding implements ViewBinding {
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

  private ViewTextInputBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout checkFieldLayout, @NonNull Text leftTextTitle,
      @NonNull Text rightTextTitle, @NonNull RegularEditText textInput,
      @NonNull View topDivider) {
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
  public static ViewTextInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here; attaching waits for the flag below.
    View root = inflater.inflate(R.layout.view_text_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextInputBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed. The first missing one breaks out with id still naming it,
    // so the throw reports that view.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // This is taken from the root between lookups. As a cast, not a search, it cannot break out
      // of the block, but it throws ClassCastException before the later lookups if the root is the
      // wrong type.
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
      // The cast to RegularEditText is implied by the assignment, so a view with this ID of
      // another type fails with ClassCastException.
      RegularEditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ViewTextInputBinding((ConstraintLayout) rootView, bottomDivider, checkFieldLayout,
          leftTextTitle, rightTextTitle, textInput, topDivider);
    }
    // The resource name makes the message readable. For example, a layout missing text_input
    // reports that ID's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
