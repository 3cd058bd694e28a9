/*
 * Builds SelectPhotoTypeInteractor instances for Dagger: each get() call fetches a router from the
 * held provider at that moment and constructs a new interactor around it.
 */
package com.seldevex.dap.mobile.feature.project.photoType.domain;

import com.seldevex.dap.mobile.feature.project.photoType.ISelectPhotoTypeRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SelectPhotoTypeInteractor_Factory implements Factory<SelectPhotoTypeInteractor> {
  private final Provider<ISelectPhotoTypeRouter> routerProvider;

  /**
   * The constructor is private, so the static create method is the only way to obtain a factory.
   */
  private SelectPhotoTypeInteractor_Factory(Provider<ISelectPhotoTypeRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public SelectPhotoTypeInteractor get() {
    return newInstance(routerProvider.get());
  }

  public static SelectPhotoTypeInteractor_Factory create(Provider<ISelectPhotoTypeRouter> routerProvider) {
    return new SelectPhotoTypeInteractor_Factory(routerProvider);
  }

  public static SelectPhotoTypeInteractor newInstance(ISelectPhotoTypeRouter router) {
    return new SelectPhotoTypeInteractor(router);
  }
}
