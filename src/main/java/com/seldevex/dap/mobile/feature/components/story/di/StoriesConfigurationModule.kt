/*
 * Dagger module that hands out the StoriesConfiguration singleton as the concrete object, not as
 * the interface.
 */
package com.seldevex.dap.mobile.feature.components.story.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.story.data.StoriesConfiguration

@Module
class StoriesConfigurationModule {
    @Provides
    fun provideStoriesConfiguration(): StoriesConfiguration = StoriesConfiguration
}
