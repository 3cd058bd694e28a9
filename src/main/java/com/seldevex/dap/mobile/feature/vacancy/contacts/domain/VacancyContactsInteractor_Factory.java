/*
 * Builds VacancyContactsInteractor objects for Dagger. get() pulls a router from the held provider
 * and passes it to newInstance, so each get() call constructs a fresh interactor.
 */
package com.seldevex.dap.mobile.feature.vacancy.contacts.domain;

import com.seldevex.dap.mobile.feature.vacancy.contacts.IVacancyContactsRouter;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class VacancyContactsInteractor_Factory implements Factory<VacancyContactsInteractor> {
  private final Provider<IVacancyContactsRouter> routerProvider;

  private VacancyContactsInteractor_Factory(Provider<IVacancyContactsRouter> routerProvider) {
    this.routerProvider = routerProvider;
  }

  @Override
  public VacancyContactsInteractor get() {
    // The router is fetched on each call rather than at construction, so the provider decides
    // whether interactors share one router.
    return newInstance(routerProvider.get());
  }

  public static VacancyContactsInteractor_Factory create(
      Provider<IVacancyContactsRouter> routerProvider) {
    return new VacancyContactsInteractor_Factory(routerProvider);
  }

  public static VacancyContactsInteractor newInstance(IVacancyContactsRouter router) {
    return new VacancyContactsInteractor(router);
  }
}
