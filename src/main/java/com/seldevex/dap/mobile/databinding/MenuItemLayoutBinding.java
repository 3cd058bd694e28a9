/*
 * Binds the menu_item_layout tree: a ConstraintLayout root with a divider view, four Text views
 * and a timer icon. inflate builds the tree and passes it to bind. bind resolves each child by id
 * and returns a binding holding all of them, or throws with the resource name of the first id it
 * could not find. MenuSectionLayoutBinding also builds this binding from its section_header view,
 * so the same lookups run on that included header.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Same object as the root; bind takes it from the cast rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout menuItemLayout;

  @NonNull
  public final Text rightText;

  @NonNull
  public final Text textNumber;

  @NonNull
  public final Text textSubtitle;

  @NonNull
  public final Text textTitle;

  @NonNull
  public final AppCompatImageView timerIcon;

  private MenuItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ConstraintLayout menuItemLayout, @NonNull Text rightText,
      @NonNull Text textNumber, @NonNull Text textSubtitle, @NonNull Text textTitle,
      @NonNull AppCompatImageView timerIcon) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.menuItemLayout = menuItemLayout;
    this.rightText = rightText;
    this.textNumber = textNumber;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.timerIcon = timerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the next step and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // bottom_divider is checked before the root cast, so a missing divider is reported even when
      // the root is not a ConstraintLayout; once it is found, a wrong root type fails at the cast
      // with ClassCastException.
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      ConstraintLayout menuItemLayout = (ConstraintLayout) rootView;

      // Order continues right_text, text_number, text_subtitle, text_title, timer_icon; id is
      // overwritten before each lookup, so the message names the one whose lookup failed.
      id = R.id.right_text;
      Text rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.text_number;
      Text textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      Text textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      Text textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.timer_icon;
      AppCompatImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
      if (timerIcon == null) {
        break missingId;
      }

      return new MenuItemLayoutBinding((ConstraintLayout) rootView, bottomDivider, menuItemLayout,
          rightText, textNumber, textSubtitle, textTitle, timerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
