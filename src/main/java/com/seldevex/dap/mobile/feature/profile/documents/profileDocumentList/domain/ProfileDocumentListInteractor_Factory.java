/*
 * Builds ProfileDocumentListInteractor objects for Dagger from seven injected dependencies:
 * router, storage manager, string provider, user session, stories, help and link interactors.
 * create wraps the seven providers in a factory. get resolves each provider once and hands the
 * results to newInstance, which calls the interactor constructor. The factory holds no state
 * besides the providers, so every get call yields a separate interactor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.domain;

import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor;
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor;
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter;
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.stringProvider.ProfileDocumentListStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public  final class ProfileDocumentListInteractor_Factory implements Factory<ProfileDocumentListInteractor> {
  /**
   * Providers are stored instead of their values, so each dependency is resolved only when get
   * runs, not when the factory is built.
   */
  private final Provider<IProfileDocumentListRouter> routerProvider;
  private final Provider<StorageManager> storageManagerProvider;
  private final Provider<ProfileDocumentListStringProvider> stringProvider;
  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;
  private final Provider<IStoriesInteractor> storiesInteractorProvider;
  private final Provider<IHelpInteractor> helpInteractorProvider;
  private final Provider<ILinkInteractor> linkInteractorProvider;

  /**
   * Private so that instances come only from create; get passes the resolved values onward in this
   * same parameter order.
   */
  private ProfileDocumentListInteractor_Factory(Provider<IProfileDocumentListRouter> routerProvider, Provider<StorageManager> storageManagerProvider, Provider<ProfileDocumentListStringProvider> stringProvider, Provider<IUserSessionInteractor> userSessionInteractorProvider, Provider<IStoriesInteractor> storiesInteractorProvider, Provider<IHelpInteractor> helpInteractorProvider, Provider<ILinkInteractor> linkInteractorProvider) {
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.storiesInteractorProvider = storiesInteractorProvider;
    this.helpInteractorProvider = helpInteractorProvider;
    this.linkInteractorProvider = linkInteractorProvider;
  }

  @Override
  public ProfileDocumentListInteractor get() {
    // Resolves the providers left to right, router first and link interactor last, and passes the
    // values by position; a fresh ProfileDocumentListInteractor is constructed on every call,
    // whatever the providers return.
    return newInstance(routerProvider.get(), storageManagerProvider.get(), stringProvider.get(), userSessionInteractorProvider.get(), storiesInteractorProvider.get(), helpInteractorProvider.get(), linkInteractorProvider.get());
  }
  public static ProfileDocumentListInteractor_Factory create(Provider<IProfileDocumentListRouter> routerProvider, Provider<StorageManager> storageManagerProvider, Provider<ProfileDocumentListStringProvider> stringProvider, Provider<IUserSessionInteractor> userSessionInteractorProvider, Provider<IStoriesInteractor> storiesInteractorProvider, Provider<IHelpInteractor> helpInteractorProvider, Provider<ILinkInteractor> linkInteractorProvider) {
    return new ProfileDocumentListInteractor_Factory(routerProvider, storageManagerProvider, stringProvider, userSessionInteractorProvider, storiesInteractorProvider, helpInteractorProvider, linkInteractorProvider);
  }
  /**
   * Builds the interactor directly from dependencies that are already resolved, with no providers
   * involved, so callers holding the objects can skip the factory; all seven arguments go to the
   * constructor in order.
   */
  public static ProfileDocumentListInteractor newInstance(IProfileDocumentListRouter router, StorageManager storageManager, ProfileDocumentListStringProvider stringProvider, IUserSessionInteractor userSessionInteractor, IStoriesInteractor storiesInteractor, IHelpInteractor helpInteractor, ILinkInteractor linkInteractor) {
    return new ProfileDocumentListInteractor(router, storageManager, stringProvider, userSessionInteractor, storiesInteractor, helpInteractor, linkInteractor);
  }
}
