/*
 * Contract for leaving the receipts list and opening one receipt from its PaymentCheckInfo and
 * navigation host.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.payitems.PaymentCheckInfo

interface IReceiptsListNavigationInteractor {
    fun navigateBack()
    fun navigateReceipt(receipt: PaymentCheckInfo, hostController: NavHostController)
}
