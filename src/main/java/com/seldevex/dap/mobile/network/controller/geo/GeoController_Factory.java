/*
 * Supplies GeoController objects to Dagger: the IGeoInteractor provider given to create is asked
 * on each get call, and newInstance wraps the result in a new controller.
 */
package com.seldevex.dap.mobile.network.controller.geo;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeoController_Factory implements Factory<GeoController> {
  private final Provider<IGeoInteractor> interactorProvider;

  private GeoController_Factory(Provider<IGeoInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public GeoController get() {
    // The constructor only stores the provider, so a null provider passed to create fails here,
    // with a NullPointerException on the first get.
    return newInstance(interactorProvider.get());
  }

  public static GeoController_Factory create(Provider<IGeoInteractor> interactorProvider) {
    return new GeoController_Factory(interactorProvider);
  }

  public static GeoController newInstance(IGeoInteractor interactor) {
    return new GeoController(interactor);
  }
}
