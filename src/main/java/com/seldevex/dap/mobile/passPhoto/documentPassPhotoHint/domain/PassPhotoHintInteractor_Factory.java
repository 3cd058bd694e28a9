/*
 * Assembles PassPhotoHintInteractor objects for Dagger from four providers: the hint repository,
 * an images repository, a multipart repository and a storage manager. create captures the
 * providers once. Every get reads one value from each and hands the four to newInstance, the only
 * place the constructor is called. The factory holds no state besides the providers, so whether an
 * interactor is reused is decided by the surrounding graph, not here.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRepository;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoHintInteractor_Factory implements Factory<PassPhotoHintInteractor> {
  private final Provider<IPassPhotoHintRepository> repositoryProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private final Provider<IMultipartRepository> multipartRepositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Private, leaving create as the sole entry point; the providers are stored as given, with no
   * null check.
   */
  private PassPhotoHintInteractor_Factory(Provider<IPassPhotoHintRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.multipartRepositoryProvider = multipartRepositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public PassPhotoHintInteractor get() {
    return newInstance(repositoryProvider.get(), imagesRepositoryProvider.get(), multipartRepositoryProvider.get(), storageManagerProvider.get());
  }

  public static PassPhotoHintInteractor_Factory create(
      Provider<IPassPhotoHintRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new PassPhotoHintInteractor_Factory(repositoryProvider, imagesRepositoryProvider, multipartRepositoryProvider, storageManagerProvider);
  }

  public static PassPhotoHintInteractor newInstance(IPassPhotoHintRepository repository,
      IImagesRepository imagesRepository, IMultipartRepository multipartRepository,
      StorageManager storageManager) {
    return new PassPhotoHintInteractor(repository, imagesRepository, multipartRepository, storageManager);
  }
}
