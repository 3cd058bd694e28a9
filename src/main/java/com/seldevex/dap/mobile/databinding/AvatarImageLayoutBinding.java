/*
 * Binds the avatar image layout: a ConstraintLayout root holding a circular image and an initials
 * text. bind() checks avatar_image before text_initials and stops at the first one that is absent,
 * throwing a NullPointerException that names it. Only the three-argument inflate exists, so
 * callers must always state whether to attach.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.images.CircularImageView;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class AvatarImageLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularImageView avatarImage;

  /**
   * Same object as rootView, exposed under the layout's own id name.
   */
  public final ConstraintLayout avatarImageLayout;

  public final Text textInitials;

  private AvatarImageLayoutBinding(ConstraintLayout rootView,
      CircularImageView avatarImage, ConstraintLayout avatarImageLayout,
      Text textInitials) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.avatarImageLayout = avatarImageLayout;
    this.textInitials = textInitials;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static AvatarImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout params suited to that parent, while
    // attachToParent decides whether it is added; parent must be non-null when that flag is true.
    View root = inflater.inflate(R.layout.avatar_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AvatarImageLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_image;
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      // If both children are missing, the error names avatar_image because it is checked first.
      if (avatarImage == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never be reported missing; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout avatarImageLayout = (ConstraintLayout) rootView;

      id = R.id.text_initials;
      Text textInitials = ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      return new AvatarImageLayoutBinding((ConstraintLayout) rootView, avatarImage,
          avatarImageLayout, textInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
