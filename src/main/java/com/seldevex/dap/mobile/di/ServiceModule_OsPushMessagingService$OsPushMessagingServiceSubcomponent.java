package com.seldevex.dap.mobile.di;

import com.seldevex.dap.mobile.push.service.OsPushMessagingService;

import dagger.android.AndroidInjector;

/**
 * Injector for OsPushMessagingService. Factory.create takes the service instance to inject.
 */
public interface ServiceModule_OsPushMessagingService$OsPushMessagingServiceSubcomponent extends AndroidInjector<OsPushMessagingService> {
  public interface Factory extends AndroidInjector.Factory<OsPushMessagingService> {
  }
}
