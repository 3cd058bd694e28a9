/*
 * Dagger module that binds the SelectWorkCancelReasonActivity instance as a plain Activity and
 * builds the router around that same activity, so navigation runs against the screen being
 * injected.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRouter
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.router.SelectWorkCancelReasonRouter
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity
import dagger.Module
import dagger.Provides

@Module
class SelectWorkCancelReasonRouterModule {

    @Provides
    fun provideAndroidActivity(activity: SelectWorkCancelReasonActivity): Activity =
        activity

    /**
     * Unscoped, so each injection point asking for the router gets a new
     * SelectWorkCancelReasonRouter wrapping the activity.
     */
    @Provides
    fun provideRouter(activity: SelectWorkCancelReasonActivity): ISelectWorkCancelReasonRouter =
        SelectWorkCancelReasonRouter(activity)
}
