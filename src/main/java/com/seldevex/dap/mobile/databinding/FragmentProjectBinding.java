/*
 * Holds typed references to the views of the fragment_project layout, so callers reach each
 * control through a field instead of searching the tree each time. inflate builds the view tree
 * from the layout and passes its root to bind. bind checks for every required child by ID, in a
 * fixed order, and throws at the first one it cannot find. If all are found, it passes them to the
 * private constructor. The result is immutable: every field is final and set once. layoutTop is
 * not searched for; it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.fields.SelectField;
import com.seldevex.dap.mobile.uikit.images.CircularImageView;
import com.seldevex.dap.mobile.uikit.inputs.mask.TextInputField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.switches.LegacySwitcher;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind stores the same object in layoutTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView brandImage;

  @NonNull
  public final Text brandName;

  @NonNull
  public final ActiveBlurButton buttonCreateProject;

  @NonNull
  public final SelectField fieldAddress;

  @NonNull
  public final SelectField fieldBrand;

  @NonNull
  public final SelectField fieldDescription;

  @NonNull
  public final SelectField fieldDirector;

  @NonNull
  public final SelectField fieldPhotoEnd;

  @NonNull
  public final SelectField fieldPhotoStart;

  @NonNull
  public final SelectField fieldPosition;

  @NonNull
  public final TextInputField fieldProjectName;

  @NonNull
  public final TextInputField fieldShopNumber;

  @NonNull
  public final Text howQrWork;

  /**
   * Filled with the root cast to ConstraintLayout rather than with a child, so changes made
   * through this field affect the whole screen root.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final LinearLayout layoutUnderTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final LegacySwitcher switchQrCode;

  @NonNull
  public final Text timeAcceptField;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself checks nothing.
   */
  private FragmentProjectBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView brandImage, @NonNull Text brandName,
      @NonNull ActiveBlurButton buttonCreateProject, @NonNull SelectField fieldAddress,
      @NonNull SelectField fieldBrand, @NonNull SelectField fieldDescription,
      @NonNull SelectField fieldDirector, @NonNull SelectField fieldPhotoEnd,
      @NonNull SelectField fieldPhotoStart, @NonNull SelectField fieldPosition,
      @NonNull TextInputField fieldProjectName, @NonNull TextInputField fieldShopNumber,
      @NonNull Text howQrWork, @NonNull ConstraintLayout layoutTop,
      @NonNull LinearLayout layoutUnderTop, @NonNull Navbar navbar,
      @NonNull NestedScrollView scroll, @NonNull LegacySwitcher switchQrCode,
      @NonNull Text timeAcceptField) {
    this.rootView = rootView;
    this.brandImage = brandImage;
    this.brandName = brandName;
    this.buttonCreateProject = buttonCreateProject;
    this.fieldAddress = fieldAddress;
    this.fieldBrand = fieldBrand;
    this.fieldDescription = fieldDescription;
    this.fieldDirector = fieldDirector;
    this.fieldPhotoEnd = fieldPhotoEnd;
    this.fieldPhotoStart = fieldPhotoStart;
    this.fieldPosition = fieldPosition;
    this.fieldProjectName = fieldProjectName;
    this.fieldShopNumber = fieldShopNumber;
    this.howQrWork = howQrWork;
    this.layoutTop = layoutTop;
    this.layoutUnderTop = layoutUnderTop;
    this.navbar = navbar;
    this.scroll = scroll;
    this.switchQrCode = switchQrCode;
    this.timeAcceptField = timeAcceptField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing parent with attachToParent fixed to false lets LayoutInflater build layout params from
   * parent without adding the view. Inflating with true would return parent instead of the
   * layout's own root, and bind needs the layout's root.
   */
  @NonNull
  public static FragmentProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project, parent, false);
    // parent is dereferenced only on this branch, so a null parent is accepted only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores its ID in id before searching rootView's descendants, and a null result
   * breaks out of the labeled block with id still naming that view. Only the first absent view is
   * reported. For example, if brandImage exists but brandName does not, the message is "Missing
   * required view with ID: " plus the resource name of R.id.brandName, in package:id/brandName
   * form.
   */
  @NonNull
  public static FragmentProjectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandImage;
      // The lookup result is generic, so a view found under this ID but of another class fails
      // here with ClassCastException, not with the missing-view exception.
      CircularImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.brandName;
      Text brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.button_create_project;
      ActiveBlurButton buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      id = R.id.field_address;
      SelectField fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_brand;
      SelectField fieldBrand = ViewBindings.findChildViewById(rootView, id);
      if (fieldBrand == null) {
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

      id = R.id.field_project_name;
      TextInputField fieldProjectName = ViewBindings.findChildViewById(rootView, id);
      if (fieldProjectName == null) {
        break missingId;
      }

      id = R.id.field_shop_number;
      TextInputField fieldShopNumber = ViewBindings.findChildViewById(rootView, id);
      if (fieldShopNumber == null) {
        break missingId;
      }

      id = R.id.how_qr_work;
      Text howQrWork = ViewBindings.findChildViewById(rootView, id);
      if (howQrWork == null) {
        break missingId;
      }

      // No lookup for this field: a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view exception.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.layout_under_top;
      LinearLayout layoutUnderTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnderTop == null) {
        break missingId;
      }

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.switch_qr_code;
      LegacySwitcher switchQrCode = ViewBindings.findChildViewById(rootView, id);
      if (switchQrCode == null) {
        break missingId;
      }

      id = R.id.time_accept_field;
      Text timeAcceptField = ViewBindings.findChildViewById(rootView, id);
      if (timeAcceptField == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups returned non-null. The root is cast a second time,
      // so rootView and layoutTop end up holding the same object.
      return new FragmentProjectBinding((ConstraintLayout) rootView, brandImage, brandName,
          buttonCreateProject, fieldAddress, fieldBrand, fieldDescription, fieldDirector,
          fieldPhotoEnd, fieldPhotoStart, fieldPosition, fieldProjectName, fieldShopNumber,
          howQrWork, layoutTop, layoutUnderTop, navbar, scroll, switchQrCode, timeAcceptField);
    }
    // Converts the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so handlers that catch only other types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
