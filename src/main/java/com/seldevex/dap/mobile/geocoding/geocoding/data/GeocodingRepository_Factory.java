/*
 * Builds GeocodingRepository objects for Dagger from a Maps GeoApiContext, a Places PlacesClient,
 * an IAddressController and a CoroutineContext. create keeps the four providers, and each get asks
 * every one of them for a value and passes the values to newInstance, which invokes the
 * constructor. Nothing is cached, so each get returns a new repository.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.data;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.maps.GeoApiContext;
import com.seldevex.dap.mobile.network.controller.address.IAddressController;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlin.coroutines.CoroutineContext;

public final class GeocodingRepository_Factory implements Factory<GeocodingRepository> {
  private final Provider<GeoApiContext> geoApiContextProvider;

  private final Provider<PlacesClient> placesClientProvider;

  private final Provider<IAddressController> controllerProvider;

  private final Provider<CoroutineContext> coroutineContextProvider;

  /**
   * Private, so instances come only from create.
   */
  private GeocodingRepository_Factory(Provider<GeoApiContext> geoApiContextProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<IAddressController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    this.geoApiContextProvider = geoApiContextProvider;
    this.placesClientProvider = placesClientProvider;
    this.controllerProvider = controllerProvider;
    this.coroutineContextProvider = coroutineContextProvider;
  }

  @Override
  public GeocodingRepository get() {
    // The providers are resolved in field order on each call, so a failing provider stops
    // construction before the repository exists.
    return newInstance(geoApiContextProvider.get(), placesClientProvider.get(), controllerProvider.get(), coroutineContextProvider.get());
  }

  public static GeocodingRepository_Factory create(
      Provider<GeoApiContext> geoApiContextProvider,
      Provider<PlacesClient> placesClientProvider,
      Provider<IAddressController> controllerProvider,
      Provider<CoroutineContext> coroutineContextProvider) {
    return new GeocodingRepository_Factory(geoApiContextProvider, placesClientProvider, controllerProvider, coroutineContextProvider);
  }

  /**
   * Can be called directly, without providers, when the four dependencies are already built.
   */
  public static GeocodingRepository newInstance(GeoApiContext geoApiContext,
      PlacesClient placesClient, IAddressController controller,
      CoroutineContext coroutineContext) {
    return new GeocodingRepository(geoApiContext, placesClient, controller, coroutineContext);
  }
}
