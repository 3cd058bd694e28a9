/*
 * Binds the story item layout's views to typed final fields: an image, top and bottom labels and a
 * proceed button. inflate builds the layout under an optional parent and passes the root to bind.
 * bind resolves the four children by ID and stores the root itself as welcomeScreenView.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewStoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text storyFrameBottomLabel;

  @NonNull
  public final AppCompatImageView storyFrameImage;

  @NonNull
  public final ActiveButton storyFrameProceedButton;

  @NonNull
  public final Text storyFrameTopLabel;

  @NonNull
  public final ConstraintLayout welcomeScreenView;

  private ViewStoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text storyFrameBottomLabel, @NonNull AppCompatImageView storyFrameImage,
      @NonNull ActiveButton storyFrameProceedButton, @NonNull Text storyFrameTopLabel,
      @NonNull ConstraintLayout welcomeScreenView) {
    this.rootView = rootView;
    this.storyFrameBottomLabel = storyFrameBottomLabel;
    this.storyFrameImage = storyFrameImage;
    this.storyFrameProceedButton = storyFrameProceedButton;
    this.storyFrameTopLabel = storyFrameTopLabel;
    this.welcomeScreenView = welcomeScreenView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, shapes the root's layout params even though attachToParent is not
    // forwarded. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_story_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view. id then still holds that
    // view's ID for the error below.
    missingId: {
      id = R.id.storyFrameBottomLabel;
      Text storyFrameBottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameBottomLabel == null) {
        break missingId;
      }

      id = R.id.storyFrameImage;
      AppCompatImageView storyFrameImage = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameImage == null) {
        break missingId;
      }

      id = R.id.storyFrameProceedButton;
      ActiveButton storyFrameProceedButton = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameProceedButton == null) {
        break missingId;
      }

      id = R.id.storyFrameTopLabel;
      Text storyFrameTopLabel = ViewBindings.findChildViewById(rootView, id);
      if (storyFrameTopLabel == null) {
        break missingId;
      }

      // welcomeScreenView is the root cast, not a separate child, so it is the same object that
      // getRoot returns.
      ConstraintLayout welcomeScreenView = (ConstraintLayout) rootView;

      return new ViewStoryItemBinding((ConstraintLayout) rootView, storyFrameBottomLabel,
          storyFrameImage, storyFrameProceedButton, storyFrameTopLabel, welcomeScreenView);
    }
    // Reports the failing view by resource name rather than raw integer, and the failure surfaces
    // as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
