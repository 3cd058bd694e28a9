/*
 * Binds the profile header tree: a ConstraintLayout root holding a logout image, an AvatarImage, a
 * RatingView and three Text views. It offers only bind, which MenuLayoutBinding calls with its
 * included profile_header view. bind resolves the children by id in the order btn_logout,
 * image_photo, rating_bar, then the three texts. It throws with the name of the first id absent.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.images.avatar.AvatarImage;
import com.seldevex.dap.mobile.uikit.rate.RatingView;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class MenuProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnLogout;

  @NonNull
  public final AvatarImage imagePhoto;

  @NonNull
  public final RatingView ratingBar;

  @NonNull
  public final Text textUserCompanyName;

  @NonNull
  public final Text textUserdescription;

  @NonNull
  public final Text textUsername;

  private MenuProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnLogout, @NonNull AvatarImage imagePhoto,
      @NonNull RatingView ratingBar, @NonNull Text textUserCompanyName,
      @NonNull Text textUserdescription, @NonNull Text textUsername) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.imagePhoto = imagePhoto;
    this.ratingBar = ratingBar;
    this.textUserCompanyName = textUserCompanyName;
    this.textUserdescription = textUserdescription;
    this.textUsername = textUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All six lookups must succeed before the root is cast, so a header root that is not a
   * ConstraintLayout fails with ClassCastException only once every child is found.
   */
  @NonNull
  public static MenuProfileHeaderBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to report its id.
    int id;
    missingId: {
      // When called from MenuLayoutBinding, an exception thrown here passes out through that
      // binding unchanged, so the reported name is this header's child id.
      id = R.id.btn_logout;
      AppCompatImageView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.image_photo;
      AvatarImage imagePhoto = ViewBindings.findChildViewById(rootView, id);
      if (imagePhoto == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.text_user_company_name;
      Text textUserCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (textUserCompanyName == null) {
        break missingId;
      }

      id = R.id.text_userdescription;
      Text textUserdescription = ViewBindings.findChildViewById(rootView, id);
      if (textUserdescription == null) {
        break missingId;
      }

      id = R.id.text_username;
      Text textUsername = ViewBindings.findChildViewById(rootView, id);
      if (textUsername == null) {
        break missingId;
      }

      return new MenuProfileHeaderBinding((ConstraintLayout) rootView, btnLogout, imagePhoto,
          ratingBar, textUserCompanyName, textUserdescription, textUsername);
    }
    // Example: if image_photo is absent, id was last set to R.id.image_photo, so the message ends
    // with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
