/*
 * Wraps the fragment_task_card_container layout, whose root is itself a FragmentContainerView, and
 * exposes that one view both through getRoot and as a named field.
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

public final class FragmentTaskCardContainerBinding implements ViewBinding {
  @NonNull
  private final FragmentContainerView rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerViewTask;

  private FragmentTaskCardContainerBinding(@NonNull FragmentContainerView rootView,
      @NonNull FragmentContainerView fragmentContainerViewTask) {
    this.rootView = rootView;
    this.fragmentContainerViewTask = fragmentContainerViewTask;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskCardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding, the parent only supplies layout parameters here; adding happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_task_card_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaskCardContainerBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-ID path, so the only check is on rootView itself.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so this field and rootView refer to the same object; a root of
    // any other type throws ClassCastException here.
    FragmentContainerView fragmentContainerViewTask = (FragmentContainerView) rootView;

    return new FragmentTaskCardContainerBinding((FragmentContainerView) rootView,
        fragmentContainerViewTask);
  }
}
