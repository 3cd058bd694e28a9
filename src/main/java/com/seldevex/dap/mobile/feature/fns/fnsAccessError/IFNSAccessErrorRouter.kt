/*
 * Declares the navigation targets that the FNS access error interactor delegates to.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError

import androidx.navigation.NavHostController

interface IFNSAccessErrorRouter {
    fun routMainBottomNav()
    fun routBack()
    fun routBack(hostController: NavHostController)
}
