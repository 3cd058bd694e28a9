/*
 * Binds the views of R.layout.fragment_support_chat to typed fields: a chat input frame, a
 * RecyclerView, a navigation bar, a progress view and a LinearLayout. inflate creates the layout
 * and passes its root to bind, and bind can also be called directly on an already inflated root.
 * Lookups run in a fixed order and stop at the first missing view, whose resource name is then put
 * in a NullPointerException. The root ConstraintLayout doubles as layoutTop.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.dialogs.progress.ProgressViewContent;
import com.seldevex.dap.mobile.uikit.inputs.frame.ChatInputFrame;
import com.seldevex.dap.mobile.uikit.navigationBar.Navbar;

public final class FragmentSupportChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatInputFrame chatInputView;

  /**
   * Filled with the root itself by bind, not with a child view.
   */
  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final RecyclerView messagesList;

  @NonNull
  public final Navbar navbar;

  @NonNull
  public final ProgressViewContent progressView;

  @NonNull
  public final LinearLayout viewEmpty;

  /**
   * Only bind calls this, and only after all five child lookups have returned non-null views.
   */
  private FragmentSupportChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatInputFrame chatInputView, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView messagesList, @NonNull Navbar navbar,
      @NonNull ProgressViewContent progressView, @NonNull LinearLayout viewEmpty) {
    this.rootView = rootView;
    this.chatInputView = chatInputView;
    this.layoutTop = layoutTop;
    this.messagesList = messagesList;
    this.navbar = navbar;
    this.progressView = progressView;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create matching layout params; the view is not
    // attached at this point.
    View root = inflater.inflate(R.layout.fragment_support_chat, parent, false);
    if (attachToParent) {
      // Done before bind runs, so a missing child still throws after the root has been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id holding the missing view; if chat_input_view is present
    // but messagesList is absent, the message names messagesList and navbar, progressView and
    // view_empty are never looked up.
    missingId: {
      id = R.id.chat_input_view;
      ChatInputFrame chatInputView = ViewBindings.findChildViewById(rootView, id);
      if (chatInputView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutTop = (ConstraintLayout) rootView;

      id = R.id.messagesList;
      RecyclerView messagesList = ViewBindings.findChildViewById(rootView, id);
      if (messagesList == null) {
        break missingId;
      }

      id = R.id.navbar;
      Navbar navbar = ViewBindings.findChildViewById(rootView, id);
      if (navbar == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressViewContent progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.view_empty;
      LinearLayout viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutTop.
      return new FragmentSupportChatBinding((ConstraintLayout) rootView, chatInputView, layoutTop,
          messagesList, navbar, progressView, viewEmpty);
    }
    // Converts the stored integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
