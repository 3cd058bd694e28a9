/*
 * Lets Dagger obtain a PlacesClient from GeocodingPlacesModule.providePlacesClient. create pairs
 * the module with a Context provider, and each get fetches the Context and calls the module method
 * through the static providePlacesClient.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.di;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GeocodingPlacesModule_ProvidePlacesClientFactory implements Factory<PlacesClient> {
  private final GeocodingPlacesModule module;

  private final Provider<Context> contextProvider;

  private GeocodingPlacesModule_ProvidePlacesClientFactory(GeocodingPlacesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlacesClient get() {
    return providePlacesClient(module, contextProvider.get());
  }

  public static GeocodingPlacesModule_ProvidePlacesClientFactory create(
      GeocodingPlacesModule module, Provider<Context> contextProvider) {
    return new GeocodingPlacesModule_ProvidePlacesClientFactory(module, contextProvider);
  }

  /**
   * A null result from the module method throws at once via checkNotNullFromProvides. Whether a
   * client is reused depends on the module and on scoping outside this factory.
   */
  public static PlacesClient providePlacesClient(GeocodingPlacesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesClient(context));
  }
}
