/*
 * Supplies the calendar filter screen's navigation through Dagger, building both bindings from the
 * OffersFiltersActivity instance already in the graph.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.OffersFiltersActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.router.OffersFiltersCalendarRouter
import dagger.Module
import dagger.Provides

@Module
class OffersFiltersRouterModule {

    /**
     * Unscoped, so each injection point gets a new router wrapping the same activity.
     */
    @Provides
    fun provideOffersFiltersCalendarRouter(activity: OffersFiltersActivity): IMarketplaceFilterCalendarRouter =
        OffersFiltersCalendarRouter(activity)

    /**
     * Lets dependents ask for a plain Activity.
     */
    @Provides
    fun provideAndroidActivity(activity: OffersFiltersActivity): Activity = activity
}
