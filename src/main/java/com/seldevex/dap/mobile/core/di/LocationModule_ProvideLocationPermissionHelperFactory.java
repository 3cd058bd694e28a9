/*
 * Produces a LocationPermissionHelper. get() takes a Context from its provider and passes it, with
 * the held LocationModule, to provideLocationPermissionHelper. The resulting type is one of the
 * inputs that LocationModule_ProvideLocationRepositoryFactory reads through a provider.
 */
package com.seldevex.dap.mobile.core.di;

import android.content.Context;

import com.seldevex.dap.mobile.core.location.data.LocationPermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationModule_ProvideLocationPermissionHelperFactory implements Factory<LocationPermissionHelper> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  private LocationModule_ProvideLocationPermissionHelperFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationModule_ProvideLocationPermissionHelperFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationPermissionHelperFactory(module, contextProvider);
  }

  public static LocationPermissionHelper provideLocationPermissionHelper(LocationModule instance,
      Context context) {
    // Throws when the module returns null, so a missing helper fails at injection time rather than
    // later.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationPermissionHelper(context));
  }

  @Override
  public LocationPermissionHelper get() {
    // The Context is resolved on each call, not at construction.
    return provideLocationPermissionHelper(module, contextProvider.get());
  }
}
