/*
 * Gives typed access to the rating layout: a LinearLayout root holding one RecyclerView. inflate
 * inflates view_rating, optionally adds it to parent and calls bind. bind looks up
 * rating_bar_recycler_view and throws a NullPointerException with its resource name if that view
 * is absent.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;

public final class ViewRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView ratingBarRecyclerView;

  private ViewRatingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView ratingBarRecyclerView) {
    this.rootView = rootView;
    this.ratingBarRecyclerView = ratingBarRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the view is added to it below, and only when
    // asked.
    View root = inflater.inflate(R.layout.view_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labeled block with a single lookup keeps the same break-then-throw shape, so the
    // missing-view message is built in one place.
    missingId: {
      id = R.id.rating_bar_recycler_view;
      RecyclerView ratingBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ratingBarRecyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ViewRatingBinding((LinearLayout) rootView, ratingBarRecyclerView);
    }
    // id can only be R.id.rating_bar_recycler_view here, since that is the only lookup that can
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
