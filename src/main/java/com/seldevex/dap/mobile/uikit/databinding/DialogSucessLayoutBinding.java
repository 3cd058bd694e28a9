/*
 * Binds the views of the dialog_sucess_layout resource into typed final fields, so callers reach
 * the title, description, icon and next button without their own lookups. inflate builds the view
 * tree, optionally adds it to a parent, then hands it to bind. bind looks up each required child
 * and either builds the binding or throws. The root also serves as successDialogForm, so both
 * fields hold one ConstraintLayout.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class DialogSucessLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, which types it as ConstraintLayout rather than plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout successDialogForm;

  @NonNull
  public final Text ventraSuccessDialogDescription;

  @NonNull
  public final ImageView ventraSuccessDialogIcon;

  @NonNull
  public final ActiveButton ventraSuccessDialogNext;

  @NonNull
  public final Text ventraSuccessDialogTitle;

  private DialogSucessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout successDialogForm,
      @NonNull Text ventraSuccessDialogDescription, @NonNull ImageView ventraSuccessDialogIcon,
      @NonNull ActiveButton ventraSuccessDialogNext, @NonNull Text ventraSuccessDialogTitle) {
    this.rootView = rootView;
    this.successDialogForm = successDialogForm;
    this.ventraSuccessDialogDescription = ventraSuccessDialogDescription;
    this.ventraSuccessDialogIcon = ventraSuccessDialogIcon;
    this.ventraSuccessDialogNext = ventraSuccessDialogNext;
    this.ventraSuccessDialogTitle = ventraSuccessDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSucessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so the parent only lends its
    // layout parameters; the root is added by hand below only when the caller asks.
    View root = inflater.inflate(R.layout.dialog_sucess_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSucessLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // The root itself must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException before any child is checked.
      ConstraintLayout successDialogForm = (ConstraintLayout) rootView;

      // Checks run description, icon, next, title, so if both icon and title are missing the error
      // names the icon.
      id = R.id.ventra_success_dialog_description;
      Text ventraSuccessDialogDescription = ViewBindings.findChildViewById(rootView, id);
      if (ventraSuccessDialogDescription == null) {
        break missingId;
      }

      id = R.id.ventra_success_dialog_icon;
      ImageView ventraSuccessDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (ventraSuccessDialogIcon == null) {
        break missingId;
      }

      id = R.id.ventra_success_dialog_next;
      ActiveButton ventraSuccessDialogNext = ViewBindings.findChildViewById(rootView, id);
      if (ventraSuccessDialogNext == null) {
        break missingId;
      }

      id = R.id.ventra_success_dialog_title;
      Text ventraSuccessDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (ventraSuccessDialogTitle == null) {
        break missingId;
      }

      return new DialogSucessLayoutBinding((ConstraintLayout) rootView, successDialogForm,
          ventraSuccessDialogDescription, ventraSuccessDialogIcon, ventraSuccessDialogNext,
          ventraSuccessDialogTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, e.g. a missing title gives a name ending in id/ventra_success_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
