package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.di

import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Injectors of the calendar filter activity and of its fragment, which lives inside it.
 */
@Module
abstract class OffersFiltersModule {

    @ContributesAndroidInjector(modules = [OffersFiltersRouterModule::class, OffersFiltersScreenModule::class, OffersFiltersFeatureModule::class])
    abstract fun offersFiltersActivity(): OffersFiltersActivity
}
