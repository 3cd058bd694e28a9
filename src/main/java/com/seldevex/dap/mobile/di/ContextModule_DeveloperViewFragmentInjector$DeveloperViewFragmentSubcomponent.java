/*
 * Declares the Dagger subcomponent that injects DeveloperViewFragment. Its nested Factory creates
 * the subcomponent for a given fragment instance.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.developerview.presentation.view.DeveloperViewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContextModule_DeveloperViewFragmentInjector$DeveloperViewFragmentSubcomponent extends AndroidInjector<DeveloperViewFragment> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<DeveloperViewFragment> {
  }
}
