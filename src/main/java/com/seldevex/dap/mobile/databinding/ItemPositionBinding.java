/*
 * Wraps the item_position layout, whose root is a single SelectField. bind casts that root and
 * stores it as both rootView and selectField, so no child lookup happens.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.fields.SelectField;

public final class ItemPositionBinding implements ViewBinding {
  @NonNull
  private final SelectField rootView;

  @NonNull
  public final SelectField selectField;

  private ItemPositionBinding(@NonNull SelectField rootView, @NonNull SelectField selectField) {
    this.rootView = rootView;
    this.selectField = selectField;
  }

  @Override
  @NonNull
  public SelectField getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true; after
    // that it is bound.
    View root = inflater.inflate(R.layout.item_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositionBinding bind(@NonNull View rootView) {
    // Reports a null root by parameter name, since the @NonNull annotation alone does not prevent
    // one.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SelectField selectField  = (SelectField) rootView;

    return new ItemPositionBinding((SelectField) rootView, selectField);
  }
}
