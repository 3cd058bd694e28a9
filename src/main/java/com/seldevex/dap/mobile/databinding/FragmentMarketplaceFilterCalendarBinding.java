/*
 * Binds the fragment_marketplace_filter_calendar layout, holding a select button, a calendar
 * picker and a navbar, to typed fields on a ConstraintLayout root. inflate builds the tree from
 * that layout and delegates to bind. bind finds each child by ID, uses the root itself as
 * layoutTop, and throws with the first missing view's name, so a returned binding has every field
 * set.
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.calendarView.CalendarPickerView;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentMarketplaceFilterCalendarBinding implements ViewBinding {
  /**
   * Shared with layoutTop; both hold the root passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton buttonSelect;

  @NonNull
  public final CalendarPickerView calendarView;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  private FragmentMarketplaceFilterCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton buttonSelect, @NonNull CalendarPickerView calendarView,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.buttonSelect = buttonSelect;
    this.calendarView = calendarView;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketplaceFilterCalendarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks to attach, because adding the view is handled
    // in the next step.
    View root = inflater.inflate(R.layout.fragment_marketplace_filter_calendar, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketplaceFilterCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Each lookup writes its ID into id first, which is how the error path knows which view was
    // missing.
    missingId: {
      id = R.id.buttonSelect;
      ActiveButton buttonSelect = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelect == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarPickerView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // Not looked up, so layoutTop is never the view reported as missing.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      return new FragmentMarketplaceFilterCalendarBinding((ConstraintLayout) rootView, buttonSelect,
          calendarView, layoutTop, navbar);
    }
    // Only a break reaches this point, with id set to the ID of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
