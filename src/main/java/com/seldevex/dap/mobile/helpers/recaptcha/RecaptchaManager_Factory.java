/*
 * Creates RecaptchaManager instances for Dagger from four providers: storage, the Application, the
 * feature-toggle interactor and a default key string. create wraps the providers. get resolves all
 * four and hands them to newInstance, which calls the constructor with the arguments in the same
 * order.
 */
package com.seldevex.dap.mobile.helpers.recaptcha;

import android.app.Application;

import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RecaptchaManager_Factory implements Factory<RecaptchaManager> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * Supplies the default key as a String. Its value is whatever the bound provider returns, read
   * again on each get call.
   */
  private final Provider<String> defaultRecaptchaKeyProvider;

  private RecaptchaManager_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<Application> applicationProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> defaultRecaptchaKeyProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.applicationProvider = applicationProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.defaultRecaptchaKeyProvider = defaultRecaptchaKeyProvider;
  }

  /**
   * Resolves all four providers on every call and returns a fresh manager. Whether the
   * dependencies are shared across calls depends on the providers' scoping.
   */
  @Override
  public RecaptchaManager get() {
    return newInstance(storageManagerProvider.get(), applicationProvider.get(), featureToggleInteractorProvider.get(), defaultRecaptchaKeyProvider.get());
  }

  public static RecaptchaManager_Factory create(Provider<StorageManager> storageManagerProvider,
      Provider<Application> applicationProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> defaultRecaptchaKeyProvider) {
    return new RecaptchaManager_Factory(storageManagerProvider, applicationProvider, featureToggleInteractorProvider, defaultRecaptchaKeyProvider);
  }

  /**
   * A plain constructor call, usable without Dagger when all four dependencies are already at
   * hand.
   */
  public static RecaptchaManager newInstance(StorageManager storageManager, Application application,
      IFeatureToggleInteractor featureToggleInteractor, String defaultRecaptchaKey) {
    return new RecaptchaManager(storageManager, application, featureToggleInteractor, defaultRecaptchaKey);
  }
}
