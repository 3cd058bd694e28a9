/*
 * Produces a LocationHelper. Each get() asks the context provider for a Context and hands it to
 * LocationModule.provideLocationHelper.
 */
package com.seldevex.dap.mobile.core.di;

import android.content.Context;

import com.seldevex.dap.mobile.core.location.data.LocationHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocationModule_ProvideLocationHelperFactory implements Factory<LocationHelper> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  /**
   * Only create() can build this factory. It keeps the provider unresolved, so the Context is
   * fetched lazily.
   */
  private LocationModule_ProvideLocationHelperFactory(LocationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static LocationModule_ProvideLocationHelperFactory create(LocationModule module,
      Provider<Context> contextProvider) {
    return new LocationModule_ProvideLocationHelperFactory(module, contextProvider);
  }

  public static LocationHelper provideLocationHelper(LocationModule instance, Context context) {
    // A null return from the module raises an exception here instead of being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationHelper(context));
  }

  @Override
  public LocationHelper get() {
    return provideLocationHelper(module, contextProvider.get());
  }
}
