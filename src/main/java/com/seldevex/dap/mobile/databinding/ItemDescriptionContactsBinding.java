/*
 * Binds the item_description_contacts layout to three Text fields. inflate builds the tree and
 * bind finds name, phone and title in that order, returning the binding only when all three exist
 * and otherwise throwing for the first one missing.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemDescriptionContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text name;

  @NonNull
  public final Text phone;

  @NonNull
  public final Text title;

  private ItemDescriptionContactsBinding(@NonNull ConstraintLayout rootView, @NonNull Text name,
      @NonNull Text phone, @NonNull Text title) {
    this.rootView = rootView;
    this.name = name;
    this.phone = phone;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_description_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break carries the id that failed.
    missingId: {
      id = R.id.name;
      Text name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      Text phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Reached only when name and phone were both found.
      id = R.id.title;
      Text title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDescriptionContactsBinding((ConstraintLayout) rootView, name, phone, title);
    }
    // Example: with name present but phone and title missing, the phone lookup breaks first, so
    // the message names phone, not title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
