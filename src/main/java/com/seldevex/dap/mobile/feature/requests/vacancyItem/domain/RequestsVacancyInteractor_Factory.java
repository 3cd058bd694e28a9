/*
 * Constructs RequestsVacancyInteractor from seven providers: the vacancy repository, a time sync
 * repository, the router, storage, feature toggles, a string provider and a view mapper. Dagger
 * calls create once to wire the providers, and each get then resolves all seven and passes them to
 * newInstance in constructor order. One of these is an IRequestsVacancyRouter provider, so the
 * interactor can be built only where that binding exists;
 * RequestsVacancyRouterModule_ProvideActivityFactory is one source of it and derives the router
 * from ActivityRequestsItem.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRepository;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.IRequestsVacancyRouter;
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.provider.RequestVacancyStringProvider;
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RequestsVacancyInteractor_Factory implements Factory<RequestsVacancyInteractor> {
  // Typed to the interface, so the interactor receives whatever implementation the graph binds to
  // IRequestsVacancyRepository.
  private final Provider<IRequestsVacancyRepository> repositoryProvider;

  private final Provider<ITimeSyncRepository> timeSyncRepositoryProvider;

  private final Provider<IRequestsVacancyRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  // The same RequestVacancyStringProvider type is also handed to RequestsVacancyViewModel; whether
  // both receive one shared instance depends on the scope of its binding.
  private final Provider<RequestVacancyStringProvider> stringProvider;

  private final Provider<MapToView> mapToViewProvider;

  private RequestsVacancyInteractor_Factory(
      Provider<IRequestsVacancyRepository> repositoryProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<IRequestsVacancyRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<RequestVacancyStringProvider> stringProvider,
      Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.timeSyncRepositoryProvider = timeSyncRepositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.stringProvider = stringProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public RequestsVacancyInteractor get() {
    // Every call resolves all seven providers again and returns a distinct interactor; the order
    // of the provider calls here must match the parameter list of newInstance.
    return newInstance(repositoryProvider.get(), timeSyncRepositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get(), stringProvider.get(), mapToViewProvider.get());
  }

  // This is the public entry point because the constructor is private; the providers are stored as
  // given.
  public static RequestsVacancyInteractor_Factory create(
      Provider<IRequestsVacancyRepository> repositoryProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<IRequestsVacancyRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<RequestVacancyStringProvider> stringProvider,
      Provider<MapToView> mapToViewProvider) {
    return new RequestsVacancyInteractor_Factory(repositoryProvider, timeSyncRepositoryProvider, routerProvider, storageManagerProvider, featureToggleInteractorProvider, stringProvider, mapToViewProvider);
  }

  // Builds the interactor directly from dependencies that are already resolved, without going
  // through the providers.
  public static RequestsVacancyInteractor newInstance(IRequestsVacancyRepository repository,
      ITimeSyncRepository timeSyncRepository, IRequestsVacancyRouter router,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor,
      RequestVacancyStringProvider stringProvider, MapToView mapToView) {
    return new RequestsVacancyInteractor(repository, timeSyncRepository, router, storageManager, featureToggleInteractor, stringProvider, mapToView);
  }
}
