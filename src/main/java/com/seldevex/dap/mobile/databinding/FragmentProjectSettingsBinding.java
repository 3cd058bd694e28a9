/*
 * Binds the fragment_project_settings layout, giving typed access to the alphabet and
 * last-active-date CheckFields, the two LegacySwitchers, the two description Texts, the OK button
 * and the navbar. inflate builds the tree from the layout resource and hands the root to bind,
 * which resolves each view by id in field order and throws on the first absent one. layoutTop is
 * the root ConstraintLayout itself, so it and getRoot() return one object.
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
import com.seldevex.dap.mobile.uikit.fields.CheckField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;
import com.seldevex.dap.mobile.uikit.switches.LegacySwitcher;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class FragmentProjectSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Text activeTopDescription;

  @NonNull
  public final CheckField alphabetButton;

  @NonNull
  public final ActiveBlurButton buttonOk;

  @NonNull
  public final CheckField lastActiveDateButton;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final Text sortDescription;

  @NonNull
  public final LegacySwitcher switchActiveTop;

  @NonNull
  public final LegacySwitcher switchReverse;

  /**
   * switchActiveTop and switchReverse share a type, as do alphabetButton and lastActiveDateButton
   * and the two Text fields, so parameter order alone keeps them apart.
   */
  private FragmentProjectSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Text activeTopDescription, @NonNull CheckField alphabetButton,
      @NonNull ActiveBlurButton buttonOk, @NonNull CheckField lastActiveDateButton,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar, @NonNull Text sortDescription,
      @NonNull LegacySwitcher switchActiveTop, @NonNull LegacySwitcher switchReverse) {
    this.rootView = rootView;
    this.activeTopDescription = activeTopDescription;
    this.alphabetButton = alphabetButton;
    this.buttonOk = buttonOk;
    this.lastActiveDateButton = lastActiveDateButton;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.sortDescription = sortDescription;
    this.switchActiveTop = switchActiveTop;
    this.switchReverse = switchReverse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the returned view; parent, if non-null, supplies layout
    // params only.
    View root = inflater.inflate(R.layout.fragment_project_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // On a break, id holds the resource id of the first view that findChildViewById could not
    // find.
    missingId: {
      id = R.id.active_top_description;
      Text activeTopDescription = ViewBindings.findChildViewById(rootView, id);
      if (activeTopDescription == null) {
        break missingId;
      }

      id = R.id.alphabet_button;
      CheckField alphabetButton = ViewBindings.findChildViewById(rootView, id);
      if (alphabetButton == null) {
        break missingId;
      }

      id = R.id.button_ok;
      ActiveBlurButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.last_active_date_button;
      CheckField lastActiveDateButton = ViewBindings.findChildViewById(rootView, id);
      if (lastActiveDateButton == null) {
        break missingId;
      }

      // The root is used as layoutTop directly; if it is not a ConstraintLayout this cast throws
      // ClassCastException before navbar is even checked.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.sort_description;
      Text sortDescription = ViewBindings.findChildViewById(rootView, id);
      if (sortDescription == null) {
        break missingId;
      }

      id = R.id.switch_active_top;
      LegacySwitcher switchActiveTop = ViewBindings.findChildViewById(rootView, id);
      if (switchActiveTop == null) {
        break missingId;
      }

      id = R.id.switch_reverse;
      LegacySwitcher switchReverse = ViewBindings.findChildViewById(rootView, id);
      if (switchReverse == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so no field of the new binding is null.
      return new FragmentProjectSettingsBinding((ConstraintLayout) rootView, activeTopDescription,
          alphabetButton, buttonOk, lastActiveDateButton, layoutTop, navbar, sortDescription,
          switchActiveTop, switchReverse);
    }
    // Example: if switch_reverse is the only absent view, all earlier lookups pass, id equals
    // R.id.switch_reverse, and the message carries its full package:id/switch_reverse name.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent view surfaces as a NullPointerException thrown from bind, and therefore from
    // inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
