/*
 * Builds OnboardingAddressSelectorInteractor objects for Dagger from six providers for routing,
 * geocoding, storage, push, feature toggles and unauthenticated link handling. create stores the
 * providers, and get reads each one once in declaration order and passes the values to
 * newInstance. newInstance then calls the interactor's constructor. Unlike
 * AddressRequestInteractor_Factory, this factory takes no location repositories and no MapToView.
 */
package com.seldevex.dap.mobile.feature.onboarding.adressSelector.domain;

import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor;
import com.seldevex.dap.mobile.feature.onboarding.adressSelector.IOnboardingAddressSelectorRouter;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor;
import com.seldevex.dap.mobile.push.PushManager;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class OnboardingAddressSelectorInteractor_Factory implements Factory<OnboardingAddressSelectorInteractor> {
  /**
   * The provider fields follow the interactor's constructor parameters in order, and get and
   * newInstance rely on that same positional order.
   */
  private final Provider<IOnboardingAddressSelectorRouter> routerProvider;

  private final Provider<IGeocodingInteractor> geocodingInteractorProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<ILinkUnauthInteractor> linkInteractorProvider;

  /**
   * The constructor is private, so create is the entry point. The providers are stored unchecked,
   * so a null one fails only when get dereferences it.
   */
  private OnboardingAddressSelectorInteractor_Factory(
      Provider<IOnboardingAddressSelectorRouter> routerProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<StorageManager> storageManagerProvider, Provider<PushManager> pushManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<ILinkUnauthInteractor> linkInteractorProvider) {
    this.routerProvider = routerProvider;
    this.geocodingInteractorProvider = geocodingInteractorProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.linkInteractorProvider = linkInteractorProvider;
  }

  @Override
  public OnboardingAddressSelectorInteractor get() {
    // Each call builds a new interactor from values obtained left to right, from the router to the
    // link interactor; this factory caches nothing.
    return newInstance(routerProvider.get(), geocodingInteractorProvider.get(), storageManagerProvider.get(), pushManagerProvider.get(), featureToggleInteractorProvider.get(), linkInteractorProvider.get());
  }

  public static OnboardingAddressSelectorInteractor_Factory create(
      Provider<IOnboardingAddressSelectorRouter> routerProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<StorageManager> storageManagerProvider, Provider<PushManager> pushManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<ILinkUnauthInteractor> linkInteractorProvider) {
    return new OnboardingAddressSelectorInteractor_Factory(routerProvider, geocodingInteractorProvider, storageManagerProvider, pushManagerProvider, featureToggleInteractorProvider, linkInteractorProvider);
  }

  /**
   * Builds the interactor directly from the supplied dependencies, without touching any provider.
   */
  public static OnboardingAddressSelectorInteractor newInstance(
      IOnboardingAddressSelectorRouter router, IGeocodingInteractor geocodingInteractor,
      StorageManager storageManager, PushManager pushManager,
      IFeatureToggleInteractor featureToggleInteractor, ILinkUnauthInteractor linkInteractor) {
    return new OnboardingAddressSelectorInteractor(router, geocodingInteractor, storageManager, pushManager, featureToggleInteractor, linkInteractor);
  }
}
