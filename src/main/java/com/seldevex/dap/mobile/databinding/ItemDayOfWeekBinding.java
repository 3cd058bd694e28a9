/*
 * Binds the item_day_of_week layout to its one CheckField child. inflate creates the tree and bind
 * finds check_field by id, throwing with its name if absent.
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
import com.seldevex.dap.mobile.uikit.fields.CheckField;

public final class ItemDayOfWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckField checkField;

  private ItemDayOfWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckField checkField) {
    this.rootView = rootView;
    this.checkField = checkField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDayOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_day_of_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDayOfWeekBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById returns null when no descendant has this id, which sends control to the
      // throw below.
      id = R.id.check_field;
      CheckField checkField = ViewBindings.findChildViewById(rootView, id);
      if (checkField == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a root of another type throws
      // ClassCastException.
      return new ItemDayOfWeekBinding((ConstraintLayout) rootView, checkField);
    }
    // Only one id is looked up, so a failure always names check_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
