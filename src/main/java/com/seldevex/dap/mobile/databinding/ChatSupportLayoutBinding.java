/*
 * Binds the support chat message row, a ConstraintLayout with an avatar, message text, name text,
 * a text container and a time text. bind() checks the five ids in the fixed order avatar,
 * message_text, name_text, texts_layout, time_text and stops at the first null lookup. That id is
 * turned into its resource name and thrown as a NullPointerException; otherwise the root is cast
 * and all views are stored in public final fields.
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

public final class ChatSupportLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ChatAvatarImage avatar;

  public final Text messageText;

  public final Text nameText;

  /**
   * Held as a plain View, so the layout may use any view class for texts_layout; callers needing a
   * specific type must cast it.
   */
  public final View textsLayout;

  public final Text timeText;

  private ChatSupportLayoutBinding(ConstraintLayout rootView,
      ChatAvatarImage avatar, Text messageText, Text nameText,
      View textsLayout, Text timeText) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.messageText = messageText;
    this.nameText = nameText;
    this.textsLayout = textsLayout;
    this.timeText = timeText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ChatSupportLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only derives layout params from parent; addView below
    // attaches when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.chat_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatSupportLayoutBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      ChatAvatarImage avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // Each later lookup runs only if all earlier ones succeeded, so only the first missing id in
      // the order is ever reported.
      id = R.id.message_text;
      Text messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.name_text;
      Text nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Plain findChildViewById result with no type narrowing, matching the View field.
      id = R.id.texts_layout;
      View textsLayout = ViewBindings.findChildViewById(rootView, id);
      if (textsLayout == null) {
        break missingId;
      }

      id = R.id.time_text;
      Text timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root cast runs after all lookups, so a missing child is reported before a wrong root
      // type would raise ClassCastException.
      return new ChatSupportLayoutBinding((ConstraintLayout) rootView, avatar, messageText, nameText,
          textsLayout, timeText);
    }
    // For example, a layout lacking only time_text leaves id at R.id.time_text, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
