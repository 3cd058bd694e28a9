/*
 * Navigation contract for going back through a host controller, sharing a URL and copying by id.
 */
package com.seldevex.dap.mobile.feature.payments.receipts.receiptInfo

import androidx.navigation.NavHostController

interface IReceiptInfoNavigationInteractor {
    fun navigateBack(hostController: NavHostController)
    fun navigateShare(url: String)
    fun navigateCopy(id: Int)
}
