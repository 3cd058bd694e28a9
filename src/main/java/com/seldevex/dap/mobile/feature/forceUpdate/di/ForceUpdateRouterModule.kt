/*
 * Dagger module that binds IForceUpdateRouter to a ForceUpdateRouter built around LaunchActivity.
 */
package com.seldevex.dap.mobile.feature.forceUpdate.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRouter
import com.seldevex.dap.mobile.feature.forceUpdate.router.ForceUpdateRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity

@Module
class ForceUpdateRouterModule {

    /**
     * The method has no scope, so each injection creates a new ForceUpdateRouter; LaunchActivity
     * must be bound in the same graph.
     */
    @Provides
    fun provideActivity(activity: LaunchActivity): IForceUpdateRouter = ForceUpdateRouter(activity)
}
