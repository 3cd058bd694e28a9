/*
 * Dagger module that builds the offer screen's router and exposes its host activity, both taken
 * from the injected OfferFragment.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.router.OfferRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.presentation.ui.OfferFragment
import dagger.Module
import dagger.Provides

@Module
class OfferRouterModule {

    @Provides
    fun provideRouter(fragment: OfferFragment): IOfferRouter {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // provider may run only after attachment. With no scope annotation, each request yields a
        // new router.
        return OfferRouter(fragment.requireActivity())
    }

    @Provides
    fun provideAndroidActivity(fragment: OfferFragment): Activity {
        // Carries the same attachment precondition as the router provider.
        return fragment.requireActivity()
    }
}
