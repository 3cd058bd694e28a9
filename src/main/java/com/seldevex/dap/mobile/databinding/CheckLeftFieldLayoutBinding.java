/*
 * Binds the check-left field layout: a ConstraintLayout root with an icon, a title text and
 * dividers above and below. bind() checks bottom_divider, icon, text_title and top_divider in that
 * order, while the root itself is exposed as checkFieldLayout without a lookup. The first id that
 * is missing ends the block and becomes a NullPointerException with its resource name.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class CheckLeftFieldLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class may serve as the divider.
   */
  public final View bottomDivider;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  public final ConstraintLayout checkFieldLayout;

  public final AppCompatImageView icon;

  public final Text textTitle;

  public final View topDivider;

  private CheckLeftFieldLayoutBinding(ConstraintLayout rootView,
      View bottomDivider, ConstraintLayout checkFieldLayout,
      AppCompatImageView icon, Text textTitle, View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.checkFieldLayout = checkFieldLayout;
    this.icon = icon;
    this.textTitle = textTitle;
    this.topDivider = topDivider;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CheckLeftFieldLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from parent; the flag below
    // decides attachment, and parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.check_left_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckLeftFieldLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Taken straight from the root, so it can never be reported missing; this cast runs after
      // bottom_divider is found, so a wrong root type throws ClassCastException only when that
      // divider exists.
      ConstraintLayout checkFieldLayout = (ConstraintLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both dividers reports bottom_divider, not top_divider.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new CheckLeftFieldLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          checkFieldLayout, icon, textTitle, topDivider);
    }
    // id still holds the lookup that returned null, which getResourceName turns into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
