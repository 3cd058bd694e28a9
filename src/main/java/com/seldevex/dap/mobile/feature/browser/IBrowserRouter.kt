/*
 * Routing contract for going back, with or without a navigation controller.
 */
package com.seldevex.dap.mobile.feature.browser

import androidx.navigation.NavHostController

interface IBrowserRouter {
    fun routBack()
    fun routBack(navController: NavHostController)
}
