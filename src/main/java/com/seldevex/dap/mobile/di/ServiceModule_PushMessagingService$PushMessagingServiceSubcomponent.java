/*
 * Declares a Dagger subcomponent whose injector fills the injected members of a
 * PushMessagingService, created through its nested Factory.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.push.PushMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServiceModule_PushMessagingService$PushMessagingServiceSubcomponent extends AndroidInjector<PushMessagingService> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<PushMessagingService> {
  }
}
