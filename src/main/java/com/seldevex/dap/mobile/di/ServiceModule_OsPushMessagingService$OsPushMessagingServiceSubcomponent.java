/*
 * Declares a Dagger subcomponent that injects the members of an OsPushMessagingService; its nested
 * Factory creates the injector from the service instance.
 */
package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.push.service.OsPushMessagingService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ServiceModule_OsPushMessagingService$OsPushMessagingServiceSubcomponent extends AndroidInjector<OsPushMessagingService> {
  @Subcomponent.Factory
  public interface Factory extends AndroidInjector.Factory<OsPushMessagingService> {
  }
}
