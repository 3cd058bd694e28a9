/*
 * Gives typed access to the search bar layout: back, clear and icon images, a cancel Text and a
 * RegularEditText under a ConstraintLayout root. The root is also exposed as searchBar. inflate
 * inflates view_search_bar and passes it to bind. bind looks up the five children in order and
 * throws naming the first one missing; searchBar needs no lookup because it is the root itself.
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
import com.seldevex.dap.mobile.uikit.inputs.editTexts.RegularEditText;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final AppCompatImageView clearButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * searchBar and the private root are the same object, so changes made through searchBar apply to
   * getRoot() as well.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final Text searchCancelButton;

  @NonNull
  public final RegularEditText searchTextField;

  private ViewSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backButton, @NonNull AppCompatImageView clearButton,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout searchBar,
      @NonNull Text searchCancelButton, @NonNull RegularEditText searchTextField) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.icon = icon;
    this.searchBar = searchBar;
    this.searchCancelButton = searchCancelButton;
    this.searchTextField = searchTextField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, the view is added below and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // If back_button, clear_button and icon are found but search_cancel_button is not, id holds
    // R.id.search_cancel_button when the block is left.
    missingId: {
      id = R.id.back_button;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      AppCompatImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup is done here, and id keeps the last checked id. That does not matter, because
      // the next step reassigns id before it can fail.
      ConstraintLayout searchBar = (ConstraintLayout) rootView;

      id = R.id.search_cancel_button;
      Text searchCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (searchCancelButton == null) {
        break missingId;
      }

      id = R.id.search_text_field;
      RegularEditText searchTextField = ViewBindings.findChildViewById(rootView, id);
      if (searchTextField == null) {
        break missingId;
      }

      // rootView is passed as both the root and searchBar, and both casts require it to be a
      // ConstraintLayout.
      return new ViewSearchBarBinding((ConstraintLayout) rootView, backButton, clearButton, icon,
          searchBar, searchCancelButton, searchTextField);
    }
    // Builds the message from the id of the failed lookup; the searchBar step can never be the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
