package com.seldevex.dap.mobile.feature.payments.receipts.launch.di

import android.app.Activity

import com.seldevex.dap.mobile.feature.payments.receipts.launch.PaymentReceiptsActivity
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.presentation.router.ReceiptInfoRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.router.ReceiptsListRouter

/**
 * Binds the receipts activity as the plain Activity. Both routers are built from that same
 * activity instance.
 */
class PaymentReceiptsRouterModule {

    fun provideAndroidActivity(activity: PaymentReceiptsActivity): Activity = activity

    fun provideReceiptsListRouter(activity: PaymentReceiptsActivity): IReceiptsListRouter = ReceiptsListRouter(activity)

    fun provideReceiptInfoRouter(activity: PaymentReceiptsActivity): IReceiptInfoRouter = ReceiptInfoRouter(activity)
}
