/*
 * Dagger module that builds the routers for the payments screen from the injected
 * PaymentsActivity, so navigation and rating prompts act on that same activity instance.
 */
package com.seldevex.dap.mobile.feature.payments.paymentsList.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.payments.paymentsList.IPaymentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentsList.PaymentsActivity
import com.seldevex.dap.mobile.feature.payments.paymentsList.presentation.router.PaymentsRouter
import com.seldevex.dap.mobile.ratingview.rate.IAppRatingRouter
import com.seldevex.dap.mobile.ratingview.rate.presentation.router.AppRatingRouter
import dagger.Module
import dagger.Provides

@Module
internal class PaymentsRouterModule {

    /**
     * This method has no scope annotation, so each injection point that asks for the router gets a
     * new PaymentsRouter.
     */
    @Provides
    fun providePaymentsRouter(
        activity: PaymentsActivity
    ): IPaymentsRouter = PaymentsRouter(activity)

    @Provides
    fun provideRatingRouter(
        activity: PaymentsActivity
    ): IAppRatingRouter = AppRatingRouter(activity)

    /**
     * Binds the same activity under the general Activity type for dependents that need only that
     * type.
     */
    @Provides
    fun provideAndroidActivity(
        activity: PaymentsActivity
    ): Activity = activity

}
