/*
 * Holds typed references to the views of the fragment_project_description layout, including a
 * list, an empty-state group, texts, an edit button and a separator. inflate builds the tree from
 * the layout and passes its root to bind. bind looks up each required child in a fixed order; the
 * first one missing ends the lookup with an exception naming its resource. layoutTop is the root
 * itself rather than a child.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.BorderlessButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView descriptionList;

  /**
   * A ConstraintLayout Group helper, found by ID like any other child; bind requires it even
   * though it draws nothing itself.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final BorderlessButton projectDescWizardReviewButtonEdit;

  @NonNull
  public final Text projectReviewEmptyText;

  @NonNull
  public final Text projectReviewInfoText;

  @NonNull
  public final Text projectReviewTitle;

  /**
   * Typed only as View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  private FragmentProjectDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView descriptionList, @NonNull Group groupEmpty,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull BorderlessButton projectDescWizardReviewButtonEdit,
      @NonNull Text projectReviewEmptyText, @NonNull Text projectReviewInfoText,
      @NonNull Text projectReviewTitle, @NonNull View separator) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.groupEmpty = groupEmpty;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.projectDescWizardReviewButtonEdit = projectDescWizardReviewButtonEdit;
    this.projectReviewEmptyText = projectReviewEmptyText;
    this.projectReviewInfoText = projectReviewInfoText;
    this.projectReviewTitle = projectReviewTitle;
    this.separator = separator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The view is attached by hand after inflating with attach set to false, so bind always gets the
   * layout root rather than parent; parent is dereferenced only when attachToParent is true.
   */
  @NonNull
  public static FragmentProjectDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches run from descriptionList to separator, with id updated before each one. A null result
   * jumps past the return with id naming that view. If descriptionList and navbar were both
   * absent, only descriptionList would be reported, because it is checked first.
   */
  @NonNull
  public static FragmentProjectDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionList;
      RecyclerView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      id = R.id.groupEmpty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      // No search for this field; the cast throws ClassCastException when the layout root is not a
      // ConstraintLayout.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      // The resource name mixes camel case and underscores, so its field name is the camel-cased
      // form projectDescWizardReviewButtonEdit.
      id = R.id.project_descWizard_review_buttonEdit;
      BorderlessButton projectDescWizardReviewButtonEdit = ViewBindings.findChildViewById(rootView, id);
      if (projectDescWizardReviewButtonEdit == null) {
        break missingId;
      }

      id = R.id.project_review_emptyText;
      Text projectReviewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (projectReviewEmptyText == null) {
        break missingId;
      }

      id = R.id.project_review_infoText;
      Text projectReviewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (projectReviewInfoText == null) {
        break missingId;
      }

      id = R.id.project_review_title;
      Text projectReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectReviewTitle == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root is cast again for
      // rootView, so it and layoutTop are the same object.
      return new FragmentProjectDescriptionBinding((ConstraintLayout) rootView, descriptionList,
          groupEmpty, layoutTop, navbar, projectDescWizardReviewButtonEdit, projectReviewEmptyText,
          projectReviewInfoText, projectReviewTitle, separator);
    }
    // Resolves the failing ID to a name such as package:id/separator for the message; an ID
    // unknown to these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
