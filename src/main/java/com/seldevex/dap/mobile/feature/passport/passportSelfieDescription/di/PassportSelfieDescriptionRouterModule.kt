package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.router.PassportSelfieDescriptionRouter

class PassportSelfieDescriptionRouterModule {

    /**
     * The router is built on PassportPhotoStartScreenActivity, so this screen only works inside
     * that activity.
     */
    fun provideActivity(activity: PassportPhotoStartScreenActivity): IPassportSelfieDescriptionRouter {
        return PassportSelfieDescriptionRouter(activity)
    }
}
