/*
 * Builds QuestionsInteractor instances from six dependencies: a repository, a router, a
 * QuestionsProvider, a storage manager, a help interactor and a view mapper. create captures one
 * provider for each dependency. Every get resolves all six and passes them to newInstance, which
 * calls the constructor. Nothing is cached, so each get returns a distinct interactor, while any
 * sharing of the dependencies behind it is decided by the providers.
 */
package com.seldevex.dap.mobile.feature.questions.domain;

import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor;
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository;
import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter;
import com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider.QuestionsProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuestionsInteractor_Factory implements Factory<QuestionsInteractor> {
  private final Provider<IQuestionsRepository> repositoryProvider;

  private final Provider<IQuestionsRouter> routerProvider;

  private final Provider<QuestionsProvider> questionsProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IHelpInteractor> helpInteractorProvider;

  private final Provider<MapToView> mapToViewProvider;

  // Reached only through create; it only stores the providers, so no dependency is obtained until
  // get runs.
  private QuestionsInteractor_Factory(Provider<IQuestionsRepository> repositoryProvider,
      Provider<IQuestionsRouter> routerProvider, Provider<QuestionsProvider> questionsProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IHelpInteractor> helpInteractorProvider,
      Provider<MapToView> mapToViewProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.questionsProvider = questionsProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.helpInteractorProvider = helpInteractorProvider;
    this.mapToViewProvider = mapToViewProvider;
  }

  @Override
  public QuestionsInteractor get() {
    // Values are obtained in declaration order on each call. For example, a router provider that
    // throws means the QuestionsProvider, storage, help and mapper providers are never asked.
    return newInstance(repositoryProvider.get(), routerProvider.get(), questionsProvider.get(), storageManagerProvider.get(), helpInteractorProvider.get(), mapToViewProvider.get());
  }

  public static QuestionsInteractor_Factory create(
      Provider<IQuestionsRepository> repositoryProvider,
      Provider<IQuestionsRouter> routerProvider,
      Provider<QuestionsProvider> questionsProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IHelpInteractor> helpInteractorProvider,
      Provider<MapToView> mapToViewProvider) {
    return new QuestionsInteractor_Factory(repositoryProvider, routerProvider, questionsProvider, storageManagerProvider, helpInteractorProvider, mapToViewProvider);
  }

  // Builds an interactor straight from ready dependencies, for example in a test with hand-made
  // objects, without going through any provider.
  public static QuestionsInteractor newInstance(IQuestionsRepository repository,
      IQuestionsRouter router, QuestionsProvider questionsProvider,
      StorageManager storageManager, IHelpInteractor helpInteractor, MapToView mapToView) {
    return new QuestionsInteractor(repository, router, questionsProvider, storageManager, helpInteractor, mapToView);
  }
}
