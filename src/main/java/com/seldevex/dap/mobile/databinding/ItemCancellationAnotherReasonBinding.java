/*
 * Binds the item_cancellation_another_reason layout, whose single Input view is the root. bind
 * therefore does no lookup: it checks for null, casts the root, and stores it both as the root and
 * as anotherReasonText.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.inputs.Input;

public final class ItemCancellationAnotherReasonBinding implements ViewBinding {
  @NonNull
  private final Input rootView;

  @NonNull
  public final Input anotherReasonText;

  private ItemCancellationAnotherReasonBinding(@NonNull Input rootView,
      @NonNull Input anotherReasonText) {
    this.rootView = rootView;
    this.anotherReasonText = anotherReasonText;
  }

  @Override
  @NonNull
  public Input getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCancellationAnotherReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cancellation_another_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCancellationAnotherReasonBinding bind(@NonNull View rootView) {
    // Gives a NullPointerException with the message rootView for a null argument, before any cast
    // runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an Input or subclass, or this cast throws ClassCastException.
    Input anotherReasonText = (Input) rootView;

    return new ItemCancellationAnotherReasonBinding((Input) rootView, anotherReasonText);
  }
}
