package com.seldevex.dap.mobile.feature.forceUpdate.di

import com.seldevex.dap.mobile.feature.forceUpdate.IForceUpdateRouter
import com.seldevex.dap.mobile.feature.forceUpdate.router.ForceUpdateRouter
import com.seldevex.dap.mobile.feature.launch.LaunchActivity

class ForceUpdateRouterModule {

    /**
     * Each call builds a new router bound to the given LaunchActivity; nothing is cached.
     */
    fun provideActivity(activity: LaunchActivity): IForceUpdateRouter = ForceUpdateRouter(activity)
}
