/*
 * Binds view_check_field into typed fields: an icon, a title text and top and bottom divider views
 * on a ConstraintLayout root, which is also exposed as checkFieldLayout. inflate creates the tree
 * and calls bind. bind checks four children in a fixed order and throws, naming the first one
 * missing.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewCheckFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Aliases rootView rather than naming a child.
   */
  @NonNull
  public final ConstraintLayout checkFieldLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Text textTitle;

  @NonNull
  public final View topDivider;

  private ViewCheckFieldBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout checkFieldLayout, @NonNull AppCompatImageView icon,
      @NonNull Text textTitle, @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.checkFieldLayout = checkFieldLayout;
    this.icon = icon;
    this.textTitle = textTitle;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout parameters here; attachment happens below when attachToParent
    // is set.
    View root = inflater.inflate(R.layout.view_check_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Order is bottom_divider, icon, text_title, top_divider; e.g. with icon and top_divider
      // both absent, the break after icon fires and the message names icon.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // Placed after the first lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException only once bottom_divider is found.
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

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new ViewCheckFieldBinding((ConstraintLayout) rootView, bottomDivider, checkFieldLayout,
          icon, textTitle, topDivider);
    }
    // getResourceName maps the stored int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
