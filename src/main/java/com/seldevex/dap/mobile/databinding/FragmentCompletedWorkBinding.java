/*
 * Holds typed references to the views of the fragment_completed_work layout so callers can reach
 * them without repeated lookups. An instance comes either from inflate, which builds the view tree
 * and then hands it to bind, or from bind called directly on an existing tree. bind resolves each
 * required child by its ID in a fixed order and fails on the first one it cannot find. Once built,
 * the object only exposes the final fields it was given, and rootView and layoutTop refer to the
 * same root ConstraintLayout.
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
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentCompletedWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DetailedInputText completedWorkAddressField;

  @NonNull
  public final DetailedInputText completedWorkDateTimeField;

  @NonNull
  public final DetailedInputText completedWorkIncomeField;

  @NonNull
  public final DetailedInputText completedWorkResponsibilityField;

  @NonNull
  public final DetailedInputText fieldConfirmedHours;

  @NonNull
  public final DetailedInputText fieldWorkHours;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentCompletedWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull DetailedInputText completedWorkAddressField,
      @NonNull DetailedInputText completedWorkDateTimeField,
      @NonNull DetailedInputText completedWorkIncomeField,
      @NonNull DetailedInputText completedWorkResponsibilityField,
      @NonNull DetailedInputText fieldConfirmedHours, @NonNull DetailedInputText fieldWorkHours,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.completedWorkAddressField = completedWorkAddressField;
    this.completedWorkDateTimeField = completedWorkDateTimeField;
    this.completedWorkIncomeField = completedWorkIncomeField;
    this.completedWorkResponsibilityField = completedWorkResponsibilityField;
    this.fieldConfirmedHours = fieldConfirmedHours;
    this.fieldWorkHours = fieldWorkHours;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout parameters from the
    // parent without adding the view yet; attaching, when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.fragment_completed_work, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedWorkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Each step sets id before searching, so after a break id still names the absent view; only
    // the first missing view, in this order, gets reported.
    missingId: {
      id = R.id.completed_work_address_field;
      DetailedInputText completedWorkAddressField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkAddressField == null) {
        break missingId;
      }

      id = R.id.completed_work_date_time_field;
      DetailedInputText completedWorkDateTimeField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkDateTimeField == null) {
        break missingId;
      }

      id = R.id.completed_work_income_field;
      DetailedInputText completedWorkIncomeField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkIncomeField == null) {
        break missingId;
      }

      id = R.id.completed_work_responsibility_field;
      DetailedInputText completedWorkResponsibilityField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkResponsibilityField == null) {
        break missingId;
      }

      id = R.id.field_confirmed_hours;
      DetailedInputText fieldConfirmedHours = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmedHours == null) {
        break missingId;
      }

      id = R.id.field_work_hours;
      DetailedInputText fieldWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkHours == null) {
        break missingId;
      }

      // No lookup here: the top layout is the root itself, so it can never be missing, and a root
      // that is not a ConstraintLayout fails with ClassCastException instead.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      return new FragmentCompletedWorkBinding((ConstraintLayout) rootView,
          completedWorkAddressField, completedWorkDateTimeField, completedWorkIncomeField,
          completedWorkResponsibilityField, fieldConfirmedHours, fieldWorkHours, layoutTop, navbar);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so a missing navbar is reported by its name rather than by an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
