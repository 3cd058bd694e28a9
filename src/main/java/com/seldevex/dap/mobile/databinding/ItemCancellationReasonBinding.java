/*
 * Binds the item_cancellation_reason layout, whose root is the RadioButton itself. reasonName and
 * getRoot therefore return one object, and bind only checks and casts the view it is given.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class ItemCancellationReasonBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  @NonNull
  public final RadioButton reasonName;

  private ItemCancellationReasonBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton reasonName) {
    this.rootView = rootView;
    this.reasonName = reasonName;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancellationReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancellation_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellationReasonBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a RadioButton, so the layout's top element
    // must stay one.
    RadioButton reasonName = (RadioButton) rootView;

    return new ItemCancellationReasonBinding((RadioButton) rootView, reasonName);
  }
}
