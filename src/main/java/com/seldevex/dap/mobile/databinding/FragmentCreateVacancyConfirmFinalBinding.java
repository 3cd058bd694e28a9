/*
 * Binds the fragment_create_vacancy_confirm_final layout, holding an OK button, message and title
 * texts and a plain view, to typed fields. inflate builds the tree from that layout and calls
 * bind, or bind can be given an existing tree. bind checks each child in turn and throws with the
 * first missing view's name, so a returned object never holds a null field.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentCreateVacancyConfirmFinalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonOk;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Text message;

  @NonNull
  public final Text title;

  /**
   * Typed as a plain View, so any widget carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View view;

  private FragmentCreateVacancyConfirmFinalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonOk, @NonNull ConstraintLayout layoutTop,
      @NonNull Text message, @NonNull Text title, @NonNull View view) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.layoutTop = layoutTop;
    this.message = message;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateVacancyConfirmFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; attaching is left to the step after.
    View root = inflater.inflate(R.layout.fragment_create_vacancy_confirm_final, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateVacancyConfirmFinalBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // A break leaves id holding the ID that was just searched for and not found.
    missingId: {
      id = R.id.button_ok;
      ActiveBlurButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // Set between lookups without changing id; since no break can follow this step, the stale
      // button ID in id is never reported.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.message;
      Text message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      Text title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new FragmentCreateVacancyConfirmFinalBinding((ConstraintLayout) rootView, buttonOk,
          layoutTop, message, title, view);
    }
    // Converts the failing ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
