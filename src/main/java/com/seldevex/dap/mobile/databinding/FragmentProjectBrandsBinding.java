/*
 * Holds typed references to the views of the fragment_project_brands layout. inflate builds the
 * tree and hands its root to bind. bind finds each required child by ID and throws at the first
 * absent one. layoutTop is the root itself, not a separate child.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.SearchBar;

public final class FragmentProjectBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup brandsList;

  @NonNull
  public final ActiveButton buttonNext;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SearchBar searchBar;

  private FragmentProjectBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup brandsList, @NonNull ActiveButton buttonNext,
      @NonNull ConstraintLayout layoutTop, @NonNull NestedScrollView nestedScrollView,
      @NonNull SearchBar searchBar) {
    this.rootView = rootView;
    this.brandsList = brandsList;
    this.buttonNext = buttonNext;
    this.layoutTop = layoutTop;
    this.nestedScrollView = nestedScrollView;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent is never forwarded to LayoutInflater, which keeps parent's layout params while
   * bind still receives the layout root; parent is used directly only when attaching.
   */
  @NonNull
  public static FragmentProjectBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each search so that, after a break, it names the first missing view. If
   * buttonNext alone is absent, the message ends with the resource name of R.id.buttonNext.
   */
  @NonNull
  public static FragmentProjectBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.brandsList;
      RadioGroup brandsList = ViewBindings.findChildViewById(rootView, id);
      if (brandsList == null) {
        break missingId;
      }

      id = R.id.buttonNext;
      ActiveButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      // Reuses the root, so this cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // Only reached once all four child lookups succeed; rootView and layoutTop refer to the same
      // view.
      return new FragmentProjectBrandsBinding((ConstraintLayout) rootView, brandsList, buttonNext,
          layoutTop, nestedScrollView, searchBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
