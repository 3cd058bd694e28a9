package com.seldevex.dap.mobile.feature.actionDetail.di

import com.seldevex.dap.mobile.feature.actionDetail.IActionDetailRouter
import com.seldevex.dap.mobile.feature.actionDetail.presentation.router.ActionDetailRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity

class ActionDetailRouterModule (
) {
    /**
     * Each call builds a new router bound to the given activity; nothing is cached.
     */
    fun provideRouter(activity: MainActivity): IActionDetailRouter{
        return ActionDetailRouter(
            activity
        )
    }
}
