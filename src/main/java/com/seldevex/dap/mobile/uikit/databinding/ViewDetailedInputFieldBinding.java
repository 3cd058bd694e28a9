/*
 * Binds view_detailed_input_field into typed fields: an editable title, subtitle and right-hand
 * texts, two icons and an overlay view over a ConstraintLayout root that also serves as
 * layoutMain. inflate creates the tree and calls bind. bind checks six children in order and
 * either builds the binding or throws with the first missing id.
 */
package com.seldevex.dap.mobile.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.uikit.R;
import com.seldevex.dap.mobile.uikit.inputs.editTexts.RegularEditText;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ViewDetailedInputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Same object as rootView; not looked up as a child.
   */
  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final View overlayView;

  @NonNull
  public final AppCompatImageView rightTextIcon;

  @NonNull
  public final Text textRight;

  @NonNull
  public final Text textSubtitle;

  /**
   * The only editable view in this binding, typed as RegularEditText.
   */
  @NonNull
  public final RegularEditText textfieldTitle;

  private ViewDetailedInputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView icon, @NonNull ConstraintLayout layoutMain,
      @NonNull View overlayView, @NonNull AppCompatImageView rightTextIcon,
      @NonNull Text textRight, @NonNull Text textSubtitle,
      @NonNull RegularEditText textfieldTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutMain = layoutMain;
    this.overlayView = overlayView;
    this.rightTextIcon = rightTextIcon;
    this.textRight = textRight;
    this.textSubtitle = textSubtitle;
    this.textfieldTitle = textfieldTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDetailedInputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the parent is only a source of layout parameters; the tree joins it below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_detailed_input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDetailedInputFieldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      // Order is icon, overlay_view, right_text_icon, text_right, text_subtitle, textfield_title;
      // with overlay_view and text_subtitle both absent, the break after overlay_view fires, so
      // only overlay_view is reported.
      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast follows the icon check, so a root of another type fails with ClassCastException
      // once icon is found.
      ConstraintLayout layoutMain = (ConstraintLayout) rootView;

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.right_text_icon;
      AppCompatImageView rightTextIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightTextIcon == null) {
        break missingId;
      }

      id = R.id.text_right;
      Text textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      Text textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textfield_title;
      RegularEditText textfieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (textfieldTitle == null) {
        break missingId;
      }

      return new ViewDetailedInputFieldBinding((ConstraintLayout) rootView, icon, layoutMain,
          overlayView, rightTextIcon, textRight, textSubtitle, textfieldTitle);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
