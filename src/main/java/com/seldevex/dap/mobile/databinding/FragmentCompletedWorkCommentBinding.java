/*
 * Binds the views of the fragment_completed_work_comment layout to typed final fields. inflate
 * builds the tree from that layout and passes it to bind, and bind can also be called on a tree
 * built elsewhere. bind looks up the accept button, the comment fields, the two hours fields and
 * the navbar in turn, using the root itself as layoutTop. If any lookup comes back empty, it stops
 * and throws with that view's resource name.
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
import com.seldevex.dap.mobile.uikit.fields.DetailedInputText;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentCompletedWorkCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonAccept;

  @NonNull
  public final DetailedInputText completedWorkCommentField;

  @NonNull
  public final DetailedInputText completedWorkUserCommentField;

  @NonNull
  public final DetailedInputText fieldConfirmedHours;

  @NonNull
  public final DetailedInputText fieldWorkHours;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  /**
   * Reached only from bind, after each view has been found, so no field is ever null.
   */
  private FragmentCompletedWorkCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonAccept,
      @NonNull DetailedInputText completedWorkCommentField,
      @NonNull DetailedInputText completedWorkUserCommentField,
      @NonNull DetailedInputText fieldConfirmedHours, @NonNull DetailedInputText fieldWorkHours,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.completedWorkCommentField = completedWorkCommentField;
    this.completedWorkUserCommentField = completedWorkUserCommentField;
    this.fieldConfirmedHours = fieldConfirmedHours;
    this.fieldWorkHours = fieldWorkHours;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedWorkCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the inflater itself never adds the view; parent only
    // supplies layout parameters at this point.
    View root = inflater.inflate(R.layout.fragment_completed_work_comment, parent, false);
    if (attachToParent) {
      // Adding the view after inflation keeps one code path for both cases; a null parent with
      // attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedWorkCommentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // left at the view that was absent.
    missingId: {
      id = R.id.button_accept;
      ActiveBlurButton buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.completed_work_comment_field;
      DetailedInputText completedWorkCommentField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkCommentField == null) {
        break missingId;
      }

      id = R.id.completed_work_user_comment_field;
      DetailedInputText completedWorkUserCommentField = ViewBindings.findChildViewById(rootView, id);
      if (completedWorkUserCommentField == null) {
        break missingId;
      }

      id = R.id.field_confirmed_hours;
      DetailedInputText fieldConfirmedHours = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmedHours == null) {
        break missingId;
      }

      id = R.id.field_work_hours;
      DetailedInputText fieldWorkHours = ViewBindings.findChildViewById(rootView, id);
      if (fieldWorkHours == null) {
        break missingId;
      }

      // The root is cast instead of searched for, because the lookup helper searches only the
      // children of the root and would not find the root itself.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      // Every lookup passed, so all views now exist; the root is cast again for the rootView
      // argument.
      return new FragmentCompletedWorkCommentBinding((ConstraintLayout) rootView, buttonAccept,
          completedWorkCommentField, completedWorkUserCommentField, fieldConfirmedHours,
          fieldWorkHours, layoutTop, navbar);
    }
    // The resource name is looked up only on failure, which keeps that call off the normal path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
