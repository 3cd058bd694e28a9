/*
 * Binds the support chat photo row: a ConstraintLayout holding an avatar, a container view, an
 * image, a name text and a time text. bind() looks up avatar, containerLayout, image, name_text
 * and time_text in that order; the first null result ends the labeled block and is thrown as a
 * NullPointerException naming that id. When all five exist, the root is cast and every view is
 * stored in a public final field.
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

public final class ChatSupportPhotoLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChatAvatarImage avatar;

  /**
   * Plain View, so the layout can use any view class under this id; callers must cast for anything
   * more specific.
   */
  public final View containerLayout;

  public final AppCompatImageView image;

  public final Text nameText;

  public final Text timeText;

  private ChatSupportPhotoLayoutBinding(ConstraintLayout rootView,
      ChatAvatarImage avatar, View containerLayout,
      AppCompatImageView image, Text nameText, Text timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.containerLayout = containerLayout;
    this.image = image;
    this.nameText = nameText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatSupportPhotoLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent, but it is added only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.chat_support_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatSupportPhotoLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ChatAvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Unlike the other ids here, this one is camelCase, so layout entries must match it exactly
      // as written.
      id = R.id.containerLayout;
      View containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only if avatar, containerLayout and image were all found; with several views
      // missing, the earliest one in this order is reported.
      id = R.id.name_text;
      Text nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.time_text;
      Text timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a missing child is reported
      // before a ClassCastException could arise.
      return new ChatSupportPhotoLayoutBinding((ConstraintLayout) rootView, avatar, containerLayout,
          image, nameText, timeText);
    }
    // Converts the id of the failed lookup into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
