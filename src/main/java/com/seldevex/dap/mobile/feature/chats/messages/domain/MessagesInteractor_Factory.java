/*
 * Supplies MessagesInteractor instances to the Dagger graph from six providers: repository,
 * router, string provider, storage manager, feature-toggle interactor and view mapper. The private
 * constructor is reached only through create, which just stores the providers, so nothing is
 * resolved at that point. Each get calls every provider once, in that order, and newInstance
 * forwards the six values to the MessagesInteractor constructor, yielding a fresh interactor per
 * call.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRepository;
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRouter;
import com.seldevex.dap.mobile.feature.chats.messages.presentation.provider.MessagesStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MessagesInteractor_Factory implements Factory<MessagesInteractor> {
  // All six provider fields are final and set once in the constructor, so a factory's dependency
  // set cannot change after create.
  private final Provider<IMessagesRepository> repositoryProvider;

  private final Provider<IMessagesRouter> routerProvider;

  private final Provider<MessagesStringProvider> stringProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<MapToView> mapToViewProvider;

  private MessagesInteractor_Factory(Provider<IMessagesRepository> repositoryProvider,
      Provider<IMessagesRouter> routerProvider, Provider<MessagesStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.stringProvider = stringProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public MessagesInteractor get() {
    // If any provider throws here, the exception propagates before newInstance runs, so no
    // partially built interactor is returned.
    return newInstance(repositoryProvider.get(), routerProvider.get(), stringProvider.get(), storageManagerProvider.get(), featureToggleInteractorProvider.get(), mapToViewProvider.get());
  }

  public static MessagesInteractor_Factory create(
      Provider<IMessagesRepository> repositoryProvider,
      Provider<IMessagesRouter> routerProvider, Provider<MessagesStringProvider> stringProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<MapToView> mapToViewProvider) {
    return new MessagesInteractor_Factory(repositoryProvider, routerProvider, stringProvider, storageManagerProvider, featureToggleInteractorProvider, mapToViewProvider);
  }

  // Takes already-resolved dependencies, so it can build an interactor without providers; the six
  // parameter types are all distinct, so a misordered argument fails to compile rather than being
  // silently swapped.
  public static MessagesInteractor newInstance(IMessagesRepository repository,
      IMessagesRouter router, MessagesStringProvider stringProvider,
      StorageManager storageManager, IFeatureToggleInteractor featureToggleInteractor,
      MapToView mapToView) {
    return new MessagesInteractor(repository, router, stringProvider, storageManager, featureToggleInteractor, mapToView);
  }
}
