/*
 * Binds the fragment_work_done layout to typed fields: inflate creates the tree, and bind resolves
 * each required child by id in a fixed order, throwing for the first one missing. The root view
 * doubles as layoutTop, so only eight children are actually searched for.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentWorkDoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton buttonFinish;

  @NonNull
  public final Text ifHoursWorkedApprovedText;

  @NonNull
  public final AppCompatImageView image;

  /**
   * Same object as the root view; bind does no lookup for it.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final ActiveButton rateWorkButton;

  @NonNull
  public final Text youWorkedText;

  @NonNull
  public final Text youWorkedTextValue;

  @NonNull
  public final Text yourIncome;

  private FragmentWorkDoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton buttonFinish, @NonNull Text ifHoursWorkedApprovedText,
      @NonNull AppCompatImageView image, @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull ActiveButton rateWorkButton, @NonNull Text youWorkedText,
      @NonNull Text youWorkedTextValue, @NonNull Text yourIncome) {
    this.rootView = rootView;
    this.buttonFinish = buttonFinish;
    this.ifHoursWorkedApprovedText = ifHoursWorkedApprovedText;
    this.image = image;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.rateWorkButton = rateWorkButton;
    this.youWorkedText = youWorkedText;
    this.youWorkedTextValue = youWorkedTextValue;
    this.yourIncome = yourIncome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachment happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkDoneBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.button_finish;
      ActiveButton buttonFinish = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinish == null) {
        break missingId;
      }

      id = R.id.if_hours_worked_approved_text;
      Text ifHoursWorkedApprovedText = ViewBindings.findChildViewById(rootView, id);
      if (ifHoursWorkedApprovedText == null) {
        break missingId;
      }

      id = R.id.image;
      // The found view must be an AppCompatImageView or a subclass, or the assignment's cast
      // throws ClassCastException.
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Casting the root here fails with ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.rate_work_button;
      ActiveButton rateWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (rateWorkButton == null) {
        break missingId;
      }

      id = R.id.you_worked_text;
      Text youWorkedText = ViewBindings.findChildViewById(rootView, id);
      if (youWorkedText == null) {
        break missingId;
      }

      id = R.id.you_worked_text_value;
      Text youWorkedTextValue = ViewBindings.findChildViewById(rootView, id);
      if (youWorkedTextValue == null) {
        break missingId;
      }

      id = R.id.your_income;
      Text yourIncome = ViewBindings.findChildViewById(rootView, id);
      if (yourIncome == null) {
        break missingId;
      }

      return new FragmentWorkDoneBinding((ConstraintLayout) rootView, buttonFinish,
          ifHoursWorkedApprovedText, image, layoutTop, navbar, rateWorkButton, youWorkedText,
          youWorkedTextValue, yourIncome);
    }
    // Example: with button_finish, if_hours_worked_approved_text and image present but navbar
    // absent, the loop breaks with id equal to R.id.navbar, and that resource name ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
