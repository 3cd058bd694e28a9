/*
 * Binds the chat avatar layout, a ConstraintLayout holding a circular image and an initials text.
 * inflate() builds and optionally attaches the tree, then bind() looks up avatar_image and then
 * text_initials. Any missing child aborts binding with a NullPointerException naming its id, and
 * there is no field for the root besides getRoot().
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

public final class ChatAvatarImageLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularImageView avatarImage;

  public final Text textInitials;

  private ChatAvatarImageLayoutBinding(ConstraintLayout rootView,
      CircularImageView avatarImage, Text textInitials) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.textInitials = textInitials;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatAvatarImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflater only derives layout params from parent; the manual
    // addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_avatar_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatAvatarImageLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar_image;
      CircularImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        // With both children absent, avatar_image is the id reported, since it is looked up first.
        break missingId;
      }

      id = R.id.text_initials;
      Text textInitials = ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a missing child is reported before a
      // wrong root type could raise ClassCastException.
      return new ChatAvatarImageLayoutBinding((ConstraintLayout) rootView, avatarImage,
          textInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
