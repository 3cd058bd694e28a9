package com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.di

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.IPassportRegistrationScanRouter
import com.seldevex.dap.mobile.feature.passport.passportRegistrationScan.presentation.router.PassportRegistrationScanRouter

class PassportRegistrationScanRouterModule {
    /**
     * Each call wraps the given activity in a new router; nothing is cached or shared between
     * calls.
     */
    fun provideActivity(
        activity: PassportPhotoStartScreenActivity
    ): IPassportRegistrationScanRouter = PassportRegistrationScanRouter(activity)
}
