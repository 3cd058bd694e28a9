/*
 * Binds the item_brand layout, whose root is itself the RadioButton, so brandName and getRoot
 * return the same view and bind performs no child lookup.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class ItemBrandBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton brandName;

  private ItemBrandBinding(@NonNull RadioButton rootView, @NonNull RadioButton brandName) {
    this.rootView = rootView;
    this.brandName = brandName;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrandBinding bind(@NonNull View rootView) {
    // Explicit check, so a null argument fails here with the message rootView instead of later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RadioButton throws ClassCastException here.
    RadioButton brandName = (RadioButton) rootView;

    return new ItemBrandBinding((RadioButton) rootView, brandName);
  }
}
