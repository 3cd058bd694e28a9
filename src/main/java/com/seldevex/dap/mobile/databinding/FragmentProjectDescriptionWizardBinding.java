/*
 * Wraps the fragment_project_description_wizard layout, whose root is a single ComposeView.
 * Because there are no children to look up, the binding exposes that root both through getRoot and
 * as contentWizard.
 */
package com.seldevex.dap.mobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.seldevex.dap.mobile.R;

public final class FragmentProjectDescriptionWizardBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  @NonNull
  public final ComposeView contentWizard;

  private FragmentProjectDescriptionWizardBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView contentWizard) {
    this.rootView = rootView;
    this.contentWizard = contentWizard;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProjectDescriptionWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_project_description_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProjectDescriptionWizardBinding bind(@NonNull View rootView) {
    // Only an explicit null check is needed here; the message names the parameter rather than a
    // view ID.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the content view itself, so a root that is not a ComposeView throws
    // ClassCastException here.
    ComposeView contentWizard = (ComposeView) rootView;

    return new FragmentProjectDescriptionWizardBinding((ComposeView) rootView, contentWizard);
  }
}
