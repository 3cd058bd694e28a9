/*
 * Builds RequestWorkerViewModel objects from an IRequestWorkerInteractor and a
 * RequestWorkerStringProvider. create stores one provider for each dependency. Each get() reads
 * both providers and passes the values to newInstance, which calls the view model constructor. The
 * result is a new view model on every call.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.viewModel;

import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerInteractor;
import com.seldevex.dap.mobile.feature.requests.workActivity.stringProvider.RequestWorkerStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RequestWorkerViewModel_Factory implements Factory<RequestWorkerViewModel> {
  private final Provider<IRequestWorkerInteractor> interactorProvider;

  private final Provider<RequestWorkerStringProvider> stringProvider;

  private RequestWorkerViewModel_Factory(Provider<IRequestWorkerInteractor> interactorProvider,
      Provider<RequestWorkerStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RequestWorkerViewModel get() {
    // The interactor is read before the string provider; both are requested again on every call.
    return newInstance(interactorProvider.get(), stringProvider.get());
  }

  public static RequestWorkerViewModel_Factory create(
      Provider<IRequestWorkerInteractor> interactorProvider,
      Provider<RequestWorkerStringProvider> stringProvider) {
    return new RequestWorkerViewModel_Factory(interactorProvider, stringProvider);
  }

  /**
   * The parameter order matches the RequestWorkerViewModel constructor, with the interactor first
   * and the string provider second.
   */
  public static RequestWorkerViewModel newInstance(IRequestWorkerInteractor interactor,
      RequestWorkerStringProvider stringProvider) {
    return new RequestWorkerViewModel(interactor, stringProvider);
  }
}
