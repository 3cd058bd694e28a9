/*
 * Binds the fragment_check layout, which has a check image and a Navbar under a ConstraintLayout
 * root. inflate creates the layout and passes it to bind. bind finds both children by ID, and the
 * layoutTop field reuses the root view.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageCheck;

  /**
   * Holds the root view, cast in bind, so it is the same object returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  private FragmentCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageCheck, @NonNull ConstraintLayout layoutTop,
      @NonNull Navbar navbar) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root. addView does any attaching and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the view being looked up, so a break reports exactly that ID.
      id = R.id.image_check;
      AppCompatImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      // The root is cast before navbar is checked, so a root of the wrong type throws
      // ClassCastException before a missing navbar can be reported.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      return new FragmentCheckBinding((ConstraintLayout) rootView, imageCheck, layoutTop, navbar);
    }
    // Only a null lookup reaches here. If navbar is absent, id still holds R.id.navbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
