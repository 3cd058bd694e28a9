/*
 * Builds the photo document upload interactor from five dependencies: the upload repository, the
 * router, the storage manager, the images repository and the feature toggle interactor. Providers
 * are held as fields and resolved only inside get(). get() fetches each one and passes them to
 * newInstance in constructor order. newInstance calls the constructor directly, so every get()
 * produces a separate interactor.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRepository;
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PhotoDocumentUploadInteractor_Factory implements Factory<PhotoDocumentUploadInteractor> {
  private final Provider<IPhotoDocumentUploadRepository> repositoryProvider;

  private final Provider<IPhotoDocumentUploadRouter> routerProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * This constructor is private, so instances come only from create; each argument is stored as
   * given, without checks.
   */
  private PhotoDocumentUploadInteractor_Factory(
      Provider<IPhotoDocumentUploadRepository> repositoryProvider,
      Provider<IPhotoDocumentUploadRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
  }

  @Override
  public PhotoDocumentUploadInteractor get() {
    // Each provider is asked once per call, in constructor parameter order. Adding a dependency
    // means changing the fields, the constructor, create and newInstance together.
    return newInstance(repositoryProvider.get(), routerProvider.get(), storageManagerProvider.get(), imagesRepositoryProvider.get(), featureToggleInteractorProvider.get());
  }

  public static PhotoDocumentUploadInteractor_Factory create(
      Provider<IPhotoDocumentUploadRepository> repositoryProvider,
      Provider<IPhotoDocumentUploadRouter> routerProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider) {
    return new PhotoDocumentUploadInteractor_Factory(repositoryProvider, routerProvider, storageManagerProvider, imagesRepositoryProvider, featureToggleInteractorProvider);
  }

  /**
   * Used directly when the dependencies are already in hand, which bypasses the providers.
   */
  public static PhotoDocumentUploadInteractor newInstance(IPhotoDocumentUploadRepository repository,
      IPhotoDocumentUploadRouter router, StorageManager storageManager,
      IImagesRepository imagesRepository, IFeatureToggleInteractor featureToggleInteractor) {
    return new PhotoDocumentUploadInteractor(repository, router, storageManager, imagesRepository, featureToggleInteractor);
  }
}
