/*
 * Exposes the support interactor by calling the shared factory's provideInteractor on each
 * injection, since this provider carries no scope.
 */
package com.seldevex.dap.mobile.shared.di

import com.seldevex.dap.mobile.shared.feature.zendesk.di.ISupportModuleFactory
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import dagger.Module
import dagger.Provides

@Module
object SharedModule {
    @Suppress("unused")
    @Provides
    fun provideSupportInteractor(factory: ISupportModuleFactory): ISupportInteractor = factory.provideInteractor()
}
