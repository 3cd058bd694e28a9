/*
 * Binds the menu_current_section tree: a ConstraintLayout root with three Text views and a timer
 * icon image. inflate creates the tree unattached, adds it to the parent if asked, then calls
 * bind. bind resolves each child by id in a fixed order and throws with the resource name of the
 * first one absent. menuCurrentSectionLayout and the root are the same view object, so either
 * reference reaches the same layout.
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

public final class MenuCurrentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root view itself, not a separate child; bind takes it from a cast, not a lookup.
   */
  @NonNull
  public final ConstraintLayout menuCurrentSectionLayout;

  @NonNull
  public final Text textNumber;

  @NonNull
  public final Text textRight;

  @NonNull
  public final Text textTitle;

  @NonNull
  public final AppCompatImageView timerIcon;

  private MenuCurrentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menuCurrentSectionLayout, @NonNull Text textNumber,
      @NonNull Text textRight, @NonNull Text textTitle, @NonNull AppCompatImageView timerIcon) {
    this.rootView = rootView;
    this.menuCurrentSectionLayout = menuCurrentSectionLayout;
    this.textNumber = textNumber;
    this.textRight = textRight;
    this.textTitle = textTitle;
    this.timerIcon = timerIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuCurrentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params; the
    // explicit addView then attaches only when attachToParent is true, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.menu_current_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuCurrentSectionBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // No lookup is made for this field, so the cast is the first step; a root that is not a
      // ConstraintLayout fails here with ClassCastException before any id is checked.
      ConstraintLayout menuCurrentSectionLayout = (ConstraintLayout) rootView;

      // Lookups run text_number, text_right, text_title, timer_icon; if text_right and timer_icon
      // are both absent, the error names text_right because it is reached first.
      id = R.id.text_number;
      Text textNumber = ViewBindings.findChildViewById(rootView, id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.text_right;
      Text textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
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

      return new MenuCurrentSectionBinding((ConstraintLayout) rootView, menuCurrentSectionLayout,
          textNumber, textRight, textTitle, timerIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
