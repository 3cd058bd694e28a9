/*
 * Wraps R.layout.fragment_support_chat_container, whose root is itself a FragmentContainerView, so
 * bind needs no child lookups. bind only checks for null and casts the root. Both getRoot and
 * fragmentContainerViewSupport then return that one view.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class FragmentSupportChatContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  /**
   * Same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerViewSupport;

  private FragmentSupportChatContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerViewSupport) {
    this.rootView = rootView;
    this.fragmentContainerViewSupport = fragmentContainerViewSupport;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens on the next line when
    // requested.
    View root = inflater.inflate(R.layout.fragment_support_chat_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatContainerBinding bind(@NonNull View rootView) {
    // Without any lookups, nothing else would reject a null root: casting null succeeds, so the
    // holder would otherwise be built around null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is some other view type.
    FragmentContainerView fragmentContainerViewSupport = (FragmentContainerView) rootView;

    return new FragmentSupportChatContainerBinding((FragmentContainerView) rootView,
        fragmentContainerViewSupport);
  }
}
