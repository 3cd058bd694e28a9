/*
 * Binds the chat photo message row: a ConstraintLayout holding an avatar, an image and a time
 * text. bind() searches for avatar, image and time_text in that order and stops at the first that
 * is absent, throwing a NullPointerException with that id's resource name. inflate() only
 * inflates, optionally attaches and delegates to bind().
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.images.avatar.ChatAvatarImage;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ChatPhotoLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChatAvatarImage avatar;

  /**
   * Photo view, typed as AppCompatImageView.
   */
  public final AppCompatImageView image;

  public final Text timeText;

  private ChatPhotoLayoutBinding(ConstraintLayout rootView,
      ChatAvatarImage avatar, AppCompatImageView image,
      Text timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.image = image;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatPhotoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets matching layout params, but attachment is left to
    // the flag below; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatPhotoLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ChatAvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Checked only after avatar was found, so a layout missing both reports avatar rather than
      // image.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.time_text;
      Text timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Casting the root last means a missing child is reported first; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ChatPhotoLayoutBinding((ConstraintLayout) rootView, avatar, image, timeText);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
