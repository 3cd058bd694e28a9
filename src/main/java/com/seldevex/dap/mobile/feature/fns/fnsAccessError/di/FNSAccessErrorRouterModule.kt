/*
 * Dagger module that provides the FNS access error activity as a plain Activity and builds the
 * router around that activity. Both providers need the activity in the graph.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.IFNSAccessErrorRouter
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.router.FNSAccessErrorRouter
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.FNSAccessErrorActivity
import dagger.Module
import dagger.Provides

@Module
class FNSAccessErrorRouterModule {

    @Provides
    fun provideAndroidActivity(activity: FNSAccessErrorActivity): Activity {
        return activity
    }

    @Provides
    fun provideRouter(activity: FNSAccessErrorActivity): IFNSAccessErrorRouter {
        return FNSAccessErrorRouter(activity)
    }
}
