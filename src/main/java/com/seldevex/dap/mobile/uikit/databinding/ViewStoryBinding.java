/*
 * Binds the story layout's views to typed final fields so callers can reach them without repeated
 * ID lookups. inflate builds the layout and passes its root to bind, and bind can also be called
 * on a root inflated elsewhere. bind finds the four child views by ID and uses the root itself for
 * storyView.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.progressView.StoriesProgressView;

public final class ViewStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final StoriesProgressView storiesProgressView;

  @NonNull
  public final ViewPager2 storiesViewPager;

  @NonNull
  public final ConstraintLayout storyView;

  private ViewStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton closeButton, @NonNull LinearLayout progressView,
      @NonNull StoriesProgressView storiesProgressView, @NonNull ViewPager2 storiesViewPager,
      @NonNull ConstraintLayout storyView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.progressView = progressView;
    this.storiesProgressView = storiesProgressView;
    this.storiesViewPager = storiesViewPager;
    this.storyView = storyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, parent only supplies layout params. Attaching is done explicitly afterwards, and
    // then it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first. A miss breaks out of this block past the return, so
    // the throw below reports the ID that failed.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      LinearLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.storiesProgressView;
      StoriesProgressView storiesProgressView = ViewBindings.findChildViewById(rootView, id);
      if (storiesProgressView == null) {
        break missingId;
      }

      id = R.id.storiesViewPager;
      ViewPager2 storiesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (storiesViewPager == null) {
        break missingId;
      }

      // This is the root itself, not a child, so storyView and getRoot are the same object. A root
      // that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout storyView = (ConstraintLayout) rootView;

      return new ViewStoryBinding((ConstraintLayout) rootView, closeButton, progressView,
          storiesProgressView, storiesViewPager, storyView);
    }
    // Converts the numeric ID to its resource name for the message. For example, a layout without
    // the pager reports the storiesViewPager ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
