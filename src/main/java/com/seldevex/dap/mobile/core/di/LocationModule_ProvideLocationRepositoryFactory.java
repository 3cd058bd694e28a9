/*
 * Assembles an ILocationRepository from a CoroutineContext, a LocationHelper and a
 * LocationPermissionHelper. The two helper types match what the other LocationModule factories in
 * this package produce, so resolving them here may run further provider work, depending on how the
 * providers are wired. The providers are read only inside get(), in argument order, which keeps
 * construction free of dependency work.
 */
package com.seldevex.dap.mobile.core.di;

import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.core.location.data.LocationHelper;
import com.seldevex.dap.mobile.core.location.data.LocationPermissionHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class LocationModule_ProvideLocationRepositoryFactory implements Factory<ILocationRepository> {
  private final LocationModule module;

  private final Provider<CoroutineContext> coroutineContextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<LocationPermissionHelper> locationPermissionHelperProvider;

  /**
   * The module and providers are held as final fields and never replaced, and create() is the only
   * way to build this factory.
   */
  private LocationModule_ProvideLocationRepositoryFactory(LocationModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LocationPermissionHelper> locationPermissionHelperProvider) {
    this.module = module;
    this.coroutineContextProvider = coroutineContextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.locationPermissionHelperProvider = locationPermissionHelperProvider;
  }

  public static LocationModule_ProvideLocationRepositoryFactory create(LocationModule module,
      Provider<CoroutineContext> coroutineContextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<LocationPermissionHelper> locationPermissionHelperProvider) {
    return new LocationModule_ProvideLocationRepositoryFactory(module, coroutineContextProvider, locationHelperProvider, locationPermissionHelperProvider);
  }

  /**
   * Both helpers arrive already built. A null from the module throws an exception instead of
   * yielding a missing repository.
   */
  public static ILocationRepository provideLocationRepository(LocationModule instance,
      CoroutineContext coroutineContext, LocationHelper locationHelper,
      LocationPermissionHelper locationPermissionHelper) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRepository(coroutineContext, locationHelper, locationPermissionHelper));
  }

  @Override
  public ILocationRepository get() {
    // Each call resolves all three providers before calling the module, so a failure in any
    // provider surfaces here.
    return provideLocationRepository(module, coroutineContextProvider.get(), locationHelperProvider.get(), locationPermissionHelperProvider.get());
  }
}
