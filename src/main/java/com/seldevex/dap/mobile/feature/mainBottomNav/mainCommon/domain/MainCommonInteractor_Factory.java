/*
 * Builds MainCommonInteractor instances for Dagger from eighteen providers: a router, a
 * repository, a string provider, a StorageManager, a location repository, analytics, a MapToView
 * mapper, an Integer value and a set of component interactors and one configuration. The factory
 * stores the providers, and each run of get resolves all of them in order and passes the values to
 * newInstance, which invokes the MainCommonInteractor constructor. create is the only way to
 * obtain a factory, and newInstance lets callers that already own the dependencies skip the
 * providers. The last dependency is unboxed from Integer to int on the way.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.components.filters.IFiltersInteractor;
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor;
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor;
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor;
import com.seldevex.dap.mobile.feature.components.quickFilters.IQuickFiltersConfiguration;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor;
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRepository;
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.IMainCommonRouter;
import com.seldevex.dap.mobile.feature.mainBottomNav.mainCommon.presentation.provider.MainCommonStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings("all")
public final class MainCommonInteractor_Factory implements Factory<MainCommonInteractor> {
  /**
   * Each provider field is final and assigned once in the constructor; the declaration order
   * mirrors both the constructor and the newInstance parameter order.
   */
  private final Provider<IMainCommonRouter> routerProvider;

  private final Provider<IStoriesInteractor> storiesInteractorProvider;

  private final Provider<ILinkInteractor> linkInteratorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MainCommonStringProvider> stringProvider;

  private final Provider<IMainSettingsInteractor> settingsInteractorProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<ICategoriesInteractor> categoriesInteractorProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<IFNSInteractor> fnsInteractorProvider;

  private final Provider<IHelpInteractor> helpInteractorProvider;

  private final Provider<MapToView> mapToViewProvider;

  /**
   * Typed by the IMainCommonRepository interface, not a concrete class, so which repository
   * arrives depends on how that interface is bound.
   */
  private final Provider<IMainCommonRepository> repositoryProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<IFiltersInteractor> filtersInteractorProvider;

  /**
   * Supplies an IQuickFiltersConfiguration, which newInstance receives as its
   * quickFiltersInteractor argument, the seventeenth.
   */
  private final Provider<IQuickFiltersConfiguration> quickFiltersInteractorProvider;

  /**
   * Boxed Integer provider for an int constructor parameter: get unboxes its value, so a null from
   * this provider throws NullPointerException inside get, after the other seventeen providers have
   * already been asked and before any MainCommonInteractor exists.
   */
  private final Provider<Integer> snilsIdProvider;

  /**
   * Private, so only create constructs the factory. Providers are stored as passed, and a null
   * provider fails only once get dereferences it.
   */
  private MainCommonInteractor_Factory(Provider<IMainCommonRouter> routerProvider,
      Provider<IStoriesInteractor> storiesInteractorProvider,
      Provider<ILinkInteractor> linkInteratorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainCommonStringProvider> stringProvider,
      Provider<IMainSettingsInteractor> settingsInteractorProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ICategoriesInteractor> categoriesInteractorProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IFNSInteractor> fnsInteractorProvider,
      Provider<IHelpInteractor> helpInteractorProvider, Provider<MapToView> mapToViewProvider,
      Provider<IMainCommonRepository> repositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IFiltersInteractor> filtersInteractorProvider,
      Provider<IQuickFiltersConfiguration> quickFiltersInteractorProvider,
      Provider<Integer> snilsIdProvider) {
    this.routerProvider = routerProvider;
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.linkInteratorProvider = linkInteratorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.categoriesInteractorProvider = categoriesInteractorProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.fnsInteractorProvider = fnsInteractorProvider;
    this.helpInteractorProvider = helpInteractorProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.repositoryProvider = repositoryProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.filtersInteractorProvider = filtersInteractorProvider;
    this.quickFiltersInteractorProvider = quickFiltersInteractorProvider;
    this.snilsIdProvider = snilsIdProvider;
  }

  /**
   * Entry point Dagger uses through the Factory interface; every call builds a new
   * MainCommonInteractor, because newInstance always invokes the constructor.
   */
  @Override
  public MainCommonInteractor get() {
    // All eighteen lookups happen on every call, left to right; for example, if snilsIdProvider
    // yields Integer 42, newInstance receives int 42 as its last argument. Arguments are evaluated
    // in order, so a provider that throws stops every later one from being asked.
    return newInstance(routerProvider.get(), storiesInteractorProvider.get(), linkInteratorProvider.get(), storageManagerProvider.get(), stringProvider.get(), settingsInteractorProvider.get(), locationRepositoryProvider.get(), categoriesInteractorProvider.get(), userSessionInteractorProvider.get(), fnsInteractorProvider.get(), helpInteractorProvider.get(), mapToViewProvider.get(), repositoryProvider.get(), featureToggleInteractorProvider.get(), analyticsProvider.get(), filtersInteractorProvider.get(), quickFiltersInteractorProvider.get(), snilsIdProvider.get());
  }

  /**
   * Wraps the eighteen providers in a new factory without resolving any of them; use this rather
   * than the private constructor.
   */
  public static MainCommonInteractor_Factory create(
      Provider<IMainCommonRouter> routerProvider,
      Provider<IStoriesInteractor> storiesInteractorProvider,
      Provider<ILinkInteractor> linkInteratorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MainCommonStringProvider> stringProvider,
      Provider<IMainSettingsInteractor> settingsInteractorProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ICategoriesInteractor> categoriesInteractorProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IFNSInteractor> fnsInteractorProvider,
      Provider<IHelpInteractor> helpInteractorProvider, Provider<MapToView> mapToViewProvider,
      Provider<IMainCommonRepository> repositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<IFiltersInteractor> filtersInteractorProvider,
      Provider<IQuickFiltersConfiguration> quickFiltersInteractorProvider,
      Provider<Integer> snilsIdProvider) {
    return new MainCommonInteractor_Factory(routerProvider, storiesInteractorProvider, linkInteratorProvider, storageManagerProvider, stringProvider, settingsInteractorProvider, locationRepositoryProvider, categoriesInteractorProvider, userSessionInteractorProvider, fnsInteractorProvider, helpInteractorProvider, mapToViewProvider, repositoryProvider, featureToggleInteractorProvider, analyticsProvider, filtersInteractorProvider, quickFiltersInteractorProvider, snilsIdProvider);
  }

  /**
   * Direct construction path for callers holding ready objects; snilsId is a primitive int here,
   * so it cannot be null. The eighteen parameter types are all different, so misordered arguments
   * do not compile.
   */
  public static MainCommonInteractor newInstance(IMainCommonRouter router,
      IStoriesInteractor storiesInteractor, ILinkInteractor linkInterator,
      StorageManager storageManager, MainCommonStringProvider stringProvider,
      IMainSettingsInteractor settingsInteractor, ILocationRepository locationRepository,
      ICategoriesInteractor categoriesInteractor,
      IUserSessionInteractor userSessionInteractor, IFNSInteractor fnsInteractor,
      IHelpInteractor helpInteractor, MapToView mapToView, IMainCommonRepository repository,
      IFeatureToggleInteractor featureToggleInteractor, IAnalyticsTrackerInteractor analytics,
      IFiltersInteractor filtersInteractor, IQuickFiltersConfiguration quickFiltersInteractor,
      int snilsId) {
    // Arguments reach the MainCommonInteractor constructor in exactly the order received, so this
    // signature and that constructor must change together.
    return new MainCommonInteractor(router, storiesInteractor, linkInterator, storageManager, stringProvider, settingsInteractor, locationRepository, categoriesInteractor, userSessionInteractor, fnsInteractor, helpInteractor, mapToView, repository, featureToggleInteractor, analytics, filtersInteractor, quickFiltersInteractor, snilsId);
  }
}
