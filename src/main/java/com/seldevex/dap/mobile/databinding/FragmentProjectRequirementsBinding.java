/*
 * Binds the fragment_project_requirements layout, exposing its two age TextInputFields, three
 * gender CheckFields, pre-screening switch, next button, Text labels, requirements RecyclerView
 * and scroll container as typed non-null fields. inflate builds the tree from the layout resource
 * and passes its root to bind, and bind can also be called on a tree inflated by other means. bind
 * resolves each view by id in a fixed order, and any absent view stops construction with an
 * exception naming it, so an existing binding has every field set. layoutTop is the root itself
 * rather than a searched child, while layoutUnderTop is a separate LinearLayout found by id.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.TextInputField;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.fields.CheckField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.switches.LegacySwitcher;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectRequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputField ageFromField;

  @NonNull
  public final Text ageText;

  @NonNull
  public final TextInputField ageToField;

  @NonNull
  public final ActiveBlurButton buttonNext;

  @NonNull
  public final Text daysOfWeekText;

  @NonNull
  public final Text documentRequirementsText;

  @NonNull
  public final CheckField femaleGenderField;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUnderTop;

  @NonNull
  public final CheckField maleGenderField;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final CheckField notMatterGenderField;

  @NonNull
  public final RecyclerView requirementsList;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LegacySwitcher switchPreScreening;

  /**
   * Private, so instances come only from bind after all sixteen views were found.
   */
  private FragmentProjectRequirementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputField ageFromField, @NonNull Text ageText,
      @NonNull TextInputField ageToField, @NonNull ActiveBlurButton buttonNext,
      @NonNull Text daysOfWeekText, @NonNull Text documentRequirementsText,
      @NonNull CheckField femaleGenderField, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout layoutUnderTop, @NonNull CheckField maleGenderField,
      @NonNull Navbar navbar, @NonNull CheckField notMatterGenderField,
      @NonNull RecyclerView requirementsList, @NonNull NestedScrollView scroll,
      @NonNull LegacySwitcher switchPreScreening) {
    this.rootView = rootView;
    this.ageFromField = ageFromField;
    this.ageText = ageText;
    this.ageToField = ageToField;
    this.buttonNext = buttonNext;
    this.daysOfWeekText = daysOfWeekText;
    this.documentRequirementsText = documentRequirementsText;
    this.femaleGenderField = femaleGenderField;
    this.layoutTop = layoutTop;
    this.layoutUnderTop = layoutUnderTop;
    this.maleGenderField = maleGenderField;
    this.navbar = navbar;
    this.notMatterGenderField = notMatterGenderField;
    this.requirementsList = requirementsList;
    this.scroll = scroll;
    this.switchPreScreening = switchPreScreening;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectRequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root; parent, when non-null, is only
    // used for layout params.
    View root = inflater.inflate(R.layout.fragment_project_requirements, parent, false);
    if (attachToParent) {
      // Attaching after inflation means the view given to bind is still the layout root rather
      // than the parent.
      parent.addView(root);
    }
    // inflate either returns a fully bound object or lets bind's exception propagate.
    return bind(root);
  }

  @NonNull
  public static FragmentProjectRequirementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is overwritten before every lookup, so when a lookup breaks out of this block it holds
    // the id of the view that was not found.
    missingId: {
      id = R.id.age_from_field;
      // A null here means no descendant of rootView has this id; a view of a different class would
      // instead throw ClassCastException on assignment.
      TextInputField ageFromField = ViewBindings.findChildViewById(rootView, id);
      if (ageFromField == null) {
        break missingId;
      }

      id = R.id.age_text;
      Text ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.age_to_field;
      TextInputField ageToField = ViewBindings.findChildViewById(rootView, id);
      if (ageToField == null) {
        break missingId;
      }

      id = R.id.button_next;
      ActiveBlurButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.days_of_week_text;
      Text daysOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekText == null) {
        break missingId;
      }

      id = R.id.document_requirements_text;
      Text documentRequirementsText = ViewBindings.findChildViewById(rootView, id);
      if (documentRequirementsText == null) {
        break missingId;
      }

      id = R.id.female_gender_field;
      CheckField femaleGenderField = ViewBindings.findChildViewById(rootView, id);
      if (femaleGenderField == null) {
        break missingId;
      }

      // Not looked up by id: the root is cast to ConstraintLayout, which throws ClassCastException
      // if the layout root has another type.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      // Unlike layoutTop, this inner layout is a real child and must carry the layout_under_top
      // id.
      id = R.id.layout_under_top;
      LinearLayout layoutUnderTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderTop == null) {
        break missingId;
      }

      id = R.id.male_gender_field;
      CheckField maleGenderField = ViewBindings.findChildViewById(rootView, id);
      if (maleGenderField == null) {
        break missingId;
      }

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.not_matter_gender_field;
      CheckField notMatterGenderField = ViewBindings.findChildViewById(rootView, id);
      if (notMatterGenderField == null) {
        break missingId;
      }

      id = R.id.requirements_list;
      RecyclerView requirementsList = ViewBindings.findChildViewById(rootView, id);
      if (requirementsList == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.switch_pre_screening;
      LegacySwitcher switchPreScreening = ViewBindings.findChildViewById(rootView, id);
      if (switchPreScreening == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; same-typed neighbours such as
      // maleGenderField and notMatterGenderField, or ageFromField and ageToField, would still
      // compile if swapped but bind the wrong views.
      return new FragmentProjectRequirementsBinding((ConstraintLayout) rootView, ageFromField,
          ageText, ageToField, buttonNext, daysOfWeekText, documentRequirementsText,
          femaleGenderField, layoutTop, layoutUnderTop, maleGenderField, navbar, notMatterGenderField,
          requirementsList, scroll, switchPreScreening);
    }
    // Example: if only male_gender_field is absent, the break comes after female_gender_field and
    // layoutUnderTop succeeded, and id here is R.id.male_gender_field, expanded to its full
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's resource name makes the absent view identifiable in
    // the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
