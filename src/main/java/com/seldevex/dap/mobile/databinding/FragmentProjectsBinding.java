/*
 * Holds typed references to the views of the fragment_projects layout so callers do not have to
 * look them up again. inflate builds the view tree and passes it to bind. bind finds each required
 * child by id in a fixed order, stops at the first one that is absent and reports it by resource
 * name. When all are found, bind passes every reference to the private constructor. The root must
 * be a ConstraintLayout, and getRoot returns that same object.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.block.Rows;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.navigationBar.SearchBar;
import com.seldevex.dap.mobile.uikit.screens.project.blocks.BannerContent;
import com.seldevex.dap.mobile.uikit.texts.Text;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentProjectsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BannerContent banner;

  @NonNull
  public final ActiveBlurButton buttonCreateProject;

  @NonNull
  public final Rows buttonHelp;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so layoutTop and getRoot()
   * refer to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final SwipeRecyclerView projectsList;

  @NonNull
  public final Text regularTextView;

  @NonNull
  public final SearchBar searchBar;

  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to the views it
   * references in the layout rather than to a container of its own.
   */
  @NonNull
  public final Group viewEmpty;

  @NonNull
  public final ActiveButton viewEmptyCreateButton;

  @NonNull
  public final Text viewEmptyText;

  /**
   * The constructor is private, so bind is the only way to build an instance, and bind has already
   * checked every argument for null.
   */
  private FragmentProjectsBinding(@NonNull ConstraintLayout rootView, @NonNull BannerContent banner,
      @NonNull ActiveBlurButton buttonCreateProject, @NonNull Rows buttonHelp,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull SwipeRecyclerView projectsList, @NonNull Text regularTextView,
      @NonNull SearchBar searchBar, @NonNull Group viewEmpty,
      @NonNull ActiveButton viewEmptyCreateButton, @NonNull Text viewEmptyText) {
    this.rootView = rootView;
    this.banner = banner;
    this.buttonCreateProject = buttonCreateProject;
    this.buttonHelp = buttonHelp;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.projectsList = projectsList;
    this.regularTextView = regularTextView;
    this.searchBar = searchBar;
    this.viewEmpty = viewEmpty;
    this.viewEmptyCreateButton = viewEmptyCreateButton;
    this.viewEmptyText = viewEmptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, while passing parent still lets the inflater
    // create layout params suited to it. Attaching happens separately below, so attachToParent may
    // be true only when parent is non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_projects, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectsBinding bind(@NonNull View rootView) {
    int id;
    // In this labeled block, each step stores its id before the lookup. Any break therefore leaves
    // id naming the view that was not found, and the code after the block turns that id into the
    // error.
    missingId: {
      id = R.id.banner;
      BannerContent banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.button_create_project;
      ActiveBlurButton buttonCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateProject == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      Rows buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout fails here
      // with ClassCastException, but only after banner, button_create_project and buttonHelp have
      // all been found.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.projects_list;
      SwipeRecyclerView projectsList = ViewBindings.findChildViewById(rootView, id);
      if (projectsList == null) {
        break missingId;
      }

      id = R.id.regularTextView;
      Text regularTextView = ViewBindings.findChildViewById(rootView, id);
      if (regularTextView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      Group viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_empty_create_button;
      ActiveButton viewEmptyCreateButton = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyCreateButton == null) {
        break missingId;
      }

      id = R.id.view_empty_text;
      Text viewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyText == null) {
        break missingId;
      }

      return new FragmentProjectsBinding((ConstraintLayout) rootView, banner, buttonCreateProject,
          buttonHelp, layoutTop, navbar, projectsList, regularTextView, searchBar, viewEmpty,
          viewEmptyCreateButton, viewEmptyText);
    }
    // getResourceName gives the name in package:type/entry form. For example, if a layout lacks
    // search_bar, navbar, projects_list and regularTextView are found first, and the message ends
    // in id/search_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
