/*
 * Dagger module exposing the shared UserSession object so other classes can have it injected.
 */
package com.seldevex.dap.mobile.feature.components.session.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.shared.domain.UserSession

@Module
class UserSessionConfigurationModule {
    @Provides
    fun provideUserSessionConfiguration(): UserSession = UserSession
}
