/*
 * Wraps the tags layout, whose root is a FlexboxLayout with no child views looked up, so
 * tagsLayout and getRoot return the same object.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.seldevex.dap.mobile.uikit.R;

public final class ViewTagsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  @NonNull
  public final FlexboxLayout tagsLayout;

  private ViewTagsBinding(@NonNull FlexboxLayout rootView, @NonNull FlexboxLayout tagsLayout) {
    this.rootView = rootView;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTagsBinding bind(@NonNull View rootView) {
    // No child lookups run here. Without this check, a null root would pass the cast and yield a
    // binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    FlexboxLayout tagsLayout = (FlexboxLayout) rootView;

    return new ViewTagsBinding((FlexboxLayout) rootView, tagsLayout);
  }
}
