/*
 * Declares navigation to the not-partnership, self-employment, FNS error, transfer success and
 * back destinations; only the last two take a controller.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable

import androidx.navigation.NavHostController

interface ICheckingTransferAvailableRouter {
    fun routNotPartnership()
    fun routSelfEmployment()
    fun routFNSError()
    fun runTransferSuccess(hostController: NavHostController)
    fun routBack(hostController: NavHostController)
}
