/*
 * Binds the dialog_long_layout views under a FrameLayout root. These are a title and a description
 * Text, three BorderlessButtons (first, second and cancel) and an icon. Both inflate overloads
 * pass the created view to bind. bind checks the six children by ID in a fixed order and builds
 * the binding only when all are found, otherwise it throws an exception naming the first one
 * missing. The relativeLayout field refers to the root itself, so it always equals what getRoot
 * returns.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogLongLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BorderlessButton dialogCancelButton;

  @NonNull
  public final Text dialogDescription;

  @NonNull
  public final BorderlessButton dialogFirstButton;

  @NonNull
  public final AppCompatImageView dialogIcon;

  @NonNull
  public final BorderlessButton dialogSecondButton;

  @NonNull
  public final Text dialogTitle;

  /**
   * Filled from the root by a cast, not by an ID lookup, so it is the same object as rootView.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  private DialogLongLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull BorderlessButton dialogCancelButton, @NonNull Text dialogDescription,
      @NonNull BorderlessButton dialogFirstButton, @NonNull AppCompatImageView dialogIcon,
      @NonNull BorderlessButton dialogSecondButton, @NonNull Text dialogTitle,
      @NonNull FrameLayout relativeLayout) {
    this.rootView = rootView;
    this.dialogCancelButton = dialogCancelButton;
    this.dialogDescription = dialogDescription;
    this.dialogFirstButton = dialogFirstButton;
    this.dialogIcon = dialogIcon;
    this.dialogSecondButton = dialogSecondButton;
    this.dialogTitle = dialogTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLongLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLongLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the return value is the layout root. Attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_long_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLongLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow a fixed order: cancel button, description, first button, icon, second
      // button, title. id is set before each one so a break reports the right view.
      id = R.id.dialog_cancel_button;
      BorderlessButton dialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_description;
      Text dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_first_button;
      BorderlessButton dialogFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogFirstButton == null) {
        break missingId;
      }

      id = R.id.dialog_icon;
      AppCompatImageView dialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (dialogIcon == null) {
        break missingId;
      }

      id = R.id.dialog_second_button;
      BorderlessButton dialogSecondButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecondButton == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      Text dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // Taken after all six lookups succeed. The cast throws ClassCastException if the root is not
      // a FrameLayout, and the same cast is repeated for rootView below.
      FrameLayout relativeLayout = (FrameLayout) rootView;

      return new DialogLongLayoutBinding((FrameLayout) rootView, dialogCancelButton,
          dialogDescription, dialogFirstButton, dialogIcon, dialogSecondButton, dialogTitle,
          relativeLayout);
    }
    // Reached only through a break. For example, if dialog_icon is absent, id holds
    // R.id.dialog_icon, the earlier three lookups have passed, and the last two are never
    // attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
