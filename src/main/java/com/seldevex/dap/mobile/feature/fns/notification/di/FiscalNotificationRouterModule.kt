/*
 * Dagger module that builds the fiscal notification router from the FiscalNotificationActivity. It
 * also exposes that same activity as a plain Activity, so dependencies that ask for Activity get
 * this screen.
 */
package com.seldevex.dap.mobile.feature.fns.notification.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.fns.notification.IFiscalNotificationRouter
import com.seldevex.dap.mobile.feature.fns.notification.presentation.router.FiscalNotificationRouter
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.FiscalNotificationActivity
import dagger.Module
import dagger.Provides

@Module
class FiscalNotificationRouterModule {
    @Provides
    fun provideRouter(activity: FiscalNotificationActivity): IFiscalNotificationRouter {
        // A new router is created on each injection, because the method has no scope annotation.
        return FiscalNotificationRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: FiscalNotificationActivity): Activity {
        // Returns the instance it receives, so no new activity is created.
        return activity
    }
}
