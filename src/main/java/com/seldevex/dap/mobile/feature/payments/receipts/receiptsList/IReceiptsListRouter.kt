/*
 * Lower-level routing for the receipts list; each receipt arrives already encoded as a string.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptsList

import androidx.navigation.NavHostController

interface IReceiptsListRouter {
    fun routBack()
    fun routReceipt(
        receipt: String,
        hostController: NavHostController
    )
}
