/*
 * Supplies PassPhotoCameraNavigationInteractor objects to Dagger by wrapping a single router
 * provider. get reads the router and passes it to newInstance, which constructs the interactor.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain;

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoCameraNavigationInteractor_Factory implements Factory<PassPhotoCameraNavigationInteractor> {
  private final Provider<IPassPhotoCameraRouter> routerProvider;

  private PassPhotoCameraNavigationInteractor_Factory(
      Provider<IPassPhotoCameraRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public PassPhotoCameraNavigationInteractor get() {
    return newInstance(routerProvider.get());
  }

  public static PassPhotoCameraNavigationInteractor_Factory create(
      Provider<IPassPhotoCameraRouter> routerProvider) {
    return new PassPhotoCameraNavigationInteractor_Factory(routerProvider);
  }

  public static PassPhotoCameraNavigationInteractor newInstance(IPassPhotoCameraRouter router) {
    return new PassPhotoCameraNavigationInteractor(router);
  }
}
