/*
 * Supplies PositionsViewModel instances by resolving an IPositionsInteractor from its provider on
 * each get and passing it to the view model constructor through newInstance. Nothing is cached, so
 * every get builds a new view model.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel;

import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PositionsViewModel_Factory implements Factory<PositionsViewModel> {
  private final Provider<IPositionsInteractor> interactorProvider;

  private PositionsViewModel_Factory(Provider<IPositionsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PositionsViewModel get() {
    return newInstance(interactorProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to obtain a factory.
   */
  public static PositionsViewModel_Factory create(
      Provider<IPositionsInteractor> interactorProvider) {
    return new PositionsViewModel_Factory(interactorProvider);
  }

  /** Proxies {@link PositionsViewModel#PositionsViewModel}. */
  public static PositionsViewModel newInstance(
          IPositionsInteractor interactor) {
    return new PositionsViewModel(interactor);
  }
}
