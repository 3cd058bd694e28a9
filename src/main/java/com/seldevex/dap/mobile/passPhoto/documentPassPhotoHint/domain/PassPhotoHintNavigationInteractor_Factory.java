/*
 * Supplies PassPhotoHintNavigationInteractor objects to Dagger from one router provider. get reads
 * the router and passes it to newInstance, which calls the constructor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain;

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoHintNavigationInteractor_Factory implements Factory<PassPhotoHintNavigationInteractor> {
  private final Provider<IPassPhotoHintRouter> routerProvider;

  private PassPhotoHintNavigationInteractor_Factory(Provider<IPassPhotoHintRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PassPhotoHintNavigationInteractor get() {
    return newInstance(routerProvider.get());
  }

  public static PassPhotoHintNavigationInteractor_Factory create(
      Provider<IPassPhotoHintRouter> routerProvider) {
    return new PassPhotoHintNavigationInteractor_Factory(routerProvider);
  }

  public static PassPhotoHintNavigationInteractor newInstance(IPassPhotoHintRouter router) {
    return new PassPhotoHintNavigationInteractor(router);
  }
}
