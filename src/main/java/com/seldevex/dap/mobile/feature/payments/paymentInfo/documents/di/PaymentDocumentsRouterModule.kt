/*
 * Dagger module that hands out the documents router, built around the PaymentEditActivity the
 * graph supplies, so every navigation call acts on that activity.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.di

import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.IPaymentDocumentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.documents.router.PaymentDocumentsRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import dagger.Module
import dagger.Provides

@Module
class PaymentDocumentsRouterModule {
    @Provides
    fun provideActivity(activity: PaymentEditActivity): IPaymentDocumentsRouter {
        return PaymentDocumentsRouter(activity)
    }
}
