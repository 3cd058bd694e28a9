/*
 * Gives typed access to the chat input layout, so callers use its root and four child views as
 * fields instead of looking each one up by id. inflate builds the view_input_chat_frame layout,
 * can add it to a parent, and passes the root to bind. bind looks up add_button, btn_clear,
 * input_edit_text and send_button in that order and throws on the first one it cannot find. A view
 * that was inflated elsewhere can be wrapped by calling bind directly.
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

public final class ViewInputChatFrameBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose return type is narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addButton;

  @NonNull
  public final AppCompatImageView btnClear;

  @NonNull
  public final RegularEditText inputEditText;

  @NonNull
  public final AppCompatImageView sendButton;

  private ViewInputChatFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addButton, @NonNull AppCompatImageView btnClear,
      @NonNull RegularEditText inputEditText, @NonNull AppCompatImageView sendButton) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.btnClear = btnClear;
    this.inputEditText = inputEditText;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputChatFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without attaching
    // the view. Attaching is done separately below, so when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.view_input_chat_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputChatFrameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the view that was not
    // found. Reaching the return means all four views were found.
    missingId: {
      id = R.id.add_button;
      AppCompatImageView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.btn_clear;
      AppCompatImageView btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.input_edit_text;
      RegularEditText inputEditText = ViewBindings.findChildViewById(rootView, id);
      if (inputEditText == null) {
        break missingId;
      }

      id = R.id.send_button;
      AppCompatImageView sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // ClassCastException here.
      return new ViewInputChatFrameBinding((ConstraintLayout) rootView, addButton, btnClear,
          inputEditText, sendButton);
    }
    // Turns the numeric id into its resource name for the message, so a missing send button is
    // reported as send_button rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
