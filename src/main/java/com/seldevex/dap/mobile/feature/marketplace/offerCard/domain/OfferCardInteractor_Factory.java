/*
 * Builds OfferCardInteractor objects for Dagger from twelve dependency providers covering the
 * offer-card repository and router, storage, deeplink and link handling, location, feature
 * toggles, analytics, view mapping, user session, strings and stories. get() resolves every
 * provider and calls newInstance(), which forwards the values to the interactor constructor in a
 * fixed order. create() is the only way for code outside the class to obtain a factory. The
 * providers are final and set once, so every interactor one factory builds draws from the same
 * sources.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor;
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository;
import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter;
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class OfferCardInteractor_Factory implements Factory<OfferCardInteractor> {
  private final Provider<IOfferCardRepository> repositoryProvider;

  private final Provider<IOfferCardRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IDeeplinkInteractor> deeplinkInteractorProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  // Yields the IAnalyticsTrackerInteractor passed as the seventh constructor argument, despite a
  // field name that differs from the other interactor providers.
  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  // Yields the MapToView mapper passed eighth, between analytics and user session; this slot order
  // must line up with newInstance.
  private final Provider<MapToView> mapToViewProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  // Holds a Provider of OfferCardStringProvider rather than strings; get() unwraps it to the
  // OfferCardStringProvider the interactor receives as its tenth argument.
  private final Provider<OfferCardStringProvider> stringProvider;

  private final Provider<IStoriesInteractor> storiesInteractorProvider;

  private final Provider<ILinkInteractor> linkInteractorProvider;

  // Private, so instances come from create(); the twelve providers are kept in the same order in
  // which get() later reads them.
  private OfferCardInteractor_Factory(Provider<IOfferCardRepository> repositoryProvider,
      Provider<IOfferCardRouter> routerProvider, Provider<StorageManager> storageManagerProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<OfferCardStringProvider> stringProvider,
      Provider<IStoriesInteractor> storiesInteractorProvider,
      Provider<ILinkInteractor> linkInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.deeplinkInteractorProvider = deeplinkInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.stringProvider = stringProvider;
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.linkInteractorProvider = linkInteractorProvider;
  }

  @Override
  public OfferCardInteractor get() {
    // Arguments are evaluated left to right, so the repository provider is queried first and the
    // link interactor provider last; an exception from any provider aborts the build before the
    // interactor constructor runs.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), deeplinkInteractorProvider.get(), locationRepositoryProvider.get(), featureToggleInteractorProvider.get(), analyticsProvider.get(), mapToViewProvider.get(), userSessionInteractorProvider.get(), stringProvider.get(), storiesInteractorProvider.get(), linkInteractorProvider.get());
  }

  // Static entry point that wraps twelve providers in a new factory without resolving any of them,
  // so dependencies are fetched only when get() runs.
  public static OfferCardInteractor_Factory create(
      Provider<IOfferCardRepository> repositoryProvider, Provider<IOfferCardRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IDeeplinkInteractor> deeplinkInteractorProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<OfferCardStringProvider> stringProvider,
      Provider<IStoriesInteractor> storiesInteractorProvider,
      Provider<ILinkInteractor> linkInteractorProvider) {
    return new OfferCardInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, deeplinkInteractorProvider, locationRepositoryProvider, featureToggleInteractorProvider, analyticsProvider, mapToViewProvider, userSessionInteractorProvider, stringProvider, storiesInteractorProvider, linkInteractorProvider);
  }

  // Accepts dependencies that are already resolved, so callers can build an interactor without
  // providers; the parameter order mirrors the OfferCardInteractor constructor, so reordering
  // either side needs matching changes here and in get().
  public static OfferCardInteractor newInstance(IOfferCardRepository repository,
      IOfferCardRouter router, StorageManager storageManager,
      IDeeplinkInteractor deeplinkInteractor, ILocationRepository locationRepository,
      IFeatureToggleInteractor featureToggleInteractor, IAnalyticsTrackerInteractor analytics,
      MapToView mapToView, IUserSessionInteractor userSessionInteractor,
      OfferCardStringProvider stringProvider, IStoriesInteractor storiesInteractor,
      ILinkInteractor linkInteractor) {
    return new OfferCardInteractor(repository, router, storageManager, deeplinkInteractor, locationRepository, featureToggleInteractor, analytics, mapToView, userSessionInteractor, stringProvider, storiesInteractor, linkInteractor);
  }
}
