/*
 * Binds the item_project_detail_requirements_layout layout, whose root is an IconsField that also
 * serves as itemRequirement. inflate produces the root and bind casts it, so getRoot and
 * itemRequirement return the same object.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.fields.IconsField;

public final class ItemProjectDetailRequirementsLayoutBinding implements ViewBinding {
  @NonNull
  private final IconsField rootView;

  @NonNull
  public final IconsField itemRequirement;

  private ItemProjectDetailRequirementsLayoutBinding(@NonNull IconsField rootView,
      @NonNull IconsField itemRequirement) {
    this.rootView = rootView;
    this.itemRequirement = itemRequirement;
  }

  @Override
  @NonNull
  public IconsField getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailRequirementsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without the root being attached; attachment, when requested,
    // happens in the addView call.
    View root = inflater.inflate(R.layout.item_project_detail_requirements_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailRequirementsLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than IconsField throws ClassCastException here, instead of the
    // missing-view exception that the lookup-based bind methods use.
    IconsField itemRequirement  = (IconsField) rootView;

    return new ItemProjectDetailRequirementsLayoutBinding((IconsField) rootView, itemRequirement);
  }
}
