/*
 * Builds RegistrationCategorySelectInteractor objects from five providers: the category
 * repository, the router, the registration interactor, storage and the user session. create()
 * captures the providers in a new factory. get() resolves each of them once per call, and
 * newInstance() forwards the five values to the interactor constructor, so every get() returns a
 * new interactor.
 */
package com.seldevex.dap.mobile.feature.onboarding.categorySelect.domain;

import com.seldevex.dap.mobile.feature.components.registration.IRegistrationInteractor;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRepository;
import com.seldevex.dap.mobile.feature.onboarding.categorySelect.IRegistrationCategorySelectRouter;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RegistrationCategorySelectInteractor_Factory implements Factory<RegistrationCategorySelectInteractor> {
  private final Provider<IRegistrationCategorySelectRepository> repositoryProvider;

  private final Provider<IRegistrationCategorySelectRouter> routerProvider;

  private final Provider<IRegistrationInteractor> registrationInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  /**
   * Private, so from outside the only way in is create(), which takes the providers in the same
   * order in which they are stored.
   */
  private RegistrationCategorySelectInteractor_Factory(
      Provider<IRegistrationCategorySelectRepository> repositoryProvider,
      Provider<IRegistrationCategorySelectRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.registrationInteractorProvider = registrationInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
  }

  @Override
  public RegistrationCategorySelectInteractor get() {
    // Providers are resolved left to right: repository, router, registration interactor, storage
    // manager, then user session. If one of them throws, the later ones are not queried and no
    // interactor is built.
    return newInstance(repositoryProvider.get(), routerProvider.get(), registrationInteractorProvider.get(), storageManagerProvider.get(), userSessionInteractorProvider.get());
  }

  public static RegistrationCategorySelectInteractor_Factory create(
      Provider<IRegistrationCategorySelectRepository> repositoryProvider,
      Provider<IRegistrationCategorySelectRouter> routerProvider,
      Provider<IRegistrationInteractor> registrationInteractorProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider) {
    return new RegistrationCategorySelectInteractor_Factory(repositoryProvider, routerProvider, registrationInteractorProvider, storageManagerProvider, userSessionInteractorProvider);
  }

  /**
   * Builds an interactor straight from resolved dependencies. The parameter order (repository,
   * router, registration interactor, storage manager, user session) must match the constructor
   * call below.
   */
  public static RegistrationCategorySelectInteractor newInstance(
      IRegistrationCategorySelectRepository repository, IRegistrationCategorySelectRouter router,
      IRegistrationInteractor registrationInteractor, StorageManager storageManager,
      IUserSessionInteractor userSessionInteractor) {
    return new RegistrationCategorySelectInteractor(repository, router, registrationInteractor, storageManager, userSessionInteractor);
  }
}
