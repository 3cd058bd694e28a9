/*
 * Turns the fragment_project_information layout into an object with one typed, non-null field per
 * view, so callers reach the navbar, the ten SelectField rows, the two Text labels, the
 * requirements RecyclerView and the NestedScrollView without casting. Callers either call inflate,
 * which builds the view tree from the layout resource and hands its root to bind, or call bind
 * directly on a tree they already have. bind looks up every view in a fixed order and throws on
 * the first absent one, so a returned binding never holds a null view. The layoutTop field is not
 * searched for; it is the root ConstraintLayout itself.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.fields.SelectField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text documentRequirementsText;

  @NonNull
  public final Text documentText;

  @NonNull
  public final SelectField fieldAddress;

  @NonNull
  public final SelectField fieldAge;

  @NonNull
  public final SelectField fieldDescription;

  @NonNull
  public final SelectField fieldDirector;

  @NonNull
  public final SelectField fieldGender;

  @NonNull
  public final SelectField fieldPhotoEnd;

  @NonNull
  public final SelectField fieldPhotoStart;

  @NonNull
  public final SelectField fieldPosition;

  @NonNull
  public final SelectField fieldPreScreening;

  @NonNull
  public final SelectField fieldQrCode;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final RecyclerView requirementsList;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there.
   */
  private FragmentProjectInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text documentRequirementsText, @NonNull Text documentText,
      @NonNull SelectField fieldAddress, @NonNull SelectField fieldAge,
      @NonNull SelectField fieldDescription, @NonNull SelectField fieldDirector,
      @NonNull SelectField fieldGender, @NonNull SelectField fieldPhotoEnd,
      @NonNull SelectField fieldPhotoStart, @NonNull SelectField fieldPosition,
      @NonNull SelectField fieldPreScreening, @NonNull SelectField fieldQrCode,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull RecyclerView requirementsList, @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.documentRequirementsText = documentRequirementsText;
    this.documentText = documentText;
    this.fieldAddress = fieldAddress;
    this.fieldAge = fieldAge;
    this.fieldDescription = fieldDescription;
    this.fieldDirector = fieldDirector;
    this.fieldGender = fieldGender;
    this.fieldPhotoEnd = fieldPhotoEnd;
    this.fieldPhotoStart = fieldPhotoStart;
    this.fieldPosition = fieldPosition;
    this.fieldPreScreening = fieldPreScreening;
    this.fieldQrCode = fieldQrCode;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.requirementsList = requirementsList;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root while parent, if given, still
    // supplies the layout params; passing true would return parent instead, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_project_information, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root, not parent, as the view handed to bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectInformationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so at a break id names exactly the view that
    // failed; lookups run in field order, so if both field_age and navbar are absent only
    // field_age is reported.
    missingId: {
      id = R.id.document_requirements_text;
      // findChildViewById searches below rootView and yields null when nothing matches; a match of
      // another class fails this assignment with ClassCastException rather than giving null.
      Text documentRequirementsText = ViewBindings.findChildViewById(rootView, id);
      if (documentRequirementsText == null) {
        break missingId;
      }

      id = R.id.document_text;
      Text documentText = ViewBindings.findChildViewById(rootView, id);
      if (documentText == null) {
        break missingId;
      }

      id = R.id.field_address;
      SelectField fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_age;
      SelectField fieldAge = ViewBindings.findChildViewById(rootView, id);
      if (fieldAge == null) {
        break missingId;
      }

      id = R.id.field_description;
      SelectField fieldDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldDescription == null) {
        break missingId;
      }

      id = R.id.field_director;
      SelectField fieldDirector = ViewBindings.findChildViewById(rootView, id);
      if (fieldDirector == null) {
        break missingId;
      }

      id = R.id.field_gender;
      SelectField fieldGender = ViewBindings.findChildViewById(rootView, id);
      if (fieldGender == null) {
        break missingId;
      }

      id = R.id.field_photo_end;
      SelectField fieldPhotoEnd = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhotoEnd == null) {
        break missingId;
      }

      id = R.id.field_photo_start;
      SelectField fieldPhotoStart = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhotoStart == null) {
        break missingId;
      }

      id = R.id.field_position;
      SelectField fieldPosition = ViewBindings.findChildViewById(rootView, id);
      if (fieldPosition == null) {
        break missingId;
      }

      id = R.id.field_pre_screening;
      SelectField fieldPreScreening = ViewBindings.findChildViewById(rootView, id);
      if (fieldPreScreening == null) {
        break missingId;
      }

      id = R.id.field_qr_code;
      SelectField fieldQrCode = ViewBindings.findChildViewById(rootView, id);
      if (fieldQrCode == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, which throws ClassCastException if the layout's
      // root is not a ConstraintLayout.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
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

      // The rootView and layoutTop arguments receive the same root object.
      return new FragmentProjectInformationBinding((ConstraintLayout) rootView,
          documentRequirementsText, documentText, fieldAddress, fieldAge, fieldDescription,
          fieldDirector, fieldGender, fieldPhotoEnd, fieldPhotoStart, fieldPosition,
          fieldPreScreening, fieldQrCode, layoutTop, navbar, requirementsList, scroll);
    }
    // Example: if scroll is the only absent view, id still equals R.id.scroll here, and
    // getResourceName expands it to a full name of the form package:id/scroll for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout lacking any of these views fails at bind time
    // instead of leaving a null field for later code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
