/*
 * Dagger module that supplies the shared VacancyExecutorsConfiguration object to the
 * invite-executor graph.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.di

import dagger.Module
import dagger.Provides

import com.seldevex.dap.mobile.feature.components.vacancyExecutors.data.VacancyExecutorsConfiguration

@Module
internal class InviteExecutorsConfigurationModule {
    @Provides
    fun provideInviteExecutorsConfiguration(): VacancyExecutorsConfiguration {
        return VacancyExecutorsConfiguration
    }
}
