/*
 * Builds a ProfileInteractor from thirteen dependencies: twelve service objects plus an integer
 * med book id. create stores one Provider per dependency; each get() pulls one value from every
 * provider and passes them by position to newInstance, which calls the ProfileInteractor
 * constructor. The factory caches nothing, so every get() yields a new interactor. Whether the
 * services inside it are shared between interactors depends only on how each provider is bound,
 * not on this class.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain;

import com.seldevex.dap.mobile.core.images.IImagesRepository;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor;
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetInteractor;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.feature.main.domain.time.TaskTimeDiffCalculator;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRepository;
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider.ProfileStringProvider;
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ProfileInteractor_Factory implements Factory<ProfileInteractor> {
  private final Provider<IProfileRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private final Provider<ITimeSyncRepository> timeSyncRepositoryProvider;

  private final Provider<TaskTimeDiffCalculator> taskTimeDiffCalculatorProvider;

  private final Provider<IFNSInteractor> fnsInteractorProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<IImagesRepository> imagesRepositoryProvider;

  /**
   * Despite the short name, this holds a Provider of ProfileStringProvider; its get() result is
   * what newInstance receives as stringProvider.
   */
  private final Provider<ProfileStringProvider> stringProvider;

  private final Provider<IUserSessionInteractor> userSessionInteractorProvider;

  private final Provider<IInfoSheetInteractor> infoSheetsInteractorProvider;

  private final Provider<ISupportInteractor> supportInteractorProvider;

  /**
   * Boxed Integer that get() unboxes for newInstance's int medBookId, so a provider returning null
   * fails with NullPointerException at that call.
   */
  private final Provider<Integer> medBookIdProvider;

  /**
   * Private, so instances come only from create. Storing the providers resolves nothing; no
   * dependency is built until get() runs.
   */
  private ProfileInteractor_Factory(Provider<IProfileRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<TaskTimeDiffCalculator> taskTimeDiffCalculatorProvider,
      Provider<IFNSInteractor> fnsInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<ProfileStringProvider> stringProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IInfoSheetInteractor> infoSheetsInteractorProvider,
      Provider<ISupportInteractor> supportInteractorProvider, Provider<Integer> medBookIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.timeSyncRepositoryProvider = timeSyncRepositoryProvider;
    this.taskTimeDiffCalculatorProvider = taskTimeDiffCalculatorProvider;
    this.fnsInteractorProvider = fnsInteractorProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.imagesRepositoryProvider = imagesRepositoryProvider;
    this.stringProvider = stringProvider;
    this.userSessionInteractorProvider = userSessionInteractorProvider;
    this.infoSheetsInteractorProvider = infoSheetsInteractorProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.medBookIdProvider = medBookIdProvider;
  }

  @Override
  public ProfileInteractor get() {
    // Calls each provider's get() exactly once per call, left to right in parameter order, so any
    // side effects of building a dependency happen in this order. The arguments must stay in the
    // same positions as newInstance's parameters, because ProfileInteractor's constructor receives
    // them unchanged.
    return newInstance(repositoryProvider.get(), storageManagerProvider.get(), mapToViewProvider.get(), timeSyncRepositoryProvider.get(), taskTimeDiffCalculatorProvider.get(), fnsInteractorProvider.get(), featureToggleInteractorProvider.get(), imagesRepositoryProvider.get(), stringProvider.get(), userSessionInteractorProvider.get(), infoSheetsInteractorProvider.get(), supportInteractorProvider.get(), medBookIdProvider.get());
  }

  /**
   * The same thirteen providers are reused by every later get(). Adding or reordering a
   * ProfileInteractor constructor parameter means changing this list, the fields, the constructor,
   * get() and newInstance together.
   */
  public static ProfileInteractor_Factory create(
      Provider<IProfileRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<MapToView> mapToViewProvider,
      Provider<ITimeSyncRepository> timeSyncRepositoryProvider,
      Provider<TaskTimeDiffCalculator> taskTimeDiffCalculatorProvider,
      Provider<IFNSInteractor> fnsInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<IImagesRepository> imagesRepositoryProvider,
      Provider<ProfileStringProvider> stringProvider,
      Provider<IUserSessionInteractor> userSessionInteractorProvider,
      Provider<IInfoSheetInteractor> infoSheetsInteractorProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<Integer> medBookIdProvider) {
    return new ProfileInteractor_Factory(repositoryProvider, storageManagerProvider, mapToViewProvider, timeSyncRepositoryProvider, taskTimeDiffCalculatorProvider, fnsInteractorProvider, featureToggleInteractorProvider, imagesRepositoryProvider, stringProvider, userSessionInteractorProvider, infoSheetsInteractorProvider, supportInteractorProvider, medBookIdProvider);
  }

  /**
   * Builds the interactor from values that are already resolved, skipping the providers. Unlike
   * provideRouter in the router factory, nothing here checks the arguments for null; they go
   * straight to the constructor.
   */
  public static ProfileInteractor newInstance(IProfileRepository repository,
      StorageManager storageManager, MapToView mapToView, ITimeSyncRepository timeSyncRepository,
      TaskTimeDiffCalculator taskTimeDiffCalculator, IFNSInteractor fnsInteractor,
      IFeatureToggleInteractor featureToggleInteractor, IImagesRepository imagesRepository,
      ProfileStringProvider stringProvider, IUserSessionInteractor userSessionInteractor,
      IInfoSheetInteractor infoSheetsInteractor, ISupportInteractor supportInteractor,
      int medBookId) {
    return new ProfileInteractor(repository, storageManager, mapToView, timeSyncRepository, taskTimeDiffCalculator, fnsInteractor, featureToggleInteractor, imagesRepository, stringProvider, userSessionInteractor, infoSheetsInteractor, supportInteractor, medBookId);
  }
}
