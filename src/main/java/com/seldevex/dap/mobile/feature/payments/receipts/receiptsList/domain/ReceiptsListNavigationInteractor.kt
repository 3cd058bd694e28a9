/*
 * Implements receipts list navigation by forwarding to the router, first turning the
 * PaymentCheckInfo into a string with the string provider so the router only deals with strings.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListNavigationInteractor
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.IReceiptsListRouter
import com.seldevex.dap.mobile.feature.payments.receipts.receiptsList.presentation.provider.ReceiptsListStringProvider
import javax.inject.Inject

class ReceiptsListNavigationInteractor @Inject constructor(
    private val router: IReceiptsListRouter,
    private val stringProvider: ReceiptsListStringProvider
): IReceiptsListNavigationInteractor {

    override fun navigateBack() {
        router.routBack()
    }

    override fun navigateReceipt(receipt: PaymentCheckInfo, hostController: NavHostController) {
        // formatReceipt runs before routing, so any change to its output changes the receipt
        // argument routReceipt is given.
        router.routReceipt(stringProvider.formatReceipt(receipt), hostController)
    }
}
