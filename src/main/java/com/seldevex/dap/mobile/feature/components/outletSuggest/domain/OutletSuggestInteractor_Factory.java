/*
 * Assembles OutletSuggestInteractor from five dependencies: a repository, a string provider, a
 * storage manager, a router and a view mapper. create stores one provider per dependency, and get
 * reads them all and passes the values to newInstance, which calls the interactor constructor.
 * Every get call builds a new interactor. The router provider takes the same IOutletSuggestRouter
 * type that OutletSuggestRouterModule_ProvideRouterFactory supplies.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRepository;
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRouter;
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.provider.OutletSuggestStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutletSuggestInteractor_Factory implements Factory<OutletSuggestInteractor> {
  private final Provider<IOutletSuggestRepository> repositoryProvider;

  // This field is a Provider that wraps OutletSuggestStringProvider. get unwraps it with get(),
  // while newInstance's parameter of the same name is the unwrapped value.
  private final Provider<OutletSuggestStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IOutletSuggestRouter> routerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private OutletSuggestInteractor_Factory(Provider<IOutletSuggestRepository> repositoryProvider,
      Provider<OutletSuggestStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IOutletSuggestRouter> routerProvider, Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.routerProvider = routerProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public OutletSuggestInteractor get() {
    // The providers are called in constructor order, the repository first and the view mapper
    // last. The order matters only if obtaining one dependency affects another.
    return newInstance(repositoryProvider.get(), stringProvider.get(), storageManagerProvider.get(), routerProvider.get(), mapToViewProvider.get());
  }

  public static OutletSuggestInteractor_Factory create(
      Provider<IOutletSuggestRepository> repositoryProvider,
      Provider<OutletSuggestStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IOutletSuggestRouter> routerProvider, Provider<MapToView> mapToViewProvider) {
    return new OutletSuggestInteractor_Factory(repositoryProvider, stringProvider, storageManagerProvider, routerProvider, mapToViewProvider);
  }

  public static OutletSuggestInteractor newInstance(IOutletSuggestRepository repository,
      OutletSuggestStringProvider stringProvider, StorageManager storageManager,
      IOutletSuggestRouter router, MapToView mapToView) {
    return new OutletSuggestInteractor(repository, stringProvider, storageManager, router, mapToView);
  }
}
