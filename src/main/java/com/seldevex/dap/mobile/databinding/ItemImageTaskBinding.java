/*
 * Wraps the item_image_task layout, whose root is itself the only bound view, a ComposeRoundImage.
 * inflate builds the layout and passes its root to bind, which casts it without searching for
 * children.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.images.ComposeRoundImage;

public final class ItemImageTaskBinding implements ViewBinding {
  @NonNull
  private final ComposeRoundImage rootView;

  @NonNull
  public final ComposeRoundImage image;

  private ItemImageTaskBinding(@NonNull ComposeRoundImage rootView,
      @NonNull ComposeRoundImage image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ComposeRoundImage getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageTaskBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not stop a null argument, so a null root fails here
    // with the parameter name rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // image and rootView end up as the same object; a root of any other type throws
    // ClassCastException.
    ComposeRoundImage image  = (ComposeRoundImage) rootView;

    return new ItemImageTaskBinding((ComposeRoundImage) rootView, image);
  }
}
