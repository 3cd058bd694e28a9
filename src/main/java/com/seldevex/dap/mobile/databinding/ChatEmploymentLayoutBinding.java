/*
 * Binds the chat employment message row, a ConstraintLayout with an avatar, a message text and a
 * time text. bind() looks these up in that fixed order and, at the first null result, leaves the
 * labeled block to throw a NullPointerException carrying the resource name of the missing id.
 * inflate() only builds the tree, optionally attaches it, and hands it to bind().
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.ui.custom.images.avatar.ChatAvatarImage;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ChatEmploymentLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Avatar widget typed as ChatAvatarImage, so the layout entry under this id must be that class
   * for the assignment to hold.
   */
  public final ChatAvatarImage avatar;

  public final Text messageText;

  public final Text timeText;

  private ChatEmploymentLayoutBinding(ConstraintLayout rootView,
      ChatAvatarImage avatar, Text messageText, Text timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatEmploymentLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even when not attaching; when attachToParent is true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.chat_employment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatEmploymentLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ChatAvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Reached only when the avatar was found; a layout missing both avatar and message_text
      // reports avatar.
      id = R.id.message_text;
      Text messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.time_text;
      Text timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a
      // non-ConstraintLayout root would throw ClassCastException.
      return new ChatEmploymentLayoutBinding((ConstraintLayout) rootView, avatar, messageText,
          timeText);
    }
    // Maps the id of the failed lookup back to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
