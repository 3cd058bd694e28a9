/*
 * Builds ConfigurationInteractor objects for Dagger from twelve dependency providers. These cover
 * storage, remote config, analytics, push, support, profile, OAuth, custom attributes, feature
 * toggles and a String channel id. The create method stores the providers without resolving them.
 * Each get call resolves all twelve in constructor order and passes them to newInstance.
 * newInstance runs the constructor and can also be called directly when the dependencies are
 * already at hand.
 */
package com.seldevex.dap.mobile.feature.components.config.domain;

import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor;
import com.seldevex.dap.mobile.config.manager.IRemoteConfigManagerInteractor;
import com.seldevex.dap.mobile.feature.components.config.IConfigurationRepository;
import com.seldevex.dap.mobile.feature.components.config.provider.ConfigurationStringProvider;
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor;
import com.seldevex.dap.mobile.network.controller.profile.IProfileController;
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor;
import com.seldevex.dap.mobile.push.PushManager;
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager;
import com.seldevex.dap.mobile.shared.support.ISupportInteractor;
import com.seldevex.dap.mobile.storage.domain.StorageManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigurationInteractor_Factory implements Factory<ConfigurationInteractor> {
  private final Provider<IConfigurationRepository> repositoryProvider;

  private final Provider<StorageManager> storageManagerProvider;

  private final Provider<ConfigurationStringProvider> stringProvider;

  private final Provider<IRemoteConfigManagerInteractor> remoteConfigManagerProvider;

  private final Provider<IAnalyticsTrackerInteractor> analyticsProvider;

  private final Provider<PushManager> pushManagerProvider;

  private final Provider<ISupportInteractor> supportInteractorProvider;

  private final Provider<IProfileController> profileControllerProvider;

  private final Provider<IOAuthInteractor> oauthInteractorProvider;

  private final Provider<CustomAttributesManager> customAttributesManagerProvider;

  private final Provider<IFeatureToggleInteractor> featureToggleInteractorProvider;

  /**
   * This is a plain String dependency. Its value comes from whichever String binding the calling
   * component wires into create, not from this class.
   */
  private final Provider<String> eltebexChannelIdProvider;

  /**
   * The constructor is private, so instances come only through create. It only copies the
   * providers into fields, so creating the factory triggers no dependency construction.
   */
  private ConfigurationInteractor_Factory(Provider<IConfigurationRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ConfigurationStringProvider> stringProvider,
      Provider<IRemoteConfigManagerInteractor> remoteConfigManagerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IOAuthInteractor> oauthInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> eltebexChannelIdProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageManagerProvider = storageManagerProvider;
    this.stringProvider = stringProvider;
    this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.pushManagerProvider = pushManagerProvider;
    this.supportInteractorProvider = supportInteractorProvider;
    this.profileControllerProvider = profileControllerProvider;
    this.oauthInteractorProvider = oauthInteractorProvider;
    this.customAttributesManagerProvider = customAttributesManagerProvider;
    this.featureToggleInteractorProvider = featureToggleInteractorProvider;
    this.eltebexChannelIdProvider = eltebexChannelIdProvider;
  }

  @Override
  public ConfigurationInteractor get() {
    // The twelve providers are asked one after another, left to right. A failure in any of them
    // aborts the call before the interactor is constructed. Each successful call builds a separate
    // ConfigurationInteractor.
    return newInstance(repositoryProvider.get(), storageManagerProvider.get(), stringProvider.get(), remoteConfigManagerProvider.get(), analyticsProvider.get(), pushManagerProvider.get(), supportInteractorProvider.get(), profileControllerProvider.get(), oauthInteractorProvider.get(), customAttributesManagerProvider.get(), featureToggleInteractorProvider.get(), eltebexChannelIdProvider.get());
  }

  /**
   * The parameter order here is the same as the constructor's and get's. Two providers with the
   * same type, such as two String bindings, would not be caught if swapped, so the order must be
   * kept in step with ConfigurationInteractor.
   */
  public static ConfigurationInteractor_Factory create(
      Provider<IConfigurationRepository> repositoryProvider,
      Provider<StorageManager> storageManagerProvider,
      Provider<ConfigurationStringProvider> stringProvider,
      Provider<IRemoteConfigManagerInteractor> remoteConfigManagerProvider,
      Provider<IAnalyticsTrackerInteractor> analyticsProvider,
      Provider<PushManager> pushManagerProvider,
      Provider<ISupportInteractor> supportInteractorProvider,
      Provider<IProfileController> profileControllerProvider,
      Provider<IOAuthInteractor> oauthInteractorProvider,
      Provider<CustomAttributesManager> customAttributesManagerProvider,
      Provider<IFeatureToggleInteractor> featureToggleInteractorProvider,
      Provider<String> eltebexChannelIdProvider) {
    return new ConfigurationInteractor_Factory(repositoryProvider, storageManagerProvider, stringProvider, remoteConfigManagerProvider, analyticsProvider, pushManagerProvider, supportInteractorProvider, profileControllerProvider, oauthInteractorProvider, customAttributesManagerProvider, featureToggleInteractorProvider, eltebexChannelIdProvider);
  }

  /**
   * This method takes already-resolved values and passes them straight through. Its parameter
   * order must match the ConfigurationInteractor constructor exactly, ending with
   * eltebexChannelId.
   */
  public static ConfigurationInteractor newInstance(IConfigurationRepository repository,
      StorageManager storageManager, ConfigurationStringProvider stringProvider,
      IRemoteConfigManagerInteractor remoteConfigManager, IAnalyticsTrackerInteractor analytics,
      PushManager pushManager, ISupportInteractor supportInteractor,
      IProfileController profileController, IOAuthInteractor oauthInteractor,
      CustomAttributesManager customAttributesManager,
      IFeatureToggleInteractor featureToggleInteractor, String eltebexChannelId) {
    return new ConfigurationInteractor(repository, storageManager, stringProvider, remoteConfigManager, analytics, pushManager, supportInteractor, profileController, oauthInteractor, customAttributesManager, featureToggleInteractor, eltebexChannelId);
  }
}
