/*
 * Binds the task-hours acceptance screen. inflate builds the fragment_task_hours_accept view tree
 * and hands it to bind, which looks up each required child by resource ID and packs them all into
 * one holder whose fields never change. Callers reach the widgets through the public final fields
 * and get the top LinearLayout from getRoot. Every child is required: the first lookup that fails,
 * in the order bind checks them, stops binding with a NullPointerException that names that ID. The
 * shimmer area is kept as a nested binding rather than as a plain view.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.block.Rows;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton;
import com.seldevex.dap.mobile.uikit.inputs.Input;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

/**
 * Holds direct references to the screen's widgets so callers avoid repeated findViewById searches.
 * Instances come only from bind, because the constructor is private.
 */
public final class FragmentTaskHoursAcceptBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind stores this same object here and again in layoutTop.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Text breakTimeInfo;

  @NonNull
  public final Text breakTimeText;

  @NonNull
  public final Input breakTimeTextValue;

  @NonNull
  public final ActiveBlurButton confirmButton;

  @NonNull
  public final Text finishTimeText;

  @NonNull
  public final Text finishTimeTextValue;

  @NonNull
  public final RecyclerView imagesList;

  /**
   * Same object as rootView. bind casts the root instead of searching for it, because
   * findChildViewById looks only below the root.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final BorderlessButton noExecutorButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds a ShimmerTaskHoursLayoutBinding built from the shimmerMainLayout subview, not the
   * subview itself.
   */
  @NonNull
  public final ShimmerTaskHoursLayoutBinding shimmerMainLayout;

  @NonNull
  public final Text startTimeText;

  @NonNull
  public final Text startTimeTextValue;

  @NonNull
  public final Text timeFinishEditText;

  @NonNull
  public final Input timeFinishEditTextValue;

  @NonNull
  public final Text timeStartEditText;

  @NonNull
  public final Input timeStartEditTextValue;

  @NonNull
  public final Text title1;

  @NonNull
  public final Text title2;

  @NonNull
  public final Text totalTimeText;

  @NonNull
  public final Text totalTimeTextValue;

  @NonNull
  public final Rows userName;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private FragmentTaskHoursAcceptBinding(@NonNull LinearLayout rootView,
      @NonNull Text breakTimeInfo, @NonNull Text breakTimeText, @NonNull Input breakTimeTextValue,
      @NonNull ActiveBlurButton confirmButton, @NonNull Text finishTimeText,
      @NonNull Text finishTimeTextValue, @NonNull RecyclerView imagesList,
      @NonNull LinearLayout layoutTop, @NonNull Navbar navbar,
      @NonNull BorderlessButton noExecutorButton, @NonNull ScrollView scrollView,
      @NonNull ShimmerTaskHoursLayoutBinding shimmerMainLayout, @NonNull Text startTimeText,
      @NonNull Text startTimeTextValue, @NonNull Text timeFinishEditText,
      @NonNull Input timeFinishEditTextValue, @NonNull Text timeStartEditText,
      @NonNull Input timeStartEditTextValue, @NonNull Text title1, @NonNull Text title2,
      @NonNull Text totalTimeText, @NonNull Text totalTimeTextValue, @NonNull Rows userName,
      @NonNull View view5, @NonNull View view6) {
    this.rootView = rootView;
    this.breakTimeInfo = breakTimeInfo;
    this.breakTimeText = breakTimeText;
    this.breakTimeTextValue = breakTimeTextValue;
    this.confirmButton = confirmButton;
    this.finishTimeText = finishTimeText;
    this.finishTimeTextValue = finishTimeTextValue;
    this.imagesList = imagesList;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.noExecutorButton = noExecutorButton;
    this.scrollView = scrollView;
    this.shimmerMainLayout = shimmerMainLayout;
    this.startTimeText = startTimeText;
    this.startTimeTextValue = startTimeTextValue;
    this.timeFinishEditText = timeFinishEditText;
    this.timeFinishEditTextValue = timeFinishEditTextValue;
    this.timeStartEditText = timeStartEditText;
    this.timeStartEditTextValue = timeStartEditTextValue;
    this.title1 = title1;
    this.title2 = title2;
    this.totalTimeText = totalTimeText;
    this.totalTimeTextValue = totalTimeTextValue;
    this.userName = userName;
    this.view5 = view5;
    this.view6 = view6;
  }

  /**
   * Returns the LinearLayout that bind received. layoutTop points to the same view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates and binds in one step. When attachToParent is true, parent must not be null, since
   * addView is then called on it.
   */
  @NonNull
  public static FragmentTaskHoursAcceptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns this layout's own root rather
    // than parent, and that root is what bind needs. parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_task_hours_accept, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each child of rootView by ID. Throws NullPointerException for the first missing view,
   * and ClassCastException if rootView is not a LinearLayout or if a found view is not of its
   * local variable's type.
   */
  @NonNull
  public static FragmentTaskHoursAcceptBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup being attempted, so after a break it names exactly the view that
    // was missing.
    int id;
    // Labeled block: each failed lookup breaks out to the error path below, while full success
    // returns from inside and never reaches it.
    missingId: {
      id = R.id.breakTimeInfo;
      // findChildViewById searches the descendants of rootView, not rootView itself, and yields
      // null when no view carries the ID.
      Text breakTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeInfo == null) {
        break missingId;
      }

      id = R.id.breakTimeText;
      Text breakTimeText = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeText == null) {
        break missingId;
      }

      id = R.id.breakTimeTextValue;
      Input breakTimeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (breakTimeTextValue == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      ActiveBlurButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.finishTimeText;
      Text finishTimeText = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeText == null) {
        break missingId;
      }

      id = R.id.finishTimeTextValue;
      Text finishTimeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (finishTimeTextValue == null) {
        break missingId;
      }

      id = R.id.imagesList;
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      // No lookup here, so id is left unchanged; the root itself is cast. A root that is not a
      // LinearLayout fails at this line with ClassCastException.
      LinearLayout layoutTop = (LinearLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.noExecutorButton;
      BorderlessButton noExecutorButton = ViewBindings.findChildViewById(rootView, id);
      if (noExecutorButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.shimmerMainLayout;
      // Fetched as a plain View because it serves only as the input to the nested binding below.
      View shimmerMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerMainLayout == null) {
        break missingId;
      }
      // The nested binding is built from the found subview, and the field stores this binding
      // instead of the view.
      ShimmerTaskHoursLayoutBinding binding_shimmerMainLayout = ShimmerTaskHoursLayoutBinding.bind(shimmerMainLayout);

      id = R.id.startTimeText;
      Text startTimeText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeText == null) {
        break missingId;
      }

      id = R.id.startTimeTextValue;
      Text startTimeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTextValue == null) {
        break missingId;
      }

      id = R.id.timeFinishEditText;
      Text timeFinishEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeFinishEditText == null) {
        break missingId;
      }

      id = R.id.timeFinishEditTextValue;
      Input timeFinishEditTextValue = ViewBindings.findChildViewById(rootView, id);
      if (timeFinishEditTextValue == null) {
        break missingId;
      }

      id = R.id.timeStartEditText;
      Text timeStartEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeStartEditText == null) {
        break missingId;
      }

      id = R.id.timeStartEditTextValue;
      Input timeStartEditTextValue = ViewBindings.findChildViewById(rootView, id);
      if (timeStartEditTextValue == null) {
        break missingId;
      }

      id = R.id.title1;
      Text title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      Text title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.totalTimeText;
      Text totalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeText == null) {
        break missingId;
      }

      id = R.id.totalTimeTextValue;
      Text totalTimeTextValue = ViewBindings.findChildViewById(rootView, id);
      if (totalTimeTextValue == null) {
        break missingId;
      }

      id = R.id.userName;
      Rows userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. rootView goes in once as the root and a second time
      // through layoutTop.
      return new FragmentTaskHoursAcceptBinding((LinearLayout) rootView, breakTimeInfo,
          breakTimeText, breakTimeTextValue, confirmButton, finishTimeText, finishTimeTextValue,
          imagesList, layoutTop, navbar, noExecutorButton, scrollView, binding_shimmerMainLayout,
          startTimeText, startTimeTextValue, timeFinishEditText, timeFinishEditTextValue,
          timeStartEditText, timeStartEditTextValue, title1, title2, totalTimeText,
          totalTimeTextValue, userName, view5, view6);
    }
    // Turns the numeric ID into its full resource name. For example, a failed navbar lookup yields
    // "com.seldevex.dap.mobile:id/navbar".
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract the missing field would have broken.
    // Only the first missing ID in lookup order is named, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
