/*
 * Declares a Dagger subcomponent that injects a CompletedWorkFragment. It lists no modules of its
 * own, so it draws every binding from its parent component.
 */
package com.seldevex.dap.mobile.feature.work.workCompleted.di;

import com.seldevex.dap.mobile.feature.work.workCompleted.presentation.view.CompletedWorkFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CompletedWorkFeatureModule_CreateCompletedWorkFragment$CompletedWorkFragmentSubcomponent extends AndroidInjector<CompletedWorkFragment> {
  /**
   * The factory creates one subcomponent for each fragment instance passed to create.
   */
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<CompletedWorkFragment> {
  }
}
