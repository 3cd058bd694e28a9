/*
 * Gives typed access to the pausable progress bar layout: a FrameLayout root with three plain
 * Views, back_progress, front_progress and max_progress. inflate inflates
 * view_pausable_progress_bar and passes the root to bind. bind finds the three children in that
 * order and throws a NullPointerException naming the first one missing.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;

public final class ViewPausableProgressBarBinding implements ViewBinding {
  /**
   * Exposed as a FrameLayout through getRoot; the cast in bind requires the layout root to be one.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The three progress parts are bound as plain Views, so their lookups check only the id and not
   * a widget type.
   */
  @NonNull
  public final View backProgress;

  @NonNull
  public final View frontProgress;

  @NonNull
  public final View maxProgress;

  private ViewPausableProgressBarBinding(@NonNull FrameLayout rootView,
      @NonNull View backProgress, @NonNull View frontProgress, @NonNull View maxProgress) {
    this.rootView = rootView;
    this.backProgress = backProgress;
    this.frontProgress = frontProgress;
    this.maxProgress = maxProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPausableProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that attaching stays under the caller's control; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_pausable_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPausableProgressBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Leaving the block with break skips the return and goes to the throw below with id set to the
    // view that was not found.
    missingId: {
      id = R.id.back_progress;
      View backProgress = ViewBindings.findChildViewById(rootView, id);
      if (backProgress == null) {
        break missingId;
      }

      id = R.id.front_progress;
      View frontProgress = ViewBindings.findChildViewById(rootView, id);
      if (frontProgress == null) {
        break missingId;
      }

      id = R.id.max_progress;
      View maxProgress = ViewBindings.findChildViewById(rootView, id);
      if (maxProgress == null) {
        break missingId;
      }

      // Only reached once all three lookups have succeeded.
      return new ViewPausableProgressBarBinding((FrameLayout) rootView, backProgress, frontProgress,
          maxProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
