/*
 * Builds ReceiptInfoNavigationInteractor objects for Dagger from a single IReceiptInfoRouter
 * provider. get() resolves the router at call time and wraps it in a new interactor.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain;

import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ReceiptInfoNavigationInteractor_Factory implements Factory<ReceiptInfoNavigationInteractor> {
  private final Provider<IReceiptInfoRouter> routerProvider;

  private ReceiptInfoNavigationInteractor_Factory(Provider<IReceiptInfoRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public ReceiptInfoNavigationInteractor get() {
    // Nothing is cached here: each call asks the provider for a router and creates a separate
    // interactor.
    return newInstance(routerProvider.get());
  }

  public static ReceiptInfoNavigationInteractor_Factory create(
      Provider<IReceiptInfoRouter> routerProvider) {
    return new ReceiptInfoNavigationInteractor_Factory(routerProvider);
  }

  public static ReceiptInfoNavigationInteractor newInstance(IReceiptInfoRouter router) {
    return new ReceiptInfoNavigationInteractor(router);
  }
}
