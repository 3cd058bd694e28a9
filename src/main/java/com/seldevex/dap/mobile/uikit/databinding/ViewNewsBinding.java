/*
 * Gives typed access to the news layout: a close button, a NewsProgressView and a ViewPager2 under
 * a ConstraintLayout root. Both inflate overloads lead to one path. The short overload supplies no
 * parent and no attaching, and the long one inflates view_news and calls bind. bind finds the
 * three children by id in order and throws with the name of the first one missing.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.news.progressView.NewsProgressView;

public final class ViewNewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final NewsProgressView newsProgressView;

  @NonNull
  public final ViewPager2 newsViewPager;

  private ViewNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull NewsProgressView newsProgressView,
      @NonNull ViewPager2 newsViewPager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.newsProgressView = newsProgressView;
    this.newsViewPager = newsViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the inflater has no parent to take layout params
    // from; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, and attaching is left to the check below, so the view is added
    // at most once.
    View root = inflater.inflate(R.layout.view_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The order of the lookups decides which view the error names when more than one is absent:
    // closeButton is checked first, then newsProgressView, then newsViewPager.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.newsProgressView;
      // The lookup is generic, so the result is typed by this declaration. A view with this id but
      // of another class throws ClassCastException here instead of leading to the missing-view
      // error.
      NewsProgressView newsProgressView = ViewBindings.findChildViewById(rootView, id);
      if (newsProgressView == null) {
        break missingId;
      }

      id = R.id.newsViewPager;
      ViewPager2 newsViewPager = ViewBindings.findChildViewById(rootView, id);
      if (newsViewPager == null) {
        break missingId;
      }

      // The cast requires the view_news root element to be a ConstraintLayout.
      return new ViewNewsBinding((ConstraintLayout) rootView, closeButton, newsProgressView,
          newsViewPager);
    }
    // Runs only after a break, when id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
