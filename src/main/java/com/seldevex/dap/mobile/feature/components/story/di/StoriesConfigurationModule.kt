package com.seldevex.dap.mobile.feature.components.story.di

import com.seldevex.dap.mobile.feature.components.story.data.StoriesConfiguration

class StoriesConfigurationModule {
    /**
     * Returns the shared object itself, so every injection point shares the same stories.
     */
    fun provideStoriesConfiguration(): StoriesConfiguration = StoriesConfiguration
}
