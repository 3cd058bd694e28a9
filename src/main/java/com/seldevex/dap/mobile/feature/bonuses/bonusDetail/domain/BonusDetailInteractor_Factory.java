/*
 * Builds BonusDetailInteractor instances whose only dependency is the storage manager, resolved
 * from the provider on each get() and passed to the constructor through newInstance.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusDetail.domain;

import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class BonusDetailInteractor_Factory implements Factory<BonusDetailInteractor> {
  private final Provider<StorageManager> storageManagerProvider;

  private BonusDetailInteractor_Factory(Provider<StorageManager> storageManagerProvider) {
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public BonusDetailInteractor get() {
    // Every call returns a new interactor; whether the storage manager is shared between them
    // depends on how its provider is scoped.
    return newInstance(storageManagerProvider.get());
  }

  public static BonusDetailInteractor_Factory create(
      Provider<StorageManager> storageManagerProvider) {
    return new BonusDetailInteractor_Factory(storageManagerProvider);
  }

  /** Proxies {@link BonusDetailInteractor#BonusDetailInteractor(StorageManager)}. */
  public static BonusDetailInteractor newInstance(StorageManager storageManager) {
    return new BonusDetailInteractor(storageManager);
  }
}
