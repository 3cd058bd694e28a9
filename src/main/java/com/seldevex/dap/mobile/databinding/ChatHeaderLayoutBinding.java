/*
 * Binds the chat header layout, whose entire tree is one Text used for the day label, so bind()
 * needs no child lookups.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;
import com.seldevex.dap.mobile.uikit.texts.Text;

public final class ChatHeaderLayoutBinding implements ViewBinding {
  private final Text rootView;

  /**
   * Same object as rootView.
   */
  public final Text dayText;

  private ChatHeaderLayoutBinding(Text rootView, Text dayText) {
    this.rootView = rootView;
    this.dayText = dayText;
  }

  @Override
  public Text getRoot() {
    return rootView;
  }

  public static ChatHeaderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the Text layout params for that container; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatHeaderLayoutBinding bind(View rootView) {
    // Needed because no lookup would fail first; casting null succeeds in Java, so without it the
    // binding would hold null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Text.
    Text dayText = (Text) rootView;

    return new ChatHeaderLayoutBinding((Text) rootView, dayText);
  }
}
