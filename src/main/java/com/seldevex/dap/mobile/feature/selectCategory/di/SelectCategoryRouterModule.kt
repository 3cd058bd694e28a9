/*
 * Dagger module that builds the category screen's router around the injected
 * SelectCategoryActivity and also offers that same activity as a plain Activity dependency.
 */
package com.seldevex.dap.mobile.feature.selectCategory.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.selectCategory.ISelectCategoryRouter
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.selectCategory.presentation.router.SelectCategoryRouter
import dagger.Module
import dagger.Provides

@Module
class SelectCategoryRouterModule {

    /**
     * Despite its name, this returns a router wrapping the activity; with no scope set, each
     * request builds a new SelectCategoryRouter.
     */
    @Provides
    fun provideActivity(activity: SelectCategoryActivity): ISelectCategoryRouter {
        return SelectCategoryRouter(activity)
    }

    /**
     * Hands back the instance it receives, so an Activity request here resolves to the
     * SelectCategoryActivity.
     */
    @Provides
    fun provideAndroidActivity(activity: SelectCategoryActivity): Activity {
        return activity
    }
}
