/*
 * Dagger module that returns the CategoriesConfiguration singleton, so every injection point
 * shares the same stored categories.
 */
package com.seldevex.dap.mobile.feature.components.categories.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.categories.data.CategoriesConfiguration

@Module
class CategoriesConfigurationModule {

	@Provides
	fun provideCategoriesConfiguration(): CategoriesConfiguration {
		return CategoriesConfiguration
	}
}
