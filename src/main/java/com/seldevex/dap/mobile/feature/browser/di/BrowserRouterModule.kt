package com.seldevex.dap.mobile.feature.browser.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.browser.BrowserActivity
import com.seldevex.dap.mobile.feature.browser.IBrowserRouter
import com.seldevex.dap.mobile.feature.browser.presentation.router.BrowserRouter

/**
 * The router finishes this same activity on back, so each activity needs its own router instance.
 */
class BrowserRouterModule {

    fun provideActivity(activity: BrowserActivity): IBrowserRouter {
        return BrowserRouter(activity)
    }

    fun provideAndroidActivity(activity: BrowserActivity): Activity {
        return activity
    }
}
