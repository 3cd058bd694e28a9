/*
 * Wraps the inflated fragment_task_card layout in an object whose final fields point at the root
 * ConstraintLayout and at each named child view, so callers can reach them without repeated
 * lookups. inflate builds the view tree from the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks up every child by its resource ID in a fixed order and
 * builds an instance only once all of them are found. The first missing view stops the search and
 * raises a NullPointerException naming that ID. Instances hold no other state, and the fields
 * never change after construction.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.fields.SelectField;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.buttons.BorderButton;
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton;
import com.seldevex.dap.mobile.uikit.fields.BrandField;
import com.seldevex.dap.mobile.uikit.fields.CopyField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Implements ViewBinding so code that handles any binding can ask for the root through getRoot,
 * while the public fields give direct access to each child view.
 */
public final class FragmentTaskCardBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, already cast to ConstraintLayout, and is exposed only through
   * getRoot; callers display or attach the whole tree through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The fields are public and final, so callers read them directly but can never point them at a
   * different view after construction.
   */
  @NonNull
  public final ActiveButton abortWorkButton;

  /**
   * This is a ConstraintLayout helper rather than visible content, yet bind still requires it, so
   * a layout without it fails like any other missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Text buttonDescription;

  @NonNull
  public final Text buttonInfo;

  @NonNull
  public final ActiveButton buttonSupport;

  @NonNull
  public final BorderlessButton cancelWorkButton;

  @NonNull
  public final Text canceledBadge;

  @NonNull
  public final Text canceledConfirmCountText;

  @NonNull
  public final Text canceledConfirmCountTitle;

  @NonNull
  public final Text canceledConfirmText;

  @NonNull
  public final Text canceledConfirmTitle;

  @NonNull
  public final Text canceledCount;

  @NonNull
  public final Text canceledCountText;

  @NonNull
  public final Text canceledSum;

  @NonNull
  public final Text canceledSumText;

  @NonNull
  public final Text canceledTime;

  @NonNull
  public final Text canceledTimeText;

  @NonNull
  public final Text canceledWithdrawText;

  @NonNull
  public final Text canceledWithdrawTitle;

  @NonNull
  public final BorderButton details;

  @NonNull
  public final AppCompatCheckBox favoriteCheckbox;

  @NonNull
  public final SelectField fieldAddress;

  @NonNull
  public final BrandField fieldBrand;

  /**
   * Only the FrameLayout container is typed here, so anything placed inside it has to be reached
   * through this view rather than through a field of its own.
   */
  @NonNull
  public final FrameLayout fieldProjectDescription;

  @NonNull
  public final ActiveButton finishWorkButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ActiveButton jobCalculatorButton;

  @NonNull
  public final ActiveButton jobPriceButton;

  @NonNull
  public final ActiveButton jobPriceCalculatorButton;

  @NonNull
  public final ActiveButton jobPriceCoefficientButton;

  /**
   * Typed as a Space, not as a button class, despite its name; a Space takes up room in the layout
   * but draws nothing and has no click handling of its own.
   */
  @NonNull
  public final Space jobPriceSpaceButton;

  @NonNull
  public final Text jobPriceText;

  @NonNull
  public final Space jobSpaceButton;

  @NonNull
  public final LinearLayout layoutCanceled;

  @NonNull
  public final LinearLayout layoutCanceledInfo;

  @NonNull
  public final LinearLayout layoutCanceledTime;

  @NonNull
  public final LinearLayout layoutJobPrice;

  @NonNull
  public final LinearLayout layoutJobPriceCompleted;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final Navbar navbar;

  /**
   * The scroll container is handed over as is; which of the other views sit inside it is decided
   * by the layout, not by this class.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout nestedTopOne;

  @NonNull
  public final LinearLayout nestedTopTwo;

  @NonNull
  public final BorderlessButton overbookingButton;

  @NonNull
  public final ActiveBlurButton readyButton;

  @NonNull
  public final ActiveBlurButton readyRateButton;

  /**
   * The list comes back without an adapter set here, so the caller has to attach one before any
   * items appear.
   */
  @NonNull
  public final RecyclerView requestsList;

  @NonNull
  public final Text requestsTitle;

  @NonNull
  public final ActiveButton startWorkButton;

  @NonNull
  public final CopyField taskIdField;

  @NonNull
  public final ActiveBlurButton tasksButton;

  @NonNull
  public final Text time;

  @NonNull
  public final Text timeDescription;

  /**
   * Private so that bind is the only way to create an instance; every argument has passed a null
   * check there, which is what backs the NonNull annotations on the fields. The parameter order
   * must match the argument list in bind exactly, because many parameters share a type such as
   * Text or ActiveButton and a swap would still compile but wire fields to the wrong views.
   */
  private FragmentTaskCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveButton abortWorkButton, @NonNull Barrier barrier,
      @NonNull Text buttonDescription, @NonNull Text buttonInfo,
      @NonNull ActiveButton buttonSupport, @NonNull BorderlessButton cancelWorkButton,
      @NonNull Text canceledBadge, @NonNull Text canceledConfirmCountText,
      @NonNull Text canceledConfirmCountTitle, @NonNull Text canceledConfirmText,
      @NonNull Text canceledConfirmTitle, @NonNull Text canceledCount,
      @NonNull Text canceledCountText, @NonNull Text canceledSum, @NonNull Text canceledSumText,
      @NonNull Text canceledTime, @NonNull Text canceledTimeText, @NonNull Text canceledWithdrawText,
      @NonNull Text canceledWithdrawTitle, @NonNull BorderButton details,
      @NonNull AppCompatCheckBox favoriteCheckbox, @NonNull SelectField fieldAddress,
      @NonNull BrandField fieldBrand, @NonNull FrameLayout fieldProjectDescription,
      @NonNull ActiveButton finishWorkButton, @NonNull FrameLayout frameLayout,
      @NonNull ActiveButton jobCalculatorButton, @NonNull ActiveButton jobPriceButton,
      @NonNull ActiveButton jobPriceCalculatorButton,
      @NonNull ActiveButton jobPriceCoefficientButton, @NonNull Space jobPriceSpaceButton,
      @NonNull Text jobPriceText, @NonNull Space jobSpaceButton,
      @NonNull LinearLayout layoutCanceled, @NonNull LinearLayout layoutCanceledInfo,
      @NonNull LinearLayout layoutCanceledTime, @NonNull LinearLayout layoutJobPrice,
      @NonNull LinearLayout layoutJobPriceCompleted, @NonNull LinearLayout layoutMain,
      @NonNull Navbar navbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout nestedTopOne, @NonNull LinearLayout nestedTopTwo,
      @NonNull BorderlessButton overbookingButton, @NonNull ActiveBlurButton readyButton,
      @NonNull ActiveBlurButton readyRateButton, @NonNull RecyclerView requestsList,
      @NonNull Text requestsTitle, @NonNull ActiveButton startWorkButton,
      @NonNull CopyField taskIdField, @NonNull ActiveBlurButton tasksButton, @NonNull Text time,
      @NonNull Text timeDescription) {
    // Plain assignments with no copying or checks: each field refers to the very view object in
    // the tree, so changes made through a field show on screen.
    this.rootView = rootView;
    this.abortWorkButton = abortWorkButton;
    this.barrier = barrier;
    this.buttonDescription = buttonDescription;
    this.buttonInfo = buttonInfo;
    this.buttonSupport = buttonSupport;
    this.cancelWorkButton = cancelWorkButton;
    this.canceledBadge = canceledBadge;
    this.canceledConfirmCountText = canceledConfirmCountText;
    this.canceledConfirmCountTitle = canceledConfirmCountTitle;
    this.canceledConfirmText = canceledConfirmText;
    this.canceledConfirmTitle = canceledConfirmTitle;
    this.canceledCount = canceledCount;
    this.canceledCountText = canceledCountText;
    this.canceledSum = canceledSum;
    this.canceledSumText = canceledSumText;
    this.canceledTime = canceledTime;
    this.canceledTimeText = canceledTimeText;
    this.canceledWithdrawText = canceledWithdrawText;
    this.canceledWithdrawTitle = canceledWithdrawTitle;
    this.details = details;
    this.favoriteCheckbox = favoriteCheckbox;
    this.fieldAddress = fieldAddress;
    this.fieldBrand = fieldBrand;
    this.fieldProjectDescription = fieldProjectDescription;
    this.finishWorkButton = finishWorkButton;
    this.frameLayout = frameLayout;
    this.jobCalculatorButton = jobCalculatorButton;
    this.jobPriceButton = jobPriceButton;
    this.jobPriceCalculatorButton = jobPriceCalculatorButton;
    this.jobPriceCoefficientButton = jobPriceCoefficientButton;
    this.jobPriceSpaceButton = jobPriceSpaceButton;
    this.jobPriceText = jobPriceText;
    this.jobSpaceButton = jobSpaceButton;
    this.layoutCanceled = layoutCanceled;
    this.layoutCanceledInfo = layoutCanceledInfo;
    this.layoutCanceledTime = layoutCanceledTime;
    this.layoutJobPrice = layoutJobPrice;
    this.layoutJobPriceCompleted = layoutJobPriceCompleted;
    this.layoutMain = layoutMain;
    this.navbar = navbar;
    this.nestedScrollView = nestedScrollView;
    this.nestedTopOne = nestedTopOne;
    this.nestedTopTwo = nestedTopTwo;
    this.overbookingButton = overbookingButton;
    this.readyButton = readyButton;
    this.readyRateButton = readyRateButton;
    this.requestsList = requestsList;
    this.requestsTitle = requestsTitle;
    this.startWorkButton = startWorkButton;
    this.taskIdField = taskIdField;
    this.tasksButton = tasksButton;
    this.time = time;
    this.timeDescription = timeDescription;
  }

  /**
   * Returns the same root on every call, with the type narrowed from View to ConstraintLayout so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when a parent is given and leaves adding to the explicit
   * addView below. When attachToParent is true the parent must be non-null, because addView is
   * called on it directly. For example, inflate(inflater, container, false) returns a binding
   * whose root is sized for container but not yet added to it.
   */
  @NonNull
  public static FragmentTaskCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false still lets the inflater create layout parameters of the
    // parent's kind for the root, without adding it yet.
    View root = inflater.inflate(R.layout.fragment_task_card, parent, false);
    // Adding here, rather than through attachToRoot, keeps root pointing at the layout's own root;
    // with attachToRoot true, inflate would return the parent instead and bind would search the
    // wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required view is missing, the exception comes from bind, after the root may already
    // have been added to the parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree. Children are found by ID in a fixed order, and on the first
   * null the labeled block is left and control falls through to the throw, so a partly filled
   * binding is never returned. The root itself must be a ConstraintLayout; that is checked only by
   * the cast in the final constructor call, after all lookups have succeeded.
   */
  @NonNull
  public static FragmentTaskCardBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed and can be turned into a name for the message.
    int id;
    // A labeled block used as the single exit for every failure: break missingId skips the return
    // and lands on the error path below.
    missingId: {
      // Setting id before each lookup is what makes the error name exact; if a lookup were moved
      // without its assignment, a failure would report the previous view's ID.
      id = R.id.abortWorkButton;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries the ID. The result is assigned to the declared type without a check, so a view of
      // another class under this ID fails with ClassCastException rather than the missing-view
      // error.
      ActiveButton abortWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (abortWorkButton == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // Resource IDs mix snake_case and camelCase names, while every field name is camelCase; this
      // field is found under button_description.
      id = R.id.button_description;
      Text buttonDescription = ViewBindings.findChildViewById(rootView, id);
      if (buttonDescription == null) {
        break missingId;
      }

      id = R.id.button_info;
      Text buttonInfo = ViewBindings.findChildViewById(rootView, id);
      if (buttonInfo == null) {
        break missingId;
      }

      id = R.id.button_support;
      ActiveButton buttonSupport = ViewBindings.findChildViewById(rootView, id);
      if (buttonSupport == null) {
        break missingId;
      }

      id = R.id.cancelWorkButton;
      BorderlessButton cancelWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelWorkButton == null) {
        break missingId;
      }

      id = R.id.canceledBadge;
      Text canceledBadge = ViewBindings.findChildViewById(rootView, id);
      if (canceledBadge == null) {
        break missingId;
      }

      id = R.id.canceledConfirmCountText;
      Text canceledConfirmCountText = ViewBindings.findChildViewById(rootView, id);
      if (canceledConfirmCountText == null) {
        break missingId;
      }

      id = R.id.canceledConfirmCountTitle;
      Text canceledConfirmCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (canceledConfirmCountTitle == null) {
        break missingId;
      }

      id = R.id.canceledConfirmText;
      Text canceledConfirmText = ViewBindings.findChildViewById(rootView, id);
      if (canceledConfirmText == null) {
        break missingId;
      }

      id = R.id.canceledConfirmTitle;
      Text canceledConfirmTitle = ViewBindings.findChildViewById(rootView, id);
      if (canceledConfirmTitle == null) {
        break missingId;
      }

      id = R.id.canceledCount;
      Text canceledCount = ViewBindings.findChildViewById(rootView, id);
      if (canceledCount == null) {
        break missingId;
      }

      id = R.id.canceledCountText;
      Text canceledCountText = ViewBindings.findChildViewById(rootView, id);
      if (canceledCountText == null) {
        break missingId;
      }

      id = R.id.canceledSum;
      Text canceledSum = ViewBindings.findChildViewById(rootView, id);
      if (canceledSum == null) {
        break missingId;
      }

      id = R.id.canceledSumText;
      Text canceledSumText = ViewBindings.findChildViewById(rootView, id);
      if (canceledSumText == null) {
        break missingId;
      }

      id = R.id.canceledTime;
      Text canceledTime = ViewBindings.findChildViewById(rootView, id);
      if (canceledTime == null) {
        break missingId;
      }

      id = R.id.canceledTimeText;
      Text canceledTimeText = ViewBindings.findChildViewById(rootView, id);
      if (canceledTimeText == null) {
        break missingId;
      }

      id = R.id.canceledWithdrawText;
      Text canceledWithdrawText = ViewBindings.findChildViewById(rootView, id);
      if (canceledWithdrawText == null) {
        break missingId;
      }

      id = R.id.canceledWithdrawTitle;
      Text canceledWithdrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (canceledWithdrawTitle == null) {
        break missingId;
      }

      id = R.id.details;
      BorderButton details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.favoriteCheckbox;
      AppCompatCheckBox favoriteCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (favoriteCheckbox == null) {
        break missingId;
      }

      id = R.id.field_address;
      SelectField fieldAddress = ViewBindings.findChildViewById(rootView, id);
      if (fieldAddress == null) {
        break missingId;
      }

      id = R.id.field_brand;
      BrandField fieldBrand = ViewBindings.findChildViewById(rootView, id);
      if (fieldBrand == null) {
        break missingId;
      }

      id = R.id.field_project_description;
      FrameLayout fieldProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (fieldProjectDescription == null) {
        break missingId;
      }

      id = R.id.finishWorkButton;
      ActiveButton finishWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (finishWorkButton == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.jobCalculatorButton;
      ActiveButton jobCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (jobCalculatorButton == null) {
        break missingId;
      }

      id = R.id.jobPriceButton;
      ActiveButton jobPriceButton = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceButton == null) {
        break missingId;
      }

      id = R.id.jobPriceCalculatorButton;
      ActiveButton jobPriceCalculatorButton = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceCalculatorButton == null) {
        break missingId;
      }

      id = R.id.jobPriceCoefficientButton;
      ActiveButton jobPriceCoefficientButton = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceCoefficientButton == null) {
        break missingId;
      }

      // Space views are required like every other view, so removing one from the layout makes bind
      // throw even though it shows nothing.
      id = R.id.jobPriceSpaceButton;
      Space jobPriceSpaceButton = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceSpaceButton == null) {
        break missingId;
      }

      id = R.id.jobPriceText;
      Text jobPriceText = ViewBindings.findChildViewById(rootView, id);
      if (jobPriceText == null) {
        break missingId;
      }

      id = R.id.jobSpaceButton;
      Space jobSpaceButton = ViewBindings.findChildViewById(rootView, id);
      if (jobSpaceButton == null) {
        break missingId;
      }

      id = R.id.layoutCanceled;
      LinearLayout layoutCanceled = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanceled == null) {
        break missingId;
      }

      id = R.id.layoutCanceledInfo;
      LinearLayout layoutCanceledInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanceledInfo == null) {
        break missingId;
      }

      id = R.id.layoutCanceledTime;
      LinearLayout layoutCanceledTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutCanceledTime == null) {
        break missingId;
      }

      id = R.id.layoutJobPrice;
      LinearLayout layoutJobPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobPrice == null) {
        break missingId;
      }

      id = R.id.layoutJobPriceCompleted;
      LinearLayout layoutJobPriceCompleted = ViewBindings.findChildViewById(rootView, id);
      if (layoutJobPriceCompleted == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.nested_top_one;
      LinearLayout nestedTopOne = ViewBindings.findChildViewById(rootView, id);
      if (nestedTopOne == null) {
        break missingId;
      }

      id = R.id.nested_top_two;
      LinearLayout nestedTopTwo = ViewBindings.findChildViewById(rootView, id);
      if (nestedTopTwo == null) {
        break missingId;
      }

      id = R.id.overbookingButton;
      BorderlessButton overbookingButton = ViewBindings.findChildViewById(rootView, id);
      if (overbookingButton == null) {
        break missingId;
      }

      id = R.id.readyButton;
      ActiveBlurButton readyButton = ViewBindings.findChildViewById(rootView, id);
      if (readyButton == null) {
        break missingId;
      }

      id = R.id.readyRateButton;
      ActiveBlurButton readyRateButton = ViewBindings.findChildViewById(rootView, id);
      if (readyRateButton == null) {
        break missingId;
      }

      // Another snake_case resource ID mapped to a camelCase field, requests_list to requestsList.
      id = R.id.requests_list;
      RecyclerView requestsList = ViewBindings.findChildViewById(rootView, id);
      if (requestsList == null) {
        break missingId;
      }

      id = R.id.requestsTitle;
      Text requestsTitle = ViewBindings.findChildViewById(rootView, id);
      if (requestsTitle == null) {
        break missingId;
      }

      id = R.id.startWorkButton;
      ActiveButton startWorkButton = ViewBindings.findChildViewById(rootView, id);
      if (startWorkButton == null) {
        break missingId;
      }

      id = R.id.taskIdField;
      CopyField taskIdField = ViewBindings.findChildViewById(rootView, id);
      if (taskIdField == null) {
        break missingId;
      }

      id = R.id.tasksButton;
      ActiveBlurButton tasksButton = ViewBindings.findChildViewById(rootView, id);
      if (tasksButton == null) {
        break missingId;
      }

      id = R.id.time;
      Text time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // This is the last lookup. If both this view and an earlier one are missing, the message
      // names only the earlier one, because the first break ends the search.
      id = R.id.time_description;
      Text timeDescription = ViewBindings.findChildViewById(rootView, id);
      if (timeDescription == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the arguments follow the constructor's
      // parameter order, and this cast is the only place where the root's type is checked.
      return new FragmentTaskCardBinding((ConstraintLayout) rootView, abortWorkButton, barrier,
          buttonDescription, buttonInfo, buttonSupport, cancelWorkButton, canceledBadge,
          canceledConfirmCountText, canceledConfirmCountTitle, canceledConfirmText,
          canceledConfirmTitle, canceledCount, canceledCountText, canceledSum, canceledSumText,
          canceledTime, canceledTimeText, canceledWithdrawText, canceledWithdrawTitle, details,
          favoriteCheckbox, fieldAddress, fieldBrand, fieldProjectDescription, finishWorkButton,
          frameLayout, jobCalculatorButton, jobPriceButton, jobPriceCalculatorButton,
          jobPriceCoefficientButton, jobPriceSpaceButton, jobPriceText, jobSpaceButton,
          layoutCanceled, layoutCanceledInfo, layoutCanceledTime, layoutJobPrice,
          layoutJobPriceCompleted, layoutMain, navbar, nestedScrollView, nestedTopOne,
          nestedTopTwo, overbookingButton, readyButton, readyRateButton, requestsList, requestsTitle,
          startWorkButton, taskIdField, tasksButton, time, timeDescription);
    }
    // getResourceName turns the numeric ID into its full resource name in package:type/entry form,
    // so the message shows the ID as written in the layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises the same exception type, so a caller can tell which view was
    // missing only from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
