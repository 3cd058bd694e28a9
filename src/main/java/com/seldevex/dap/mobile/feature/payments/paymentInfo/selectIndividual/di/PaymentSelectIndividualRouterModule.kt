/*
 * Dagger module that binds the select-individual router to one built on the PaymentEditActivity
 * Dagger supplies. Its navigation calls then act on that activity.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.di

import com.seldevex.dap.mobile.feature.payments.paymentInfo.edit.PaymentEditActivity
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.IPaymentSelectIndividualRouter
import com.seldevex.dap.mobile.feature.payments.paymentInfo.selectIndividual.router.PaymentSelectIndividualRouter
import dagger.Module
import dagger.Provides

@Module
class PaymentSelectIndividualRouterModule {

    /**
     * The method carries no scope annotation, so a new router is built for each injection; it only
     * wraps the given activity.
     */
    @Provides
    fun provideActivity(activity: PaymentEditActivity): IPaymentSelectIndividualRouter = PaymentSelectIndividualRouter(activity)
}
