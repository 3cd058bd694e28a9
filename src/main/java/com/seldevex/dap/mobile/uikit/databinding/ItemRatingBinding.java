/*
 * Binds item_rating, whose root is a single AppCompatImageView with no children to look up. bind
 * only checks for null and casts, so the one view is exposed both as the root and as
 * ratingImageView.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.uikit.R;

public final class ItemRatingBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final AppCompatImageView ratingImageView;

  private ItemRatingBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ratingImageView) {
    this.rootView = rootView;
    this.ratingImageView = ratingImageView;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRatingBinding bind(@NonNull View rootView) {
    // With no child ids to check, a null root is the only failure bind reports itself, with the
    // message "rootView"; a root of another type fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatImageView ratingImageView = (AppCompatImageView) rootView;

    return new ItemRatingBinding((AppCompatImageView) rootView, ratingImageView);
  }
}
