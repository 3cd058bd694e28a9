/*
 * Holds typed references to the views of the fragment_project_description_preview layout: a list,
 * a scroll container, three texts, a save button and a navbar. inflate creates the tree and hands
 * its root to bind, which looks up the required children by ID. Lookup stops at the first child it
 * cannot find, and bind throws an exception naming that child. layoutTop is filled with the root
 * itself, so it and getRoot return the same ConstraintLayout.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectDescriptionPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView descriptionList;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final ActiveBlurButton projectDescWizardReviewButtonSave;

  @NonNull
  public final Text projectDescWizardReviewEmptyText;

  @NonNull
  public final Text projectDescWizardReviewInfoText;

  @NonNull
  public final Text projectDescWizardReviewTitle;

  @NonNull
  public final NestedScrollView scroll;

  private FragmentProjectDescriptionPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView descriptionList, @NonNull ConstraintLayout layoutTop,
      @NonNull Navbar navbar, @NonNull ActiveBlurButton projectDescWizardReviewButtonSave,
      @NonNull Text projectDescWizardReviewEmptyText,
      @NonNull Text projectDescWizardReviewInfoText, @NonNull Text projectDescWizardReviewTitle,
      @NonNull NestedScrollView scroll) {
    this.rootView = rootView;
    this.descriptionList = descriptionList;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.projectDescWizardReviewButtonSave = projectDescWizardReviewButtonSave;
    this.projectDescWizardReviewEmptyText = projectDescWizardReviewEmptyText;
    this.projectDescWizardReviewInfoText = projectDescWizardReviewInfoText;
    this.projectDescWizardReviewTitle = projectDescWizardReviewTitle;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with parent given but not attached, so layout params come from parent while the
   * returned root is the layout's own. Attaching afterwards with addView is the only place parent
   * is dereferenced.
   */
  @NonNull
  public static FragmentProjectDescriptionPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_description_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes its ID to id before searching, so a break leaves id naming the first view
   * not found. For example, with navbar present but the save button absent, the message ends with
   * the resource name of R.id.project_descWizard_review_buttonSave.
   */
  @NonNull
  public static FragmentProjectDescriptionPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descriptionList;
      // findChildViewById searches rootView's descendants. A view with this ID but of another
      // class makes the generic assignment throw ClassCastException rather than report it missing.
      RecyclerView descriptionList = ViewBindings.findChildViewById(rootView, id);
      if (descriptionList == null) {
        break missingId;
      }

      // Taken from the root without a lookup; if the root is not a ConstraintLayout, this cast
      // throws ClassCastException before later lookups run.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.project_descWizard_review_buttonSave;
      ActiveBlurButton projectDescWizardReviewButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (projectDescWizardReviewButtonSave == null) {
        break missingId;
      }

      id = R.id.project_descWizard_review_emptyText;
      Text projectDescWizardReviewEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (projectDescWizardReviewEmptyText == null) {
        break missingId;
      }

      id = R.id.project_descWizard_review_infoText;
      Text projectDescWizardReviewInfoText = ViewBindings.findChildViewById(rootView, id);
      if (projectDescWizardReviewInfoText == null) {
        break missingId;
      }

      id = R.id.project_descWizard_review_title;
      Text projectDescWizardReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectDescWizardReviewTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Only reached once all seven child lookups succeed; the root is cast again, so rootView and
      // layoutTop share one object.
      return new FragmentProjectDescriptionPreviewBinding((ConstraintLayout) rootView,
          descriptionList, layoutTop, navbar, projectDescWizardReviewButtonSave,
          projectDescWizardReviewEmptyText, projectDescWizardReviewInfoText,
          projectDescWizardReviewTitle, scroll);
    }
    // getResourceName produces the package:id/name text for the message and throws
    // Resources.NotFoundException if the ID is not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
