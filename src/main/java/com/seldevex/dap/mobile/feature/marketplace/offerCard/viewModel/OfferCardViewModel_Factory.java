/*
 * Supplies OfferCardViewModel instances for Dagger. create() stores three providers. Each get()
 * asks them for an interactor, an analytics tracker and an OfferCardStringProvider, then hands the
 * three to newInstance(), which calls the constructor. Nothing is cached, so each get() returns a
 * fresh view model.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor;
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OfferCardViewModel_Factory implements Factory<OfferCardViewModel> {
  private final Provider<IOfferCardInteractor> interactorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<OfferCardStringProvider> stringProvider;

  /**
   * Private, so instances come only from create(), which passes the three providers in the
   * constructor's parameter order.
   */
  private OfferCardViewModel_Factory(Provider<IOfferCardInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OfferCardStringProvider> stringProvider) {
    this.interactorProvider = interactorProvider;
    this.analyticsProvider = analyticsProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public OfferCardViewModel get() {
    return newInstance(interactorProvider.get(), analyticsProvider.get(), stringProvider.get());
  }

  public static OfferCardViewModel_Factory create(
      Provider<IOfferCardInteractor> interactorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<OfferCardStringProvider> stringProvider) {
    return new OfferCardViewModel_Factory(interactorProvider, analyticsProvider, stringProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the view model without
   * any providers; get() goes through it as well.
   */
  public static OfferCardViewModel newInstance(IOfferCardInteractor interactor,
      IAnalyticsTrackerInteractor analyticsTrackerInteractor,
      OfferCardStringProvider stringProvider) {
    return new OfferCardViewModel(interactor, analyticsTrackerInteractor, stringProvider);
  }
}
