/*
 * Declares the Dagger subcomponent that performs member injection on a DeveloperViewProvider. The
 * nested Factory creates it for a given instance.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.developerview.presentation.provider.DeveloperViewProvider;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContextModule_DeveloperViewProvider$DeveloperViewProviderSubcomponent extends AndroidInjector<DeveloperViewProvider> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<DeveloperViewProvider> {
  }
}
