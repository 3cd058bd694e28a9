/*
 * Dagger module binding IActionsRouter to ActionsRouter; because the provider is unscoped, each
 * injection gets a new router.
 */
package com.seldevex.dap.mobile.feature.actions.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.actions.IActionsRouter
import com.seldevex.dap.mobile.feature.actions.presentation.router.ActionsRouter

@Module
class ActionsRouterModule {

    @Provides
    fun provideRouter(): IActionsRouter {
        return ActionsRouter()
    }
}
