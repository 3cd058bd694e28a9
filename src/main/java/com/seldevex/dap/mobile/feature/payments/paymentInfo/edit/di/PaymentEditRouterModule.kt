/*
 * Dagger bindings that wrap the injected PaymentEditActivity in a PaymentEditRouter and also
 * provide that same activity as a plain Activity.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.di

import android.app.Activity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.IPaymentEditRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.router.PaymentEditRouter
import dagger.Provides
import dagger.Module

@Module
class PaymentEditRouterModule {
    @Provides
    fun provideActivity(activity: PaymentEditActivity): IPaymentEditRouter = PaymentEditRouter(activity)

    @Provides
    fun provideAndroidActivity(activity: PaymentEditActivity): Activity = activity
}
