/*
 * Supplies Dagger with the registration scan router, wrapping the passport photo start screen
 * activity that it navigates from.
 */
package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRouter
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.router.PassportRegistrationScanRouter

@Module
class PassportRegistrationScanRouterModule {
    /**
     * Needs the activity in the graph; with no scope annotation, each injection gets a new router.
     */
    @Provides
    fun provideActivity(
        activity: PassportPhotoStartScreenActivity
    ): IPassportRegistrationScanRouter = PassportRegistrationScanRouter(activity)
}
