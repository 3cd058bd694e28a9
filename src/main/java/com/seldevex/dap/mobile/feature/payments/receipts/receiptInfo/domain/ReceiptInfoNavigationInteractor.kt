/*
 * Passes each navigation request unchanged to the injected IReceiptInfoRouter, one router call per
 * method, with no logic of its own. In the receipts DI module, that router is a ReceiptInfoRouter
 * built around PaymentReceiptsActivity.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo.IReceiptInfoRouter
import javax.inject.Inject

class ReceiptInfoNavigationInteractor @Inject constructor(
    private val router: IReceiptInfoRouter
): IReceiptInfoNavigationInteractor {
    override fun navigateBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun navigateShare(url: String) {
        router.routShare(url)
    }

    override fun navigateCopy(id: Int) {
        router.routCopy(id)
    }
}
