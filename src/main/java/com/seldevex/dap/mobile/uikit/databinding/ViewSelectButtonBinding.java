/*
 * Gives typed access to the select button layout: an icon, a LinearLayout on the right, two Text
 * views and a plain View under a ConstraintLayout root. The root is also exposed as
 * selectButtonLayout. inflate inflates view_select_button and hands it to bind. bind finds the
 * five children in order, takes selectButtonLayout from the root itself, and throws a
 * NullPointerException naming the first child that is missing.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewSelectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout rightLayout;

  /**
   * The same object as the private root, so getRoot() and selectButtonLayout return one view.
   */
  @NonNull
  public final ConstraintLayout selectButtonLayout;

  @NonNull
  public final Text textRight;

  @NonNull
  public final Text textTitle;

  /**
   * Bound as a plain View under R.id.view, so any widget type with that id is accepted.
   */
  @NonNull
  public final View view;

  private ViewSelectButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout rightLayout,
      @NonNull ConstraintLayout selectButtonLayout, @NonNull Text textRight,
      @NonNull Text textTitle, @NonNull View view) {
    this.rootView = rootView;
    this.icon = icon;
    this.rightLayout = rightLayout;
    this.selectButtonLayout = selectButtonLayout;
    this.textRight = textRight;
    this.textTitle = textTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSelectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.view_select_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is set before its lookup, so the first null result leaves id naming that view. For
    // example, if text_right is missing, the error names text_right even if text_title and view
    // are also missing.
    missingId: {
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Taken from the root, not found by id, so it cannot cause the missing-view error; id is
      // reassigned in the next step before any further check.
      ConstraintLayout selectButtonLayout = (ConstraintLayout) rootView;

      id = R.id.text_right;
      Text textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView fills both the root and selectButtonLayout, so the layout's top element must be a
      // ConstraintLayout.
      return new ViewSelectButtonBinding((ConstraintLayout) rootView, icon, rightLayout,
          selectButtonLayout, textRight, textTitle, view);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
