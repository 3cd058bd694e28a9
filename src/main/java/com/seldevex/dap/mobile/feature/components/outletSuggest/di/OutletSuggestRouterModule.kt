/*
 * Dagger module that builds the routers used by the outlet suggest screen, each bound to the
 * injected OutletSuggestActivity. It also exposes that activity as a plain Activity for
 * dependencies that need one. None of the providers is scoped, so Dagger calls them again for each
 * injection request.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.feature.components.addressSuggest.IAddressSuggestRouter
import com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.router.AddressSuggestRouter
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRouter
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.router.OutletSuggestRouter
import com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.view.OutletSuggestActivity
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRouter
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.router.OutletCreateRouter
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistRouter
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.router.OutletExistRouter

@Module
internal class OutletSuggestRouterModule {

    /**
     * The screen's own router, which the interactor uses for back and create-outlet navigation.
     */
    @Provides

    fun provideRouter(
        activity: OutletSuggestActivity,
    ): IOutletSuggestRouter {
        return OutletSuggestRouter(
            activity = activity,
        )
    }

    /**
     * Address suggest navigation is started from this same activity.
     */
    @Provides

    fun provideAddressSuggestRouter(
        activity: OutletSuggestActivity,
    ): IAddressSuggestRouter {
        return AddressSuggestRouter(activity)
    }

    /**
     * Router for the outlet creation flow, launched from the outlet suggest screen.
     */
    @Provides
    fun provideOutletCreateRouter(
        activity: OutletSuggestActivity,
    ): IOutletCreateRouter {
        return OutletCreateRouter(
            activity = activity,
        )
    }

    /**
     * Router for the existing-outlet flow, also bound to this activity.
     */
    @Provides

    fun provideOutletExistRouter(
        activity: OutletSuggestActivity,
    ): IOutletExistRouter {
        return OutletExistRouter(
            activity = activity,
        )
    }

    /**
     * Lets code that asks only for Activity receive the outlet suggest screen.
     */
    @Provides
    fun provideAndroidActivity(activity: OutletSuggestActivity): Activity {
        return activity
    }

}
