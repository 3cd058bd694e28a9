/*
 * Lets Dagger obtain a GeoApiContext from GeocodingPlacesModule.providePlacesContext. On every get
 * it fetches an Android Context from its provider and passes it, along with the module, to the
 * static providePlacesContext.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.di;

import android.content.Context;

import com.google.maps.GeoApiContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class GeocodingPlacesModule_ProvidePlacesContextFactory implements Factory<GeoApiContext> {
  private final GeocodingPlacesModule module;

  /**
   * This provider is read on each get call, not when the factory is created.
   */
  private final Provider<Context> contextProvider;

  private GeocodingPlacesModule_ProvidePlacesContextFactory(GeocodingPlacesModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GeoApiContext get() {
    return providePlacesContext(module, contextProvider.get());
  }

  public static GeocodingPlacesModule_ProvidePlacesContextFactory create(
      GeocodingPlacesModule module, Provider<Context> contextProvider) {
    return new GeocodingPlacesModule_ProvidePlacesContextFactory(module, contextProvider);
  }

  /**
   * checkNotNullFromProvides rejects a null from the module method with an exception, so consumers
   * never receive a null GeoApiContext.
   */
  public static GeoApiContext providePlacesContext(GeocodingPlacesModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlacesContext(context));
  }
}
