/*
 * Constructs ProfileFiscalInteractor objects for Dagger from five dependencies: an FNS repository,
 * the fiscal router, a storage manager, an ExecutorNotSelfEmploymentStringProvider and a MapToView
 * mapper. create stores one provider per dependency. get resolves all five and forwards them to
 * newInstance, which calls the interactor constructor. The string provider type belongs to the
 * executor-not-self-employment feature package, so its binding must be reachable from any
 * component that uses this factory.
 */
package com.seldevex.dap.mobile.feature.profile.fiscal.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.fns.IFNSRepository;
import com.seldevex.dap.mobile.feature.fns.executorNotSelfEmployment.presentation.stringProvider.ExecutorNotSelfEmploymentStringProvider;
import com.seldevex.dap.mobile.feature.profile.fiscal.IProfileFiscalRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public  final class ProfileFiscalInteractor_Factory implements Factory<ProfileFiscalInteractor> {
  private final Provider<IFNSRepository> fnsRepositoryProvider;
  private final Provider<IProfileFiscalRouter> routerProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<ExecutorNotSelfEmploymentStringProvider> stringProvider;
  /**
   * Resolved when get runs and passed as the last constructor argument, named mapToViewUtils in
   * newInstance.
   */
  private final Provider<MapToView> mapToViewProvider;

  private ProfileFiscalInteractor_Factory(Provider<IFNSRepository> fnsRepositoryProvider, Provider<IProfileFiscalRouter> routerProvider, Provider<StorageManager> storageManagerProvider, Provider<ExecutorNotSelfEmploymentStringProvider> stringProvider, Provider<MapToView> mapToViewProvider) {
    this.fnsRepositoryProvider = fnsRepositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public ProfileFiscalInteractor get() {
    // Providers are queried in field order, from repository to mapper, and every call builds a
    // separate interactor.
    return newInstance(fnsRepositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), stringProvider.get(), mapToViewProvider.get());
  }
  public static ProfileFiscalInteractor_Factory create(Provider<IFNSRepository> fnsRepositoryProvider, Provider<IProfileFiscalRouter> routerProvider, Provider<StorageManager> storageManagerProvider, Provider<ExecutorNotSelfEmploymentStringProvider> stringProvider, Provider<MapToView> mapToViewProvider) {
    return new ProfileFiscalInteractor_Factory(fnsRepositoryProvider, routerProvider, storageManagerProvider, stringProvider, mapToViewProvider);
  }
  /**
   * Lets callers build the interactor from objects they already hold, bypassing the providers; the
   * argument order matches the constructor exactly.
   */
  public static ProfileFiscalInteractor newInstance(IFNSRepository fnsRepository, IProfileFiscalRouter router, StorageManager storageManager, ExecutorNotSelfEmploymentStringProvider stringProvider, MapToView mapToViewUtils) {
    return new ProfileFiscalInteractor(fnsRepository, router, storageManager, stringProvider, mapToViewUtils);
  }
}
