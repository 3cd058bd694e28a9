/*
 * Supplies CustomAttributesManager objects from seven providers: storage, location, Zendesk
 * strings, user session, feature toggles and two default URL strings. On each call, get() resolves
 * all seven in declaration order and passes them to newInstance. newInstance calls the
 * constructor, so every get() builds a new manager.
 */
package com.seldevex.dap.mobile.services.customAttributes;

import com.seldevex.dap.mobile.core.location.ILocationRepository;
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.services.zendesk.ZendeskStringProvider;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CustomAttributesManager_Factory implements Factory<CustomAttributesManager> {
  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ILocationRepository> locationRepositoryProvider;

  private final Provider<ZendeskStringProvider> stringProvider;

  private final Provider<IUserSessionInteractor> sessionInteractorProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * This field and the next are both Provider<String>, so the compiler cannot tell them apart.
   * Only their position in create, the constructor and newInstance keeps the default URL and the
   * API URL from being swapped.
   */
  private final Provider<String> defaultEltebexUrlProvider;

  private final Provider<String> defaultEltebexUrlApiProvider;

  /**
   * Private, so instances are made only through create(). It just stores the providers and
   * resolves none of them.
   */
  private CustomAttributesManager_Factory(Provider<StorageManager> storageManagerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ZendeskStringProvider> stringProvider,
      Provider<IUserSessionInteractor> sessionInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> defaultEltebexUrlProvider,
      Provider<String> defaultEltebexUrlApiProvider) {
    this.storageManagerProvider = storageManagerProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.stringProvider = stringProvider;
    this.sessionInteractorProvider = sessionInteractorProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.defaultEltebexUrlProvider = defaultEltebexUrlProvider;
    this.defaultEltebexUrlApiProvider = defaultEltebexUrlApiProvider;
  }

  @Override
  public CustomAttributesManager get() {
    // Each provider is resolved here rather than earlier. If one throws, the exception leaves
    // get() and no manager is built.
    return newInstance(storageManagerProvider.get(), locationRepositoryProvider.get(), stringProvider.get(), sessionInteractorProvider.get(), featureToggleInteractorProvider.get(), defaultEltebexUrlProvider.get(), defaultEltebexUrlApiProvider.get());
  }

  public static CustomAttributesManager_Factory create(
      Provider<StorageManager> storageManagerProvider,
      Provider<ILocationRepository> locationRepositoryProvider,
      Provider<ZendeskStringProvider> stringProvider,
      Provider<IUserSessionInteractor> sessionInteractorProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> defaultEltebexUrlProvider,
      Provider<String> defaultEltebexUrlApiProvider) {
    return new CustomAttributesManager_Factory(storageManagerProvider, locationRepositoryProvider, stringProvider, sessionInteractorProvider, featureToggleInteractorProvider, defaultEltebexUrlProvider, defaultEltebexUrlApiProvider);
  }

  /**
   * Builds the manager from values that are already resolved, without any provider. Other code or
   * tests can construct it directly, passing arguments in the same order that get() uses.
   */
  public static CustomAttributesManager newInstance(StorageManager storageManager,
      ILocationRepository locationRepository, ZendeskStringProvider stringProvider,
      IUserSessionInteractor sessionInteractor,
      IFeatureToggleInteractor featureToggleInteractor, String defaultEltebexUrl,
      String defaultEltebexUrlApi) {
    return new CustomAttributesManager(storageManager, locationRepository, stringProvider, sessionInteractor, featureToggleInteractor, defaultEltebexUrl, defaultEltebexUrlApi);
  }
}
