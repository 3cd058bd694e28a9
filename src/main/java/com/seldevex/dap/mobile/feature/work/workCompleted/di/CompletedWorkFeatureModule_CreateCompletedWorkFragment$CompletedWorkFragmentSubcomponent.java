package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.view.CompletedWorkFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for CompletedWorkFragment; its Factory builds one bound to a single fragment
 * instance.
 */
public interface CompletedWorkFeatureModule_CreateCompletedWorkFragment$CompletedWorkFragmentSubcomponent extends AndroidInjector<CompletedWorkFragment> {
  public interface Factory extends AndroidInjector.Factory<CompletedWorkFragment> {
  }
}
