/*
 * Binds the menu_section_layout tree: a LinearLayout root containing an included header bound as
 * MenuItemLayoutBinding, a RecyclerView for the section's items and a top divider. inflate creates
 * the tree and passes it to bind. bind looks up section_header, sectionItemsList and top_divider
 * in that order and builds the nested header binding as it goes. It throws with the name of the
 * first absent id.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;

public final class MenuSectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Header reached through a nested binding whose root is the view with id section_header.
   */
  @NonNull
  public final MenuItemLayoutBinding sectionHeader;

  @NonNull
  public final RecyclerView sectionItemsList;

  @NonNull
  public final View topDivider;

  private MenuSectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MenuItemLayoutBinding sectionHeader, @NonNull RecyclerView sectionItemsList,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.sectionItemsList = sectionItemsList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuSectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; adding to it happens next and
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.menu_section_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuSectionLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      id = R.id.section_header;
      View sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }
      // MenuItemLayoutBinding.bind checks the header's own children and casts it to
      // ConstraintLayout. A bad header fails here with its inner id or a ClassCastException,
      // before sectionItemsList or top_divider are examined.
      MenuItemLayoutBinding binding_sectionHeader = MenuItemLayoutBinding.bind(sectionHeader);

      id = R.id.sectionItemsList;
      RecyclerView sectionItemsList = ViewBindings.findChildViewById(rootView, id);
      if (sectionItemsList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      return new MenuSectionLayoutBinding((LinearLayout) rootView, binding_sectionHeader,
          sectionItemsList, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
