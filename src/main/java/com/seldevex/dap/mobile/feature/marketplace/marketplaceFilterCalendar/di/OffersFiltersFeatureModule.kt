/*
 * Generates an injector subcomponent for the calendar filter fragment under the component that
 * includes this module.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.di

import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.ui.FragmentMarketplaceFilterCalendar
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Fragment injectors of the calendar filter activity.
 */
@Module
abstract class OffersFiltersFeatureModule {

    /**
     * No modules are listed, so the fragment sees only its parent's bindings.
     */
    @ContributesAndroidInjector
    abstract fun fragmentMarketplaceFilterCalendar(): FragmentMarketplaceFilterCalendar
}
