/*
 * Binds the fragment_create_vacancy_confirm layout, holding a create button, a details
 * RecyclerView and a navbar, to typed fields on a ConstraintLayout root. inflate creates the tree
 * and delegates to bind. bind finds each child by ID and throws with the name of the first one
 * missing, so a successful result has every field set.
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
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentCreateVacancyConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonCreateVacancy;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  private FragmentCreateVacancyConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonCreateVacancy, @NonNull RecyclerView detailsList,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.buttonCreateVacancy = buttonCreateVacancy;
    this.detailsList = detailsList;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVacancyConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the parent only supplies layout parameters; the next step decides
    // whether to add the view.
    View root = inflater.inflate(R.layout.fragment_create_vacancy_confirm, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVacancyConfirmBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Lookup order decides which missing view is named: if both the button and the list were
    // absent, only the button's ID would be reported.
    missingId: {
      id = R.id.button_create_vacancy;
      ActiveBlurButton buttonCreateVacancy = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateVacancy == null) {
        break missingId;
      }

      id = R.id.details_list;
      RecyclerView detailsList = ViewBindings.findChildViewById(rootView, id);
      if (detailsList == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it cannot trigger the error path.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      return new FragmentCreateVacancyConfirmBinding((ConstraintLayout) rootView,
          buttonCreateVacancy, detailsList, layoutTop, navbar);
    }
    // getResourceName converts the ID held in id, which is the last one assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
