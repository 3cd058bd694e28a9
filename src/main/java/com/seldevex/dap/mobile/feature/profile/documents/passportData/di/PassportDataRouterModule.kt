/*
 * Dagger module that derives both of its bindings from the injected PassportDataActivity, so the
 * router and any plain Activity consumer share that one instance.
 */
package com.seldevex.dap.mobile.feature.profile.documents.passportData.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.IPassportDataRouter
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.router.PassportDataRouter
import dagger.Module
import dagger.Provides

@Module
class PassportDataRouterModule {

    /**
     * Each request builds a new PassportDataRouter, because the method carries no scope
     * annotation.
     */
    @Provides
    fun provideActivity(activity: PassportDataActivity): IPassportDataRouter = PassportDataRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: PassportDataActivity): Activity = activity
}
