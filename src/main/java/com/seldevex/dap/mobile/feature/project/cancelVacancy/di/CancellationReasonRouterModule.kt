/*
 * Dagger module that binds the router interface to a CancellationReasonRouter wrapping the
 * injected activity, and also exposes that activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.project.cancelVacancy.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import com.seldevex.dap.mobile.feature.project.cancelVacancy.ICancellationReasonRouter
import com.seldevex.dap.mobile.feature.project.cancelVacancy.presentation.router.CancellationReasonRouter
import dagger.Module
import dagger.Provides

@Module
class CancellationReasonRouterModule {

    /**
     * Unscoped, so each injection of the router builds a new instance.
     */
    @Provides
    fun provideActivity(activity: CancellationReasonActivity): ICancellationReasonRouter {
        return CancellationReasonRouter(activity)
    }

    @Provides
    fun provideAndroidActivity(activity: CancellationReasonActivity): Activity {
        return activity
    }
}
