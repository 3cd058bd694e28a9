/*
 * Supplies the Dagger bindings for the passport photo screen: it exposes the screen's Activity as
 * a plain Activity and wraps the same instance in a PassportFaceRouter. Both bindings need
 * PassportFaceActivity to be available in the graph.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.passport.passportFace.IPassportFaceRouter
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.router.PassportFaceRouter
import com.seldevex.dap.mobile.feature.passport.passportFace.presentation.view.PassportFaceActivity
import dagger.Module
import dagger.Provides

/**
 * Dagger-модуль для роутинга страницы "Фото с паспортом"
 */
@Module
class PassportFaceRouterModule {

    @Provides
    fun provideAndroidActivity(activity: PassportFaceActivity): Activity {
        return activity
    }

    /**
     * This binding has no scope annotation, so Dagger builds a new router on each request. Every
     * router still drives the same Activity instance.
     */
    @Provides
    fun provideActivity(activity: PassportFaceActivity): IPassportFaceRouter {
        return PassportFaceRouter(activity)
    }
}
