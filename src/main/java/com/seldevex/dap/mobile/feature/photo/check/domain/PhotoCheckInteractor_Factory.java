/*
 * Builds PhotoCheckInteractor objects for Dagger's object graph from ten providers, one for each
 * dependency the interactor takes. The factory is made through create, which stores the providers
 * without calling them. Each get() then asks every provider for a value and passes the results to
 * newInstance, which calls the PhotoCheckInteractor constructor. Because newInstance always uses
 * new, every get() call returns a fresh interactor rather than a shared one. The factory holds no
 * other state.
 */
package com.seldevex.dap.mobile.feature.photo.check.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.core.multipart.IMultipartRepository;
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRepository;
import com.seldevex.dap.mobile.feature.photo.check.IPhotoCheckRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.mlkit.IMLFaceDetector;
import com.seldevex.dap.mobile.mlkit.IMLTextDetector;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds providers rather than ready objects, so no dependency is created until get() runs, and
 * each get() can receive whatever its providers return at that moment.
 */
public final class PhotoCheckInteractor_Factory implements Factory<PhotoCheckInteractor> {
  /**
   * Each provider field feeds the constructor argument of the same position in newInstance, so the
   * fields, the constructor parameters and the get() call keep one order.
   */
  private final Provider<IPhotoCheckRepository> repositoryProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  private final Provider<IMultipartRepository> multipartRepositoryProvider;

  private final Provider<IPhotoCheckRouter> routerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<IMLFaceDetector> faceDetectorProvider;

  private final Provider<IMLTextDetector> textDetectorProvider;

  /**
   * Private, so create is the only way to build the factory; it only copies references and never
   * calls a provider.
   */
  private PhotoCheckInteractor_Factory(Provider<IPhotoCheckRepository> repositoryProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<IPhotoCheckRouter> routerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IMLFaceDetector> faceDetectorProvider,
      Provider<IMLTextDetector> textDetectorProvider) {
    this.repositoryProvider = repositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.multipartRepositoryProvider = multipartRepositoryProvider;
    this.routerProvider = routerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.analyticsProvider = analyticsProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.faceDetectorProvider = faceDetectorProvider;
    this.textDetectorProvider = textDetectorProvider;
  }

  @Override
  public PhotoCheckInteractor get() {
    // Providers are read left to right, from repository to text detector, so any side effects of
    // their get() calls run in that order. If one provider throws, the providers after it are not
    // called and no interactor is built. The values are passed through without null checks.
    return newInstance(repositoryProvider.get(), locationRepositoryProvider.get(), imagesRepositoryProvider.get(), multipartRepositoryProvider.get(), routerProvider.get(), featureToggleInteractorProvider.get(), analyticsProvider.get(), storageManagerProvider.get(), faceDetectorProvider.get(), textDetectorProvider.get());
  }

  /**
   * Static entry point for the injection graph. The providers are not checked here, so a null
   * provider only fails when get() first tries to call it.
   */
  public static PhotoCheckInteractor_Factory create(
      Provider<IPhotoCheckRepository> repositoryProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<IMultipartRepository> multipartRepositoryProvider,
      Provider<IPhotoCheckRouter> routerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<IMLFaceDetector> faceDetectorProvider,
      Provider<IMLTextDetector> textDetectorProvider) {
    return new PhotoCheckInteractor_Factory(repositoryProvider, locationRepositoryProvider, imagesRepositoryProvider, multipartRepositoryProvider, routerProvider, featureToggleInteractorProvider, analyticsProvider, storageManagerProvider, faceDetectorProvider, textDetectorProvider);
  }

  /**
   * Lets code that already holds concrete dependencies build an interactor without providers.
   * get() also goes through this method, so a change to the constructor call here affects both
   * paths.
   */
  public static PhotoCheckInteractor newInstance(IPhotoCheckRepository repository,
      ILocationRepository locationRepository, IImagesRepository imagesRepository,
      IMultipartRepository multipartRepository, IPhotoCheckRouter router,
      IFeatureToggleInteractor featureToggleInteractor, IAnalyticsTrackerInteractor analytics,
      StorageManager storageManager, IMLFaceDetector faceDetector, IMLTextDetector textDetector) {
    return new PhotoCheckInteractor(repository, locationRepository, imagesRepository, multipartRepository, router, featureToggleInteractor, analytics, storageManager, faceDetector, textDetector);
  }
}
