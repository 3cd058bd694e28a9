/*
 * Supplies PositionDetailsViewModel instances by taking an IPositionDetailsInteractor from a
 * provider and passing it to the view model constructor. create wraps the provider once, and get
 * resolves it and delegates to newInstance. newInstance can also be called directly with an
 * interactor that is already built.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.viewModel;

import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsInteractor;

import dagger.internal.Factory;
import dagger.internal.Provider;

/** Creates the {@link PositionDetailsViewModel} for the position details feature. */
public final class PositionDetailsViewModel_Factory
    implements Factory<PositionDetailsViewModel> {
  private final Provider<IPositionDetailsInteractor> interactorProvider;

  /**
   * The constructor is private, so instances come only through create.
   */
  private PositionDetailsViewModel_Factory(Provider<IPositionDetailsInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PositionDetailsViewModel get() {
    // Each call constructs a new view model. Whether the interactor is shared between view models
    // depends on how its provider is scoped.
    return newInstance(interactorProvider.get());
  }

  /** Creates a factory for {@link PositionDetailsViewModel}. */
  public static PositionDetailsViewModel_Factory create(
          Provider<IPositionDetailsInteractor> interactorProvider) {
    return new PositionDetailsViewModel_Factory(interactorProvider);
  }

  /** Proxies {@link PositionDetailsViewModel#PositionDetailsViewModel}. */
  public static PositionDetailsViewModel newInstance(
          IPositionDetailsInteractor interactor) {
    return new PositionDetailsViewModel(interactor);
  }
}
