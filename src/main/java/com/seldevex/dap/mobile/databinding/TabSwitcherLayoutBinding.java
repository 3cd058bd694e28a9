/*
 * Binds tab_switcher_layout, a RadioGroup root holding three AppCompatRadioButton children for
 * first, second and last positions. inflate creates the tree and calls bind. bind finds the
 * buttons by id and stores the root both as rootView and as radioGroup. Callers can then set
 * button labels or watch checked changes on radioGroup without their own lookups.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;

public final class TabSwitcherLayoutBinding implements ViewBinding {
  @NonNull
  private final RadioGroup rootView;

  @NonNull
  public final AppCompatRadioButton firstRadioButton;

  @NonNull
  public final AppCompatRadioButton lastRadioButton;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton secondRadioButton;

  private TabSwitcherLayoutBinding(@NonNull RadioGroup rootView,
      @NonNull AppCompatRadioButton firstRadioButton,
      @NonNull AppCompatRadioButton lastRadioButton, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton secondRadioButton) {
    this.rootView = rootView;
    this.firstRadioButton = firstRadioButton;
    this.lastRadioButton = lastRadioButton;
    this.radioGroup = radioGroup;
    this.secondRadioButton = secondRadioButton;
  }

  @Override
  @NonNull
  public RadioGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static TabSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it; attaching waits for the explicit
    // addView, which fails on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tab_switcher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabSwitcherLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the error.
    int id;
    // Lookups follow the field order first, last, second rather than the on-screen order. So with
    // last_radio_button and second_radio_button both missing, the error names last_radio_button.
    missingId: {
      id = R.id.first_radio_button;
      AppCompatRadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioButton == null) {
        break missingId;
      }

      id = R.id.last_radio_button;
      AppCompatRadioButton lastRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (lastRadioButton == null) {
        break missingId;
      }

      // A root that is not a RadioGroup throws ClassCastException here, after the first two
      // buttons were found.
      RadioGroup radioGroup = (RadioGroup) rootView;

      id = R.id.second_radio_button;
      AppCompatRadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioButton == null) {
        break missingId;
      }

      return new TabSwitcherLayoutBinding((RadioGroup) rootView, firstRadioButton,
          lastRadioButton, radioGroup, secondRadioButton);
    }
    // The id left from the failed lookup is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
