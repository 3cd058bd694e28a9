/*
 * Supplies the single RemoteScreensConfiguration object to Dagger, so every injection point reads
 * the same screen texts and permissions.
 */
package com.seldevex.dap.mobile.config.manager.di

import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration
import dagger.Module
import dagger.Provides

@Module
class FeatureRemoteConfigModule {
	@Provides
	fun bindRemoteScreenConfiguration(): RemoteScreensConfiguration {
		return RemoteScreensConfiguration
	}
}
