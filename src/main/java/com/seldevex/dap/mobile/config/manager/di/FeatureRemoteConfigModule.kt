package com.seldevex.dap.mobile.config.manager.di

import com.seldevex.dap.mobile.config.screens.data.RemoteScreensConfiguration

class FeatureRemoteConfigModule {
	/**
	 * Returns the single shared object, so every consumer reads the same screen texts.
	 */
	fun bindRemoteScreenConfiguration(): RemoteScreensConfiguration {
		return RemoteScreensConfiguration
	}
}
