/*
 * Builds AddressRequestInteractor objects for Dagger from nine providers. They cover routing, the
 * general and onboarding location repositories, geocoding, storage, MapToView, push, feature
 * toggles and unauthenticated link handling. create keeps the providers, and each get call reads
 * every provider once and hands the nine values to newInstance. newInstance then invokes the
 * interactor's constructor directly.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.domain;

import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.core.ui.mapping.MapToView;
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor;
import com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.IAddressRequestRouter;
import com.seldevex.dap.mobile.feature.onboarding.location.IOnboardingLocationRepository;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.geocoding.geocoding.IGeocodingInteractor;
import com.seldevex.dap.mobile.push.PushManager;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressRequestInteractor_Factory implements Factory<AddressRequestInteractor> {
  /**
   * The provider fields follow the constructor parameters of AddressRequestInteractor in order,
   * and get and newInstance pass arguments positionally in that same order.
   */
  private final Provider<IAddressRequestRouter> routerProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<IGeocodingInteractor> geocodingInteractorProvider;

  /**
   * This provider is separate from locationRepositoryProvider. It supplies
   * IOnboardingLocationRepository as the fourth constructor argument, while the other supplies
   * ILocationRepository as the second.
   */
  private final Provider<IOnboardingLocationRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<MapToView> mapToViewProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  private final Provider<ILinkUnauthInteractor> linkInteractorProvider;

  /**
   * A null provider is not rejected here; it fails with a NullPointerException only when get
   * dereferences it.
   */
  private AddressRequestInteractor_Factory(Provider<IAddressRequestRouter> routerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<IOnboardingLocationRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<ILinkUnauthInteractor> linkInteractorProvider) {
    this.routerProvider = routerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.geocodingInteractorProvider = geocodingInteractorProvider;
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.mapToViewProvider = mapToViewProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.linkInteractorProvider = linkInteractorProvider;
  }

  @Override
  public AddressRequestInteractor get() {
    // Providers are read left to right, from the router first to the link interactor last. Nothing
    // is cached in this factory, so two get calls produce two separate interactors, sharing only
    // whatever instances the providers themselves reuse.
    return newInstance(routerProvider.get(), locationRepositoryProvider.get(), geocodingInteractorProvider.get(), repositoryProvider.get(), storageManagerProvider.get(), mapToViewProvider.get(), pushManagerProvider.get(), featureToggleInteractorProvider.get(), linkInteractorProvider.get());
  }

  /**
   * create is the only way to obtain the factory, because the constructor is private; it builds no
   * AddressRequestInteractor itself.
   */
  public static AddressRequestInteractor_Factory create(
      Provider<IAddressRequestRouter> routerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<IGeocodingInteractor> geocodingInteractorProvider,
      Provider<IOnboardingLocationRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider, Provider<MapToView> mapToViewProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<ILinkUnauthInteractor> linkInteractorProvider) {
    return new AddressRequestInteractor_Factory(routerProvider, locationRepositoryProvider, geocodingInteractorProvider, repositoryProvider, storageManagerProvider, mapToViewProvider, pushManagerProvider, featureToggleInteractorProvider, linkInteractorProvider);
  }

  /**
   * Skips the providers entirely and takes already built dependencies, in the same order that get
   * uses.
   */
  public static AddressRequestInteractor newInstance(IAddressRequestRouter router,
      ILocationRepository locationRepository, IGeocodingInteractor geocodingInteractor,
      IOnboardingLocationRepository repository, StorageManager storageManager,
      MapToView mapToView, PushManager pushManager,
      IFeatureToggleInteractor featureToggleInteractor, ILinkUnauthInteractor linkInteractor) {
    return new AddressRequestInteractor(router, locationRepository, geocodingInteractor, repository, storageManager, mapToView, pushManager, featureToggleInteractor, linkInteractor);
  }
}
