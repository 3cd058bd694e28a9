/*
 * Holds typed references into a view tree inflated from select_category_view_holder_layout: a
 * bottom divider, a check image and a title Text under a ConstraintLayout root. inflate creates
 * the tree and then calls bind. bind resolves each child by id in a fixed order and fails fast on
 * the first one missing. Once built, the holder's fields never change, so one instance can be kept
 * for each inflated row.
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

public final class SelectCategoryViewHolderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final AppCompatImageView imageCheck;

  @NonNull
  public final ConstraintLayout selectCategoryViewHolderLayout;

  @NonNull
  public final Text textTitle;

  private SelectCategoryViewHolderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull AppCompatImageView imageCheck,
      @NonNull ConstraintLayout selectCategoryViewHolderLayout, @NonNull Text textTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.imageCheck = imageCheck;
    this.selectCategoryViewHolderLayout = selectCategoryViewHolderLayout;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCategoryViewHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the root is added to parent afterwards when
    // attachToParent is true, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.select_category_view_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCategoryViewHolderLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups run in the order bottom_divider, image_check, text_title. If both image_check and
    // text_title are absent, id still holds image_check at the break, so only that name reaches
    // the error.
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.image_check;
      // The lookup result is cast to the declared type. A view with this id that is not an
      // AppCompatImageView raises ClassCastException instead of taking the break.
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root of the wrong type fails before text_title is
      // checked.
      ConstraintLayout selectCategoryViewHolderLayout = (ConstraintLayout) rootView;

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SelectCategoryViewHolderLayoutBinding((ConstraintLayout) rootView, bottomDivider,
          imageCheck, selectCategoryViewHolderLayout, textTitle);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
