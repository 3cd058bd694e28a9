/*
 * Binds the fragment_project_select_director layout: bind looks up the RadioGroup, the next
 * button, the navbar and the NestedScrollView by id, in that order, and throws naming the first
 * one that is absent, while layoutTop is simply the root ConstraintLayout. inflate creates the
 * tree and funnels its root into bind.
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
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentProjectSelectDirectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup brandsList;

  @NonNull
  public final ActiveButton buttonNext;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only bind calls this, after every lookup succeeded.
   */
  private FragmentProjectSelectDirectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup brandsList, @NonNull ActiveButton buttonNext,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull NestedScrollView nestedScrollView) {
    this.rootView = rootView;
    this.brandsList = brandsList;
    this.buttonNext = buttonNext;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.nestedScrollView = nestedScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSelectDirectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's root, which is what bind expects; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.fragment_project_select_director, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSelectDirectorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // These ids are camelCase, so the layout must declare exactly brandsList, buttonNext, navbar
    // and nestedScrollView.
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

      // Root cast with no id check; a root of another type throws ClassCastException.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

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

      return new FragmentProjectSelectDirectorBinding((ConstraintLayout) rootView, brandsList,
          buttonNext, layoutTop, navbar, nestedScrollView);
    }
    // Example: with brandsList absent the very first check breaks, so the message names brandsList
    // even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
