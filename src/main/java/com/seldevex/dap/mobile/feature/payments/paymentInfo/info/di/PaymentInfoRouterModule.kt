/*
 * Dagger module that takes the injected PaymentInfoActivity and exposes it two ways: wrapped as
 * the screen's router, and as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.IPaymentInfoRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.router.PaymentInfoRouter
import dagger.Module
import dagger.Provides

@Module
class PaymentInfoRouterModule {
    /**
     * Unscoped, so a new PaymentInfoRouter is built around the activity each time one is injected.
     */
    @Provides
    fun provideActivity(activity: PaymentInfoActivity): IPaymentInfoRouter = PaymentInfoRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: PaymentInfoActivity): Activity = activity
}
