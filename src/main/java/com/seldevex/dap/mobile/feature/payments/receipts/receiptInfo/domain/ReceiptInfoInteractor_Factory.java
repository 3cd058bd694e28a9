/*
 * Builds ReceiptInfoInteractor objects for Dagger from a MapToView provider and a StorageManager
 * provider. create() only stores the two providers. Each get() resolves both, in constructor
 * order, and constructs a new interactor through newInstance().
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReceiptInfoInteractor_Factory implements Factory<ReceiptInfoInteractor> {
  private final Provider<MapToView> mapViewProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private ReceiptInfoInteractor_Factory(Provider<MapToView> mapViewProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.mapViewProvider = mapViewProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public ReceiptInfoInteractor get() {
    return newInstance(mapViewProvider.get(), storageManagerProvider.get());
  }

  public static ReceiptInfoInteractor_Factory create(Provider<MapToView> mapViewProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new ReceiptInfoInteractor_Factory(mapViewProvider, storageManagerProvider);
  }

  /**
   * Public so the interactor can also be built directly from ready objects without providers. The
   * arguments are passed to the constructor unchanged.
   */
  public static ReceiptInfoInteractor newInstance(MapToView mapView,
      StorageManager storageManager) {
    return new ReceiptInfoInteractor(mapView, storageManager);
  }
}
