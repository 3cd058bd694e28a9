/*
 * Holds direct references to the title and description Text views of the item_description_default
 * layout, whose root is a ConstraintLayout. A caller either inflates the layout through inflate,
 * which then calls bind, or passes an already inflated view straight to bind. Both paths end with
 * one binding whose fields point at the live views.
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

public final class ItemDescriptionDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text description;

  @NonNull
  public final Text title;

  private ItemDescriptionDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text description, @NonNull Text title) {
    this.rootView = rootView;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDescriptionDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params of its type. Passing false
    // keeps the root detached until the addView below, so it is added at most once, and only when
    // asked.
    View root = inflater.inflate(R.layout.item_description_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDescriptionDefaultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      Text description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      Text title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view's root to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after both lookups have succeeded.
      return new ItemDescriptionDefaultBinding((ConstraintLayout) rootView, description, title);
    }
    // Turns the saved id into its full resource name. For example, a missing title gives a message
    // ending in the package:id/title form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
