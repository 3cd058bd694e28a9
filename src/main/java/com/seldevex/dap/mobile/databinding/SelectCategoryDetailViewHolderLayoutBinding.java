/*
 * Wraps a view tree inflated from select_category_detail_view_holder_layout. inflate builds the
 * tree and passes its root to bind. bind finds the bottom divider and the description and name
 * Text views by id, then stores them with the root in one immutable holder. Callers read the final
 * fields instead of doing their own lookups, and getRoot hands back the ConstraintLayout at the
 * top of the tree.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class SelectCategoryDetailViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final Text description;

  @NonNull
  public final Text name;

  @NonNull
  public final ConstraintLayout selectCategoryViewHolderLayout;

  private SelectCategoryDetailViewHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull Text description, @NonNull Text name,
      @NonNull ConstraintLayout selectCategoryViewHolderLayout) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.description = description;
    this.name = name;
    this.selectCategoryViewHolderLayout = selectCategoryViewHolderLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryDetailViewHolderLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while asking the inflater not to attach lets the root pick up layout params
    // suited to parent. Attaching is done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.select_category_detail_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryDetailViewHolderLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // id is set before each lookup, so a break leaves it on the first view that is absent. For
    // example, with bottom_divider present and description absent, the error names description and
    // name is never looked up.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.description;
      Text description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.name;
      Text name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is reused as this field. A root that is not a ConstraintLayout fails here with
      // ClassCastException, not with the missing-view error.
      ConstraintLayout selectCategoryViewHolderLayout = (ConstraintLayout) rootView;

      return new SelectCategoryDetailViewHolderLayoutBinding((ConstraintLayout) rootView,
          bottomDivider, description, name, selectCategoryViewHolderLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
