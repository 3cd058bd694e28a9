/*
 * Binds the fragment_days_of_week layout, holding a save button, a heading text, a navbar and a
 * RecyclerView, to typed final fields. inflate turns that layout into a view tree and passes it to
 * bind, and bind also accepts a tree from elsewhere. bind resolves each child by ID in a fixed
 * order and throws with the resource name of the first one missing. The root ConstraintLayout is
 * kept both as rootView and as layoutTop.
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
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentDaysOfWeekBinding implements ViewBinding {
  /**
   * Returned by getRoot; holds the same reference as layoutTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton btnSave;

  @NonNull
  public final Text daysOfWeekText;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final RecyclerView vacancyTypesList;

  /**
   * Private, so bind is the only way to get an instance, and it checks every view for null before
   * calling here.
   */
  private FragmentDaysOfWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton btnSave, @NonNull Text daysOfWeekText,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull RecyclerView vacancyTypesList) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.daysOfWeekText = daysOfWeekText;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.vacancyTypesList = vacancyTypesList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDaysOfWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater uses parent only to build layout parameters for the new
    // root.
    View root = inflater.inflate(R.layout.fragment_days_of_week, parent, false);
    if (attachToParent) {
      // The view is added by hand here; a null parent with attachToParent true throws at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDaysOfWeekBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    // The first lookup that returns null ends the block, so later views are not searched and only
    // that first ID is reported.
    missingId: {
      id = R.id.btn_save;
      ActiveBlurButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.days_of_week_text;
      Text daysOfWeekText = ViewBindings.findChildViewById(rootView, id);
      if (daysOfWeekText == null) {
        break missingId;
      }

      // The root serves as the top layout without a lookup; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      // The last view checked, so the list is reported only when every earlier view was found.
      id = R.id.vacancyTypesList;
      RecyclerView vacancyTypesList = ViewBindings.findChildViewById(rootView, id);
      if (vacancyTypesList == null) {
        break missingId;
      }

      return new FragmentDaysOfWeekBinding((ConstraintLayout) rootView, btnSave, daysOfWeekText,
          layoutTop, navbar, vacancyTypesList);
    }
    // Reached only through a break; the message names the resource, not its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
