/*
 * Dagger module that supplies IActionDetailRouter as an ActionDetailRouter built from the
 * MainActivity in the graph. The provider has no scope, so each injection creates a new router.
 */
package com.seldevex.dap.mobile.feature.actionDetail.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRouter
import com.seldevex.dap.mobile.feature.actionDetail.presentation.router.ActionDetailRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

@Module
class ActionDetailRouterModule (
) {
    @Provides
    fun provideRouter(activity: MainActivity): IActionDetailRouter{
        return ActionDetailRouter(
            activity
        )
    }
}
