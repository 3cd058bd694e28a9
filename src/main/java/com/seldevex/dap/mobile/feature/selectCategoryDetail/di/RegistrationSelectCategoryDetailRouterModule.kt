/*
 * Dagger module that provides a router built on LaunchActivity, so going back from this screen
 * runs that activity's own back handling.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter
import com.seldevex.dap.mobile.feature.selectCategoryDetail.router.RegistrationSelectCategoryDetailRouter

@Module
class RegistrationSelectCategoryDetailRouterModule {

    @Provides
    fun provideActivity(activity: LaunchActivity): ISelectCategoryDetailRouter {
        // The method has no scope annotation, so Dagger builds a new router each time one is
        // requested.
        return RegistrationSelectCategoryDetailRouter(activity)
    }
}
