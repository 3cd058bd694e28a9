/*
 * Binds the confirmation screen shown after a vacancy is accepted, built from
 * fragment_work_accept. inflate creates the tree and hands the root to bind. bind resolves two
 * buttons, several text views and a salary row by ID, then stores them in final fields. The root
 * is a ConstraintLayout, returned by getRoot and also exposed as layoutTop. Binding fails as a
 * whole with an exception if any required view is absent.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Groups the confirmation screen's widgets under one object so callers can set texts and click
 * handlers without searching the tree.
 */
public final class FragmentWorkAcceptBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind, which is also stored in layoutTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveButton buttonAddToCalendar;

  @NonNull
  public final ActiveButton buttonOk;

  /**
   * Identical to rootView; bind fills it by casting the root, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Text textAcceptedVacancy;

  @NonNull
  public final Text textAcceptedVacancyClientAndPosition;

  @NonNull
  public final Text textAcceptedVacancyDateTime;

  @NonNull
  public final Text textAcceptedVacancySalaryCost;

  @NonNull
  public final Text textAcceptedVacancySalaryInHour;

  /**
   * Typed as LinearLayout, so bind fails with ClassCastException if the view with this ID has
   * another type.
   */
  @NonNull
  public final LinearLayout textAcceptedVacancySalaryLayout;

  @NonNull
  public final Text textAcceptedVacancySalaryRub;

  @NonNull
  public final Text textInfo;

  private FragmentWorkAcceptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton buttonAddToCalendar, @NonNull ActiveButton buttonOk,
      @NonNull ConstraintLayout layoutTop, @NonNull Text textAcceptedVacancy,
      @NonNull Text textAcceptedVacancyClientAndPosition, @NonNull Text textAcceptedVacancyDateTime,
      @NonNull Text textAcceptedVacancySalaryCost, @NonNull Text textAcceptedVacancySalaryInHour,
      @NonNull LinearLayout textAcceptedVacancySalaryLayout,
      @NonNull Text textAcceptedVacancySalaryRub, @NonNull Text textInfo) {
    this.rootView = rootView;
    this.buttonAddToCalendar = buttonAddToCalendar;
    this.buttonOk = buttonOk;
    this.layoutTop = layoutTop;
    this.textAcceptedVacancy = textAcceptedVacancy;
    this.textAcceptedVacancyClientAndPosition = textAcceptedVacancyClientAndPosition;
    this.textAcceptedVacancyDateTime = textAcceptedVacancyDateTime;
    this.textAcceptedVacancySalaryCost = textAcceptedVacancySalaryCost;
    this.textAcceptedVacancySalaryInHour = textAcceptedVacancySalaryInHour;
    this.textAcceptedVacancySalaryLayout = textAcceptedVacancySalaryLayout;
    this.textAcceptedVacancySalaryRub = textAcceptedVacancySalaryRub;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static FragmentWorkAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // the view bind expects; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_work_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order, keeping the current ID in id so a failure can
   * name it. Returns a full binding or throws.
   */
  @NonNull
  public static FragmentWorkAcceptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As in each step below, id is set before the lookup, so a break leaves id pointing at the
      // view that failed.
      id = R.id.button_add_to_calendar;
      ActiveButton buttonAddToCalendar = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddToCalendar == null) {
        break missingId;
      }

      id = R.id.button_ok;
      ActiveButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById checks only
      // descendants. A root that is not a ConstraintLayout throws ClassCastException.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.text_accepted_vacancy;
      Text textAcceptedVacancy = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancy == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_client_and_position;
      Text textAcceptedVacancyClientAndPosition = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancyClientAndPosition == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_date_time;
      Text textAcceptedVacancyDateTime = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancyDateTime == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_salary_cost;
      Text textAcceptedVacancySalaryCost = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancySalaryCost == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_salary_in_hour;
      Text textAcceptedVacancySalaryInHour = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancySalaryInHour == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_salary_layout;
      // The generic lookup adapts to the declared LinearLayout type, so a mismatched view type
      // surfaces here as ClassCastException rather than as null.
      LinearLayout textAcceptedVacancySalaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancySalaryLayout == null) {
        break missingId;
      }

      id = R.id.text_accepted_vacancy_salary_rub;
      Text textAcceptedVacancySalaryRub = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptedVacancySalaryRub == null) {
        break missingId;
      }

      id = R.id.text_info;
      Text textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      // Reached only after all eight child lookups succeed; rootView is cast a second time for the
      // root parameter.
      return new FragmentWorkAcceptBinding((ConstraintLayout) rootView, buttonAddToCalendar,
          buttonOk, layoutTop, textAcceptedVacancy, textAcceptedVacancyClientAndPosition,
          textAcceptedVacancyDateTime, textAcceptedVacancySalaryCost, textAcceptedVacancySalaryInHour,
          textAcceptedVacancySalaryLayout, textAcceptedVacancySalaryRub, textInfo);
    }
    // Example: a layout lacking button_ok throws "Missing required view with ID:
    // com.seldevex.dap.mobile:id/button_ok".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so fixing one ID can reveal another
    // missing one on the next run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
