/*
 * Binds the personal main screen: a DrawerLayout root containing an included menu layout and a
 * NavigationView. bind() takes the root as the drawer, then looks up the menu and nav view in that
 * order, passing the menu view to MenuLayoutBinding.bind so its children are typed as well. The
 * first lookup that returns null leaves the labeled block and becomes a NullPointerException
 * naming that id.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.seldevex.dap.mobile.R;

public final class ActivityPersonalMainBinding implements ViewBinding {
  private final DrawerLayout rootView;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  public final DrawerLayout drawerLayout;

  /**
   * Nested binding for the included menu layout rather than the raw view.
   */
  public final MenuLayoutBinding menu;

  public final NavigationView navView;

  private ActivityPersonalMainBinding(DrawerLayout rootView,
      DrawerLayout drawerLayout, MenuLayoutBinding menu,
      NavigationView navView) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.menu = menu;
    this.navView = navView;
  }

  @Override
  public DrawerLayout getRoot() {
    return rootView;
  }

  public static ActivityPersonalMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPersonalMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityPersonalMainBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is the drawer itself, so it needs no lookup and cannot be reported missing; a
      // root of another type fails here with ClassCastException.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.menu;
      View menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }
      MenuLayoutBinding binding_menu = MenuLayoutBinding.bind(menu);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityPersonalMainBinding((DrawerLayout) rootView, drawerLayout, binding_menu,
          navView);
    }
    // id still holds the lookup that failed; for example, a layout lacking nav_view leaves id at
    // R.id.nav_view, and getResourceName turns that into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
