/*
 * Binds the dialog_layout views, which are a description Text, positive and negative Buttons, an
 * icon and an inner ConstraintLayout, under a FrameLayout root. inflate creates the layout and
 * hands it to bind. bind finds the children by ID in a fixed order and builds the binding only
 * when every one is present. The relativeLayout field is the root view itself, so it and getRoot
 * return the same object.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Text dialogDescription;

  @NonNull
  public final Button dialogNegativeButton;

  @NonNull
  public final Button dialogPositiveButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Holds the same FrameLayout as rootView, since bind fills it by casting the root and not by an
   * ID lookup.
   */
  @NonNull
  public final FrameLayout relativeLayout;

  @NonNull
  public final ConstraintLayout relativeLayout2;

  private DialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull Text dialogDescription,
      @NonNull Button dialogNegativeButton, @NonNull Button dialogPositiveButton,
      @NonNull AppCompatImageView icon, @NonNull FrameLayout relativeLayout,
      @NonNull ConstraintLayout relativeLayout2) {
    this.rootView = rootView;
    this.dialogDescription = dialogDescription;
    this.dialogNegativeButton = dialogNegativeButton;
    this.dialogPositiveButton = dialogPositiveButton;
    this.icon = icon;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view without a parent container and without attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root, which bind needs.
    // When attachToParent is true, addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it on the ID of the missing view.
      id = R.id.dialog_description;
      Text dialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialog_negative_button;
      Button dialogNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogNegativeButton == null) {
        break missingId;
      }

      id = R.id.dialog_positive_button;
      Button dialogPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositiveButton == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // No lookup and no null check here. The root stands in for this field, and the cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout relativeLayout = (FrameLayout) rootView;

      // This lookup runs after the root cast, so a root of the wrong type fails before
      // relativeLayout2 is checked.
      id = R.id.relativeLayout2;
      ConstraintLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      return new DialogLayoutBinding((FrameLayout) rootView, dialogDescription,
          dialogNegativeButton, dialogPositiveButton, icon, relativeLayout, relativeLayout2);
    }
    // The message uses the resource name of the ID that failed, for example the
    // dialog_negative_button entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
