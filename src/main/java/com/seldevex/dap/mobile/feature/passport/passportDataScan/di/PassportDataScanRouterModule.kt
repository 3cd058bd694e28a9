/*
 * Dagger module that supplies IPassportDataScanRouter as a PassportDataScanRouter built around the
 * PassportPhotoStartScreenActivity taken from the graph.
 */
package com.seldevex.dap.mobile.feature.passport.passportDataScan.di

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportDataScan.IPassportDataScanRouter
import com.seldevex.dap.mobile.feature.passport.passportDataScan.presentation.router.PassportDataScanRouter
import dagger.Module
import dagger.Provides

@Module
class PassportDataScanRouterModule {

    /**
     * Carries no scope annotation, so Dagger calls it on each request and builds a new router
     * every time.
     */
    @Provides
    fun provideActivity(activity: PassportPhotoStartScreenActivity): IPassportDataScanRouter {
        return PassportDataScanRouter(activity)
    }
}
