/*
 * Router contract that the navigation interactor forwards its back, share and copy calls to.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo

import androidx.navigation.NavHostController

interface IReceiptInfoRouter {
    fun routBack(hostController: NavHostController)
    fun routShare(url: String)
    fun routCopy(id: Int)
}
