/*
 * Dagger module that provides a router built on SelectCategoryActivity, so going back pops that
 * activity's fragment back stack.
 */
package com.seldevex.dap.mobile.feature.selectCategoryDetail.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.selectCategoryDetail.ISelectCategoryDetailRouter
import com.seldevex.dap.mobile.feature.selectCategoryDetail.router.SelectCategoryDetailRouter

@Module
class SelectCategoryDetailRouterModule {

    @Provides
    fun provideActivity(activity: SelectCategoryActivity): ISelectCategoryDetailRouter {
        return SelectCategoryDetailRouter(activity)
    }
}
