/*
 * Gives typed access to the views of the item_project_layout item under a ConstraintLayout root.
 * These are an attention image, a circular brand image, six Text fields and left and right
 * LinearLayouts; the Text fields cover the project's shift count, address, brand, name, time to
 * close and vacancy type. inflate builds the layout and delegates to bind, which resolves each
 * child by id in alphabetical field order and constructs the binding only after all ten are found.
 * The first absent child stops the search and produces a NullPointerException naming its resource,
 * so later children are never looked up in that case.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.images.CircularImageView;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ItemProjectLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which satisfies ViewBinding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView attentionImage;

  @NonNull
  public final CircularImageView brandImage;

  @NonNull
  public final Text itemProjectActiveShiftsCount;

  @NonNull
  public final Text itemProjectAddressDescription;

  @NonNull
  public final Text itemProjectBrand;

  @NonNull
  public final Text itemProjectName;

  @NonNull
  public final Text itemProjectTimeToClose;

  @NonNull
  public final Text itemProjectVacancyTypeDescription;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final LinearLayout rightLayout;

  private ItemProjectLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attentionImage, @NonNull CircularImageView brandImage,
      @NonNull Text itemProjectActiveShiftsCount, @NonNull Text itemProjectAddressDescription,
      @NonNull Text itemProjectBrand, @NonNull Text itemProjectName,
      @NonNull Text itemProjectTimeToClose, @NonNull Text itemProjectVacancyTypeDescription,
      @NonNull LinearLayout leftLayout, @NonNull LinearLayout rightLayout) {
    this.rootView = rootView;
    this.attentionImage = attentionImage;
    this.brandImage = brandImage;
    this.itemProjectActiveShiftsCount = itemProjectActiveShiftsCount;
    this.itemProjectAddressDescription = itemProjectAddressDescription;
    this.itemProjectBrand = itemProjectBrand;
    this.itemProjectName = itemProjectName;
    this.itemProjectTimeToClose = itemProjectTimeToClose;
    this.itemProjectVacancyTypeDescription = itemProjectVacancyTypeDescription;
    this.leftLayout = leftLayout;
    this.rightLayout = rightLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView separately means the root is added
    // once, and only when attachToParent is true; either way bind receives the same root.
    View root = inflater.inflate(R.layout.item_project_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.attentionImage;
      // findChildViewById returns null for an absent id, and also when rootView has no children to
      // search, so either case ends in the exception below.
      AppCompatImageView attentionImage = ViewBindings.findChildViewById(rootView, id);
      if (attentionImage == null) {
        break missingId;
      }

      id = R.id.brandImage;
      // The type parameter is inferred from the variable. A view with this id but a different
      // class would therefore fail with ClassCastException at assignment, not with the
      // missing-view message.
      CircularImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.item_project_active_shifts_count;
      Text itemProjectActiveShiftsCount = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectActiveShiftsCount == null) {
        break missingId;
      }

      id = R.id.item_project_address_description;
      Text itemProjectAddressDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectAddressDescription == null) {
        break missingId;
      }

      id = R.id.item_project_brand;
      Text itemProjectBrand = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectBrand == null) {
        break missingId;
      }

      id = R.id.item_project_name;
      Text itemProjectName = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectName == null) {
        break missingId;
      }

      id = R.id.item_project_timeToClose;
      Text itemProjectTimeToClose = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectTimeToClose == null) {
        break missingId;
      }

      id = R.id.item_project_vacancy_type_description;
      Text itemProjectVacancyTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemProjectVacancyTypeDescription == null) {
        break missingId;
      }

      id = R.id.left_layout;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // rightLayout is the last check, so reaching the constructor guarantees that every field is
      // non-null, matching the @NonNull annotations.
      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails here, after all the child lookups have succeeded.
      return new ItemProjectLayoutBinding((ConstraintLayout) rootView, attentionImage, brandImage,
          itemProjectActiveShiftsCount, itemProjectAddressDescription, itemProjectBrand,
          itemProjectName, itemProjectTimeToClose, itemProjectVacancyTypeDescription, leftLayout,
          rightLayout);
    }
    // For example, with brandImage absent, id was last set to R.id.brandImage, and getResourceName
    // turns it into the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
