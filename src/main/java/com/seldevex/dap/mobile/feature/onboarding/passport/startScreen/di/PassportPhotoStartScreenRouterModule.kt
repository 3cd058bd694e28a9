/*
 * Dagger module that exposes the passport photo start screen's activity in two forms: as the
 * router interface, built around that activity, and as a plain Android Activity. The component
 * must already hold the PassportPhotoStartScreenActivity instance.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.IPassportPhotoStartScreenRouter
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.router.PassportPhotoStartScreenRouter
import dagger.Module
import dagger.Provides

@Module
internal class PassportPhotoStartScreenRouterModule {

    @Provides
    fun providePassportPhotoStartScreenRouter(
        activity: PassportPhotoStartScreenActivity
    ): IPassportPhotoStartScreenRouter = PassportPhotoStartScreenRouter(activity)

    /**
     * Returns the same instance under the platform type, so any dependency that asks only for
     * Activity gets this screen.
     */
    @Provides
    fun provideAndroidActivity(
        activity: PassportPhotoStartScreenActivity
    ): Activity = activity
}
