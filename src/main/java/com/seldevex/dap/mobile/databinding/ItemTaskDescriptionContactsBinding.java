/*
 * Binds the item_task_description_contacts layout: a ConstraintLayout root with a contacts button,
 * a name and a title, all Text views. inflate builds the root and hands it to bind, which looks up
 * the three children in the order buttonContacts, name, title. It builds the binding only when all
 * are found; the first one missing ends the search with a NullPointerException naming its id.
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

public final class ItemTaskDescriptionContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text buttonContacts;

  @NonNull
  public final Text name;

  @NonNull
  public final Text title;

  private ItemTaskDescriptionContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text buttonContacts, @NonNull Text name, @NonNull Text title) {
    this.rootView = rootView;
    this.buttonContacts = buttonContacts;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDescriptionContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView, so the root is added to parent at most once, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_description_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDescriptionContactsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buttonContacts;
      Text buttonContacts = ViewBindings.findChildViewById(rootView, id);
      if (buttonContacts == null) {
        break missingId;
      }

      id = R.id.name;
      Text name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // title is the last lookup, so reaching the constructor means all three fields are non-null.
      id = R.id.title;
      Text title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemTaskDescriptionContactsBinding((ConstraintLayout) rootView, buttonContacts,
          name, title);
    }
    // For example, if name is absent, the break at name leaves id as R.id.name and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
