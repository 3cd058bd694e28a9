/*
 * Dagger module for the browser screen that builds its router around the injected BrowserActivity
 * and also exposes that same activity as a plain Activity binding.
 */
package com.seldevex.dap.mobile.feature.browser.di

import dagger.Module
import dagger.Provides

import android.app.Activity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter
import com.seldevex.dap.mobile.feature.browser.presentation.router.BrowserRouter

@Module
class BrowserRouterModule {

    @Provides

    fun provideActivity(activity: BrowserActivity): IBrowserRouter {
        return BrowserRouter(activity)
    }

    @Provides

    fun provideAndroidActivity(activity: BrowserActivity): Activity {
        return activity
    }
}
