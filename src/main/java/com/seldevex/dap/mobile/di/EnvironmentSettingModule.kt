/*
 * Hard-codes the flavor: any unqualified String injected from this graph is "production", and any
 * Environment is Production.
 */
package com.seldevex.dap.mobile.di

import dagger.Provides
import dagger.Module

@Module
class EnvironmentSettingModule {

    @Provides
    fun provideFlavorName(): String {
        return "production"
    }

    @Provides
    fun provideFlavor() = Environment.Production
}
