/*
 * Dagger module that builds the router on the fragment's host activity, which then starts every
 * intent.
 */
package com.seldevex.dap.mobile.feature.components.offlineHelp.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.offlineHelp.IOfflineHelpRouter
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.router.OfflineHelpRouter
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment

@Module
class OfflineHelpRouterModule {
    @Provides
    fun provideRouter(fragment: OfflineHelpFragment): IOfflineHelpRouter =
        OfflineHelpRouter(fragment.requireActivity())
}
