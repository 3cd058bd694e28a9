/*
 * Builds RemoteConfigInteractor instances for Dagger from seven configuration providers, for
 * screens, info messages, info sheets, stories, banners, categories and main settings. create only
 * stores the providers. Every get call resolves all seven and passes them to newInstance, which
 * forwards them to the constructor. No result is cached, so repeated get calls produce separate
 * interactors, each holding whatever the providers returned at that moment.
 */
package com.seldevex.dap.mobile.config.manager.domain;

import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration;
import com.seldevex.dap.mobile.feature.components.banners.data.BannersConfiguration;
import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration;
import com.seldevex.dap.mobile.feature.components.infoMessages.data.InfoMessagesConfiguration;
import com.seldevex.dap.mobile.feature.components.infoSheets.data.InfoSheetConfiguration;
import com.seldevex.dap.mobile.feature.components.mainSettings.data.MainSettingsConfiguration;
import com.seldevex.dap.mobile.feature.components.story.data.StoriesConfiguration;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RemoteConfigInteractor_Factory implements Factory<RemoteConfigInteractor> {
  /**
   * Yields the RemoteScreensConfiguration, which newInstance passes as the first constructor
   * argument.
   */
  private final Provider<RemoteScreensConfiguration> remoteResourcesConfigProvider;

  private final Provider<InfoMessagesConfiguration> remoteInfoMessagesConfigProvider;

  private final Provider<InfoSheetConfiguration> remoteInfoSheetsConfigProvider;

  private final Provider<StoriesConfiguration> remoteStoriesConfigProvider;

  private final Provider<BannersConfiguration> remoteBannersConfigProvider;

  private final Provider<CategoriesConfiguration> remoteCategoriesConfigProvider;

  private final Provider<MainSettingsConfiguration> remoteMainSettingConfigProvider;

  /**
   * Private, so instances come only through create; the seven providers are stored as given, in
   * the same order as the interactor's constructor parameters.
   */
  private RemoteConfigInteractor_Factory(
      Provider<RemoteScreensConfiguration> remoteResourcesConfigProvider,
      Provider<InfoMessagesConfiguration> remoteInfoMessagesConfigProvider,
      Provider<InfoSheetConfiguration> remoteInfoSheetsConfigProvider,
      Provider<StoriesConfiguration> remoteStoriesConfigProvider,
      Provider<BannersConfiguration> remoteBannersConfigProvider,
      Provider<CategoriesConfiguration> remoteCategoriesConfigProvider,
      Provider<MainSettingsConfiguration> remoteMainSettingConfigProvider) {
    this.remoteResourcesConfigProvider = remoteResourcesConfigProvider;
    this.remoteInfoMessagesConfigProvider = remoteInfoMessagesConfigProvider;
    this.remoteInfoSheetsConfigProvider = remoteInfoSheetsConfigProvider;
    this.remoteStoriesConfigProvider = remoteStoriesConfigProvider;
    this.remoteBannersConfigProvider = remoteBannersConfigProvider;
    this.remoteCategoriesConfigProvider = remoteCategoriesConfigProvider;
    this.remoteMainSettingConfigProvider = remoteMainSettingConfigProvider;
  }

  @Override
  public RemoteConfigInteractor get() {
    // Each provider's get runs once per call, left to right; if one throws, the later ones are not
    // resolved and no interactor is built. A single call here therefore triggers seven lookups.
    return newInstance(remoteResourcesConfigProvider.get(), remoteInfoMessagesConfigProvider.get(), remoteInfoSheetsConfigProvider.get(), remoteStoriesConfigProvider.get(), remoteBannersConfigProvider.get(), remoteCategoriesConfigProvider.get(), remoteMainSettingConfigProvider.get());
  }

  public static RemoteConfigInteractor_Factory create(
      Provider<RemoteScreensConfiguration> remoteResourcesConfigProvider,
      Provider<InfoMessagesConfiguration> remoteInfoMessagesConfigProvider,
      Provider<InfoSheetConfiguration> remoteInfoSheetsConfigProvider,
      Provider<StoriesConfiguration> remoteStoriesConfigProvider,
      Provider<BannersConfiguration> remoteBannersConfigProvider,
      Provider<CategoriesConfiguration> remoteCategoriesConfigProvider,
      Provider<MainSettingsConfiguration> remoteMainSettingConfigProvider) {
    return new RemoteConfigInteractor_Factory(remoteResourcesConfigProvider, remoteInfoMessagesConfigProvider, remoteInfoSheetsConfigProvider, remoteStoriesConfigProvider, remoteBannersConfigProvider, remoteCategoriesConfigProvider, remoteMainSettingConfigProvider);
  }

  /**
   * Direct construction path that bypasses the providers. Several parameters share the
   * Configuration suffix but each has its own type, so the compiler rejects an argument placed in
   * another's slot.
   */
  public static RemoteConfigInteractor newInstance(RemoteScreensConfiguration remoteResourcesConfig,
      InfoMessagesConfiguration remoteInfoMessagesConfig,
      InfoSheetConfiguration remoteInfoSheetsConfig, StoriesConfiguration remoteStoriesConfig,
      BannersConfiguration remoteBannersConfig, CategoriesConfiguration remoteCategoriesConfig,
      MainSettingsConfiguration remoteMainSettingConfig) {
    // Argument order here follows the RemoteConfigInteractor constructor; adding a configuration
    // means extending the fields, both constructors, create, get and this call together.
    return new RemoteConfigInteractor(remoteResourcesConfig, remoteInfoMessagesConfig, remoteInfoSheetsConfig, remoteStoriesConfig, remoteBannersConfig, remoteCategoriesConfig, remoteMainSettingConfig);
  }
}
