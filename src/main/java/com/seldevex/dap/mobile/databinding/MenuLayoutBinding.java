/*
 * Binds an already inflated menu tree with a LinearLayout root. The children are texts, layouts,
 * two Rows views, an ActiveButton, a RecyclerView, a MenuSection, a MenuCurrentShiftSection and a
 * nested profile header. Only bind is offered, so callers supply a root they inflated. bind looks
 * up each child by id in a fixed order. It hands the profile_header view to
 * MenuProfileHeaderBinding.bind and stores the resulting nested binding, not the raw view. A
 * missing id ends binding with an exception that names it.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.menu.MenuCurrentShiftSection;
import com.seldevex.dap.mobile.ui.custom.menu.MenuSection;
import com.seldevex.dap.mobile.uikit.block.Rows;
import com.seldevex.dap.mobile.uikit.buttons.ActiveButton;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class MenuLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Text balanceDescription;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final MenuSection balanceSection;

  @NonNull
  public final Rows buttonFaq;

  @NonNull
  public final Rows buttonHelp;

  @NonNull
  public final ActiveButton buttonStartStopTask;

  @NonNull
  public final Text callPhone;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final MenuCurrentShiftSection myShiftSection;

  /**
   * Nested binding for the included header; its views are reached through its fields, and its root
   * is the profile_header view found in bind.
   */
  @NonNull
  public final MenuProfileHeaderBinding profileHeader;

  @NonNull
  public final Text versionName;

  private MenuLayoutBinding(@NonNull LinearLayout rootView, @NonNull Text balanceDescription,
      @NonNull LinearLayout balanceLayout, @NonNull MenuSection balanceSection,
      @NonNull Rows buttonFaq, @NonNull Rows buttonHelp,
      @NonNull ActiveButton buttonStartStopTask, @NonNull Text callPhone,
      @NonNull LinearLayout layoutCall, @NonNull RecyclerView menuList,
      @NonNull MenuCurrentShiftSection myShiftSection,
      @NonNull MenuProfileHeaderBinding profileHeader, @NonNull Text versionName) {
    this.rootView = rootView;
    this.balanceDescription = balanceDescription;
    this.balanceLayout = balanceLayout;
    this.balanceSection = balanceSection;
    this.buttonFaq = buttonFaq;
    this.buttonHelp = buttonHelp;
    this.buttonStartStopTask = buttonStartStopTask;
    this.callPhone = callPhone;
    this.layoutCall = layoutCall;
    this.menuList = menuList;
    this.myShiftSection = myShiftSection;
    this.profileHeader = profileHeader;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is cast to LinearLayout only at the end, after every lookup has succeeded, so a wrong
   * root type shows up as ClassCastException only when all ids are present.
   */
  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // Lookups follow field order from balance_description to versionName; when several ids are
      // absent, the exception names the one that comes first in this sequence.
      id = R.id.balance_description;
      Text balanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (balanceDescription == null) {
        break missingId;
      }

      id = R.id.balance_layout;
      LinearLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_section;
      MenuSection balanceSection = ViewBindings.findChildViewById(rootView, id);
      if (balanceSection == null) {
        break missingId;
      }

      id = R.id.buttonFaq;
      Rows buttonFaq = ViewBindings.findChildViewById(rootView, id);
      if (buttonFaq == null) {
        break missingId;
      }

      id = R.id.buttonHelp;
      Rows buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttonStartStopTask;
      ActiveButton buttonStartStopTask = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartStopTask == null) {
        break missingId;
      }

      id = R.id.callPhone;
      Text callPhone = ViewBindings.findChildViewById(rootView, id);
      if (callPhone == null) {
        break missingId;
      }

      id = R.id.layoutCall;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.menuList;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      id = R.id.my_shift_section;
      MenuCurrentShiftSection myShiftSection = ViewBindings.findChildViewById(rootView, id);
      if (myShiftSection == null) {
        break missingId;
      }

      id = R.id.profile_header;
      // Fetched as a plain View because it is the root of an included layout; its typed children
      // are resolved by the nested bind that follows.
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // MenuProfileHeaderBinding.bind throws its own exception naming a missing inner id such as
      // btn_logout, so that inner id is reported, not profile_header. Because it runs before the
      // versionName check, an inner fault is reported ahead of a missing versionName.
      MenuProfileHeaderBinding binding_profileHeader = MenuProfileHeaderBinding.bind(profileHeader);

      id = R.id.versionName;
      Text versionName = ViewBindings.findChildViewById(rootView, id);
      if (versionName == null) {
        break missingId;
      }

      return new MenuLayoutBinding((LinearLayout) rootView, balanceDescription, balanceLayout,
          balanceSection, buttonFaq, buttonHelp, buttonStartStopTask, callPhone, layoutCall,
          menuList, myShiftSection, binding_profileHeader, versionName);
    }
    // id still holds the last id assigned, the one whose lookup returned null, and getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
