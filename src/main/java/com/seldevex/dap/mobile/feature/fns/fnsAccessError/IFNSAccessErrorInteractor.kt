/*
 * Declares back and main navigation plus analytics parameters for the FNS access error flow.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError

import androidx.navigation.NavHostController

interface IFNSAccessErrorInteractor {
    fun routBack()
    fun routBack(hostController: NavHostController)
    fun routMain()

    fun getAnalyticsParameters(): Map<String, String>
}
