/*
 * Binds the switcher layout's views to typed final fields: a switch, its description text, and
 * dividers above and below. inflate creates the layout and hands its root to bind. bind requires
 * all four children to be present and casts the root to ConstraintLayout for getRoot.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final SwitchCompat switcher;

  @NonNull
  public final Text switcherDescription;

  @NonNull
  public final View topDivider;

  private ViewSwitcherBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull SwitchCompat switcher, @NonNull Text switcherDescription,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.switcher = switcher;
    this.switcherDescription = switcherDescription;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for layout params, but the inflater does not attach
    // it. addView attaches it only when asked.
    View root = inflater.inflate(R.layout.view_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitcherBinding bind(@NonNull View rootView) {
    int id;
    // The block ends by return only when every child is found. Each break leaves id set to the ID
    // just searched.
    missingId: {
      id = R.id.bottom_divider;
      // bottomDivider is a plain View, so any view type under this ID is accepted.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = R.id.switcher_description;
      Text switcherDescription = ViewBindings.findChildViewById(rootView, id);
      if (switcherDescription == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is reachable only through getRoot. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewSwitcherBinding((ConstraintLayout) rootView, bottomDivider, switcher,
          switcherDescription, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
