/*
 * Builds WithdrawSuccessInteractor objects for Dagger from three providers: a router, a storage
 * manager and a feature toggle interactor. create() only stores the providers, and nothing is
 * resolved until get(). At that point one value is pulled from each provider and handed to
 * newInstance(), so every get() call yields a fresh interactor.
 */
package com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.domain;

import com.seldevex.dap.mobile.feature.payments.quant.withdrawSuccess.IWithdrawSuccessRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WithdrawSuccessInteractor_Factory implements Factory<WithdrawSuccessInteractor> {
  /**
   * The providers are kept rather than their values, so that each get() asks them again. Whether
   * they hand back the same object each time depends on how each provider is bound.
   */
  private final Provider<IWithdrawSuccessRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private WithdrawSuccessInteractor_Factory(Provider<IWithdrawSuccessRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public WithdrawSuccessInteractor get() {
    return newInstance(routerProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get());
  }

  public static WithdrawSuccessInteractor_Factory create(
      Provider<IWithdrawSuccessRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new WithdrawSuccessInteractor_Factory(routerProvider, storageManagerProvider, featureToggleInteractorProvider);
  }

  /**
   * Can also be called directly with ready objects, bypassing the providers. The argument order
   * matches the interactor's constructor.
   */
  public static WithdrawSuccessInteractor newInstance(IWithdrawSuccessRouter router,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor) {
    return new WithdrawSuccessInteractor(router, storageManager, featureToggleInteractor);
  }
}
