/*
 * Binds the number_picker_field_layout tree: a ConstraintLayout root with minus and plus
 * ImageButtons and two Text views, text_number and text_title. inflate builds the tree and hands
 * it to bind. bind resolves the children by id and returns a binding, or throws with the name of
 * the first id it could not find. selectButtonLayout is the root itself, so it and getRoot() give
 * the same view.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class NumberPickerFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton minusButton;

  @NonNull
  public final ImageButton plusButton;

  @NonNull
  public final ConstraintLayout selectButtonLayout;

  @NonNull
  public final Text textNumber;

  @NonNull
  public final Text textTitle;

  private NumberPickerFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton minusButton, @NonNull ImageButton plusButton,
      @NonNull ConstraintLayout selectButtonLayout, @NonNull Text textNumber,
      @NonNull Text textTitle) {
    this.rootView = rootView;
    this.minusButton = minusButton;
    this.plusButton = plusButton;
    this.selectButtonLayout = selectButtonLayout;
    this.textNumber = textNumber;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberPickerFieldLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params; the view is added afterwards only when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.number_picker_field_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberPickerFieldLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // Order is minus_button, plus_button, the root cast, then text_number and text_title. A
      // missing minus_button is reported even on a non-ConstraintLayout root. A wrong root type
      // with both buttons present fails with ClassCastException before the texts are checked.
      id = R.id.minus_button;
      ImageButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.plus_button;
      ImageButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      ConstraintLayout selectButtonLayout = (ConstraintLayout) rootView;

      id = R.id.text_number;
      Text textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new NumberPickerFieldLayoutBinding((ConstraintLayout) rootView, minusButton, plusButton,
          selectButtonLayout, textNumber, textTitle);
    }
    // Example: with both buttons and text_number present but text_title absent, id was last set at
    // the text_title step, so the message names text_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
