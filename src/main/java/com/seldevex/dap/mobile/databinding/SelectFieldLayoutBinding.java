/*
 * Binds the view tree of select_field_layout, whose ConstraintLayout root holds two dividers, an
 * icon and three Text views for title, detail and placeholder. inflate creates the tree and
 * delegates to bind. bind resolves six children by id and reuses the root as selectButtonLayout.
 * Every field is final and non-null once construction succeeds, so callers can show or hide the
 * placeholder and detail texts without null checks.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class SelectFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ConstraintLayout selectButtonLayout;

  @NonNull
  public final Text textDetail;

  @NonNull
  public final Text textPlaceholder;

  @NonNull
  public final Text textTitle;

  @NonNull
  public final View topDivider;

  /**
   * Private, so bind is the only path that builds an instance, which ensures each argument was
   * found first.
   */
  private SelectFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatImageView icon,
      @NonNull ConstraintLayout selectButtonLayout, @NonNull Text textDetail,
      @NonNull Text textPlaceholder, @NonNull Text textTitle, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.icon = icon;
    this.selectButtonLayout = selectButtonLayout;
    this.textDetail = textDetail;
    this.textPlaceholder = textPlaceholder;
    this.textTitle = textTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only so the root gets matching layout params; adding the
    // root to parent is done explicitly just after.
    View root = inflater.inflate(R.layout.select_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectFieldLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // The six lookups stop at the first null. For example, with text_detail and top_divider both
    // absent, id stays on text_detail, because top_divider is never reached.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root serves as selectButtonLayout. This cast runs after the icon check, so a missing
      // bottom_divider or icon is reported before any type mismatch of the root.
      ConstraintLayout selectButtonLayout = (ConstraintLayout) rootView;

      id = R.id.text_detail;
      Text textDetail = ViewBindings.findChildViewById(rootView, id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.text_placeholder;
      Text textPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (textPlaceholder == null) {
        break missingId;
      }

      id = R.id.text_title;
      // Each Text lookup also needs the found view to be a Text; another type with this id throws
      // ClassCastException.
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new SelectFieldLayoutBinding((ConstraintLayout) rootView, bottomDivider, icon,
          selectButtonLayout, textDetail, textPlaceholder, textTitle, topDivider);
    }
    // Reached only through a break. getResourceName turns the recorded id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
