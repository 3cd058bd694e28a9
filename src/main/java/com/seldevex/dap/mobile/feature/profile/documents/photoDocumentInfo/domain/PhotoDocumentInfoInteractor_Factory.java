/*
 * Builds a PhotoDocumentInfoInteractor from ten dependencies: repositories for the document,
 * images and multipart data, the router, storage, strings, feature toggles, email pushes, the user
 * session and an integer id. The factory holds one provider per dependency. get resolves every
 * provider and passes the values, in constructor order, to newInstance, which calls the
 * constructor. The constructor is private, so create is the only way to obtain a factory.
 * newInstance lets callers that already hold the values skip the providers.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.emailPushes.IEmailPushesInteractor;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRepository;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.stringProvider.PhotoDocumentInfoStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoDocumentInfoInteractor_Factory implements Factory<PhotoDocumentInfoInteractor> {
  /**
   * The fields match the interactor's constructor parameters one to one. Adding a dependency means
   * adding a field here, a parameter to the private constructor, to create and to newInstance, and
   * an argument in get, all in the same position.
   */
  private final Provider<IPhotoDocumentInfoRepository> repositoryProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private final Provider<IMultipartRepository> multipartRepositoryProvider;

  private final Provider<IPhotoDocumentInfoRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<PhotoDocumentInfoStringProvider> stringProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IEmailPushesInteractor> emailPushesInteractorProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  /**
   * The provider yields a boxed Integer, but newInstance takes a primitive int. A null from this
   * provider would therefore fail with NullPointerException while being unboxed in get.
   */
  private final Provider<Integer> snilsIdProvider;

  private PhotoDocumentInfoInteractor_Factory(
      Provider<IPhotoDocumentInfoRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<IPhotoDocumentInfoRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<PhotoDocumentInfoStringProvider> stringProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IEmailPushesInteractor> emailPushesInteractorProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<Integer> snilsIdProvider) {
    // The constructor only stores the providers. No dependency is created until get is called, so
    // building the factory stays cheap even though the interactor's dependency graph is large.
    this.repositoryProvider = repositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.multipartRepositoryProvider = multipartRepositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.emailPushesInteractorProvider = emailPushesInteractorProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.snilsIdProvider = snilsIdProvider;
  }

  @Override
  public PhotoDocumentInfoInteractor get() {
    // Each call asks all ten providers, in field order, and returns a new interactor. Whether
    // repeated calls share a repository or router depends only on what those providers return, not
    // on this method.
    return newInstance(repositoryProvider.get(), imagesRepositoryProvider.get(), multipartRepositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), stringProvider.get(), featureToggleInteractorProvider.get(), emailPushesInteractorProvider.get(), userSessionInteractorProvider.get(), snilsIdProvider.get());
  }

  /**
   * Static entry point for building the factory. It wraps the given providers without calling any
   * of them.
   */
  public static PhotoDocumentInfoInteractor_Factory create(
      Provider<IPhotoDocumentInfoRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<IPhotoDocumentInfoRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<PhotoDocumentInfoStringProvider> stringProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IEmailPushesInteractor> emailPushesInteractorProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<Integer> snilsIdProvider) {
    return new PhotoDocumentInfoInteractor_Factory(repositoryProvider, imagesRepositoryProvider, multipartRepositoryProvider, routerProvider, storageManagerProvider, stringProvider, featureToggleInteractorProvider, emailPushesInteractorProvider, userSessionInteractorProvider, snilsIdProvider);
  }

  /**
   * Calls the constructor directly with already resolved values, so a caller can build an
   * interactor without any providers. snilsId arrives here as a primitive int, which rules out
   * null at this point.
   */
  public static PhotoDocumentInfoInteractor newInstance(IPhotoDocumentInfoRepository repository,
      IImagesRepository imagesRepository, IMultipartRepository multipartRepository,
      IPhotoDocumentInfoRouter router, StorageManager storageManager,
      PhotoDocumentInfoStringProvider stringProvider, IFeatureToggleInteractor featureToggleInteractor,
      IEmailPushesInteractor emailPushesInteractor, IUserSessionInteractor userSessionInteractor,
      int snilsId) {
    return new PhotoDocumentInfoInteractor(repository, imagesRepository, multipartRepository, router, storageManager, stringProvider, featureToggleInteractor, emailPushesInteractor, userSessionInteractor, snilsId);
  }
}
