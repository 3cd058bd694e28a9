/*
 * Dagger module that builds the routers for the category filter flow, passing both the same
 * CategoriesFilterActivity instance the graph already holds. It also exposes that activity under
 * the plain Activity type, so dependents can request an Activity without knowing the concrete
 * screen class.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.ICategoriesFilterRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.category.presentation.router.CategoriesFilterRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.ICategoryInfoRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.categoryInfo.presentation.router.CategoryInfoRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.main.presentation.CategoriesFilterActivity
import dagger.Module
import dagger.Provides

@Module
class CategoriesFilterRouterModule {
    @Provides
    fun provideCategoriesFilterRouter(activity: CategoriesFilterActivity): ICategoriesFilterRouter {
        return CategoriesFilterRouter(activity)
    }

    @Provides
    fun provideCategoryInfoRouter(activity: CategoriesFilterActivity): ICategoryInfoRouter {
        return CategoryInfoRouter(activity)
    }

    /**
     * Binds the concrete activity as Activity for this component, so any other Activity binding in
     * the same component would be a duplicate.
     */
    @Provides
    fun provideAndroidActivity(activity: CategoriesFilterActivity): Activity {
        return activity
    }
}
