/*
 * Dagger module that exposes PaymentReceiptsActivity as a plain Activity. It builds the receipts
 * list router and the receipt info router from that same injected activity. None of the provisions
 * carries a scope annotation, so Dagger creates a new router each time one is requested.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.launch.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.router.ReceiptInfoRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.router.ReceiptsListRouter
import dagger.Module
import dagger.Provides

@Module
class PaymentReceiptsRouterModule {

    @Provides

    fun provideAndroidActivity(activity: PaymentReceiptsActivity): Activity = activity

    @Provides

    fun provideReceiptsListRouter(activity: PaymentReceiptsActivity): IReceiptsListRouter = ReceiptsListRouter(activity)

    @Provides

    fun provideReceiptInfoRouter(activity: PaymentReceiptsActivity): IReceiptInfoRouter = ReceiptInfoRouter(activity)
}
