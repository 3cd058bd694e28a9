package com.seldevex.dap.mobile.feature.actions.di

import com.seldevex.dap.mobile.feature.actions.IActionsRouter
import com.seldevex.dap.mobile.feature.actions.presentation.router.ActionsRouter

/**
 * Each call creates a new ActionsRouter, so no instance is shared.
 */
class ActionsRouterModule {

    fun provideRouter(): IActionsRouter {
        return ActionsRouter()
    }
}
