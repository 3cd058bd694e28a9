/*
 * Wraps the menu_section_item layout, whose root view is itself a MenuSection, and exposes it both
 * as the root and as menuSection, so the two fields hold the same object.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.menu.MenuSection;

public final class MenuSectionItemBinding implements ViewBinding {
  @NonNull
  private final MenuSection rootView;

  @NonNull
  public final MenuSection menuSection;

  private MenuSectionItemBinding(@NonNull MenuSection rootView, @NonNull MenuSection menuSection) {
    this.rootView = rootView;
    this.menuSection = menuSection;
  }

  @Override
  @NonNull
  public MenuSection getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent's layout params apply, then adds the view only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.menu_section_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSectionItemBinding bind(@NonNull View rootView) {
    // There are no child lookups, so this is the only check: a null root raises
    // NullPointerException with the message rootView, and a non-null root of another type fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MenuSection menuSection = (MenuSection) rootView;

    return new MenuSectionItemBinding((MenuSection) rootView, menuSection);
  }
}
