/*
 * Holds typed references to the views of the layout R.layout.fragment_select_photo_type so callers
 * reach them as fields instead of repeating lookups. A caller either uses inflate, which creates
 * the layout and hands its root to bind, or passes an already inflated root straight to bind. bind
 * finds each required child in a fixed order and builds the holder only once all of them exist. If
 * one is absent, it throws and names the first missing id. The root ConstraintLayout is exposed
 * both through getRoot and as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.buttons.ActiveBlurButton;
import com.seldevex.dap.mobile.uikit.fields.CheckField;
import com.seldevex.dap.mobile.uikit.inputs.mask.TextInputField;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentSelectPhotoTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the same object is also stored in layoutTop.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActiveBlurButton buttonOk;

  @NonNull
  public final TextInputField fieldPhotoName;

  /**
   * Not a separate child: bind fills it with the root itself, so it is the same view getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final CheckField photoNameButton;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final CheckField selfieButton;

  @NonNull
  public final CheckField withoutPhotoButton;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private FragmentSelectPhotoTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActiveBlurButton buttonOk, @NonNull TextInputField fieldPhotoName,
      @NonNull ConstraintLayout layoutTop, @NonNull Navbar navbar,
      @NonNull CheckField photoNameButton, @NonNull NestedScrollView scroll,
      @NonNull CheckField selfieButton, @NonNull CheckField withoutPhotoButton) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.fieldPhotoName = fieldPhotoName;
    this.layoutTop = layoutTop;
    this.navbar = navbar;
    this.photoNameButton = photoNameButton;
    this.scroll = scroll;
    this.selfieButton = selfieButton;
    this.withoutPhotoButton = withoutPhotoButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPhotoTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to the
    // parent without adding the view; attaching is done by hand on the next line.
    View root = inflater.inflate(R.layout.fragment_select_photo_type, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if a required view is missing the exception is thrown after
      // the root is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPhotoTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks to the throw below with id still set to the view that was not
    // found; for example, if button_ok is found but field_photo_name is not, the message names
    // field_photo_name and the later ids are never checked.
    missingId: {
      id = R.id.button_ok;
      ActiveBlurButton buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.field_photo_name;
      TextInputField fieldPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (fieldPhotoName == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException, not the missing-view exception.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.photo_name_button;
      CheckField photoNameButton = ViewBindings.findChildViewById(rootView, id);
      if (photoNameButton == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.selfie_button;
      CheckField selfieButton = ViewBindings.findChildViewById(rootView, id);
      if (selfieButton == null) {
        break missingId;
      }

      id = R.id.without_photo_button;
      CheckField withoutPhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutPhotoButton == null) {
        break missingId;
      }

      // Reached only when all seven lookups above succeeded.
      return new FragmentSelectPhotoTypeBinding((ConstraintLayout) rootView, buttonOk,
          fieldPhotoName, layoutTop, navbar, photoNameButton, scroll, selfieButton,
          withoutPhotoButton);
    }
    // getResourceName turns the integer id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
