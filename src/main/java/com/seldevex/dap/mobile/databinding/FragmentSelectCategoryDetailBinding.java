/*
 * Binds the fragment_select_category_detail layout, which holds a list of category descriptions
 * under a navbar. inflate builds the tree detached and passes it to bind. bind finds both children
 * by id, throws naming the first one missing, and reuses the root itself as
 * fragmentSelectCategoryDetailLayout.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentSelectCategoryDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesDescriptionList;

  /**
   * bind assigns the root here rather than a child, so this field and getRoot() refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout fragmentSelectCategoryDetailLayout;

  @NonNull
  public final Navbar navbar;

  private FragmentSelectCategoryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesDescriptionList,
      @NonNull ConstraintLayout fragmentSelectCategoryDetailLayout, @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.categoriesDescriptionList = categoriesDescriptionList;
    this.fragmentSelectCategoryDetailLayout = fragmentSelectCategoryDetailLayout;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so bind receives its own root. When
    // attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_select_category_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectCategoryDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.categories_description_list;
      RecyclerView categoriesDescriptionList = ViewBindings.findChildViewById(rootView, id);
      if (categoriesDescriptionList == null) {
        break missingId;
      }

      // This cast comes after categories_description_list is found. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout fragmentSelectCategoryDetailLayout = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      return new FragmentSelectCategoryDetailBinding((ConstraintLayout) rootView,
          categoriesDescriptionList, fragmentSelectCategoryDetailLayout, navbar);
    }
    // id still holds the failing lookup, so if only navbar is missing, the message ends in
    // id/navbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
