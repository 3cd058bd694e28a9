/*
 * Supplies RequestsController instances to Dagger: create keeps a provider of the requests
 * interactor, get resolves it on each call and newInstance hands it to the constructor.
 */
package com.seldevex.dap.mobile.network.controller.requests;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestsController_Factory implements Factory<RequestsController> {
  private final Provider<IRequestsInteractor> interactorProvider;

  private RequestsController_Factory(Provider<IRequestsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public RequestsController get() {
    return newInstance(interactorProvider.get());
  }

  public static RequestsController_Factory create(
      Provider<IRequestsInteractor> interactorProvider) {
    return new RequestsController_Factory(interactorProvider);
  }

  /**
   * Static entry that skips the provider, for callers that already hold an interactor.
   */
  public static RequestsController newInstance(IRequestsInteractor interactor) {
    return new RequestsController(interactor);
  }
}
