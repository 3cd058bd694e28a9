/*
 * Assembles PassPhotoCameraInteractor objects for Dagger from four providers: the camera
 * repository, an images repository, a multipart repository and a storage manager. create captures
 * the providers once. Every get then asks each provider for a value and forwards the four values
 * to newInstance, the only place the constructor is called. The factory keeps no state beyond the
 * providers and caches nothing, so any reuse of the interactor must come from the enclosing graph.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository;
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRepository;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PassPhotoCameraInteractor_Factory implements Factory<PassPhotoCameraInteractor> {
  private final Provider<IPassPhotoCameraRepository> repositoryProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private final Provider<IMultipartRepository> multipartRepositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  /**
   * Private so that create is the only way to obtain a factory; the providers are stored without
   * any null check.
   */
  private PassPhotoCameraInteractor_Factory(
      Provider<IPassPhotoCameraRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.multipartRepositoryProvider = multipartRepositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
  }

  @Override
  public PassPhotoCameraInteractor get() {
    return newInstance(repositoryProvider.get(), imagesRepositoryProvider.get(), multipartRepositoryProvider.get(), storageManagerProvider.get());
  }

  public static PassPhotoCameraInteractor_Factory create(
      Provider<IPassPhotoCameraRepository> repositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<StorageManager> storageManagerProvider) {
    return new PassPhotoCameraInteractor_Factory(repositoryProvider, imagesRepositoryProvider, multipartRepositoryProvider, storageManagerProvider);
  }

  public static PassPhotoCameraInteractor newInstance(
      IPassPhotoCameraRepository repository, IImagesRepository imagesRepository,
      IMultipartRepository multipartRepository, StorageManager storageManager) {
    return new PassPhotoCameraInteractor(repository, imagesRepository, multipartRepository, storageManager);
  }
}
