/*
 * Dagger module that binds the router interface by wrapping the PassportPhotoStartScreenActivity
 * taken from the graph in a PassportSelfieDescriptionRouter.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.di

import dagger.Module
import dagger.Provides
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.IPassportSelfieDescriptionRouter
import com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.router.PassportSelfieDescriptionRouter

@Module
class PassportSelfieDescriptionRouterModule {

    /**
     * The method has no scope annotation, so each request for the router builds a new instance.
     */
    @Provides
    fun provideActivity(activity: PassportPhotoStartScreenActivity): IPassportSelfieDescriptionRouter {
        return PassportSelfieDescriptionRouter(activity)
    }
}
