/*
 * Declares two dagger-android injectors, one for LaunchActivity and one for OfflineHelpFragment,
 * each built from its own module set.
 */
package com.seldevex.dap.mobile.feature.launch.di

import com.seldevex.dap.mobile.feature.components.offlineHelp.di.OfflineHelpRouterModule
import com.seldevex.dap.mobile.feature.components.offlineHelp.di.OfflineHelpScreenModule
import com.seldevex.dap.mobile.feature.components.offlineHelp.presentation.view.OfflineHelpFragment
import com.seldevex.dap.mobile.feature.forceUpdate.di.ForceUpdateRouterModule
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the launcher activity and of the offline help sheet it opens.
 */
@Module
abstract class LaunchModule {

    /**
     * The launch activity gets its router, the force-update router and LaunchScreenModule.
     * LaunchScreenModule holds the force-update interactor and ViewModel that pair with that
     * router.
     */
    @ContributesAndroidInjector(
        modules = [LaunchRouterModule::class, ForceUpdateRouterModule::class, LaunchScreenModule::class]
    )
    abstract fun launchActivity(): LaunchActivity

    /**
     * This injector is a sibling of the launch activity's, not a child of it. LaunchScreenModule
     * bindings are therefore not visible when the fragment is injected.
     */
    @ContributesAndroidInjector(modules = [OfflineHelpRouterModule::class, OfflineHelpScreenModule::class])
    abstract fun offlineHelpFragment(): OfflineHelpFragment
}
