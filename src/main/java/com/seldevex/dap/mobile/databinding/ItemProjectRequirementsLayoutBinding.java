/*
 * Binds the item_project_requirements_layout layout, which has a RelativeLayout root containing
 * one CheckLeftField child. inflate creates the root and hands it to bind. bind finds the child by
 * id and, only if it is present, casts the root and builds the binding; otherwise it throws,
 * naming the id.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.CheckLeftField;

public final class ItemProjectRequirementsLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckLeftField itemRequirement;

  private ItemProjectRequirementsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckLeftField itemRequirement) {
    this.rootView = rootView;
    this.itemRequirement = itemRequirement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is attached through addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_project_requirements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectRequirementsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.itemRequirement;
      // Unlike the single-view bind methods that cast their root, this one searches for the child
      // below the root, so the root itself is never matched as itemRequirement.
      CheckLeftField itemRequirement = ViewBindings.findChildViewById(rootView, id);
      if (itemRequirement == null) {
        break missingId;
      }

      return new ItemProjectRequirementsLayoutBinding((RelativeLayout) rootView, itemRequirement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
