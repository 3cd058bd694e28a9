package com.seldevex.dap.mobile.feature.components.categories.di

import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration

class CategoriesConfigurationModule {

	/**
	 * Returns the singleton itself, so every caller shares one store.
	 */
	fun provideCategoriesConfiguration(): CategoriesConfiguration {
		return CategoriesConfiguration
	}
}
