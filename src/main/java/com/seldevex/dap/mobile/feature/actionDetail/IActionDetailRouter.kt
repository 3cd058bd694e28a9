/*
 * Navigation contract for going back and for sharing a prebuilt link.
 */
package com.seldevex.dap.mobile.feature.actionDetail

import androidx.navigation.NavHostController

interface IActionDetailRouter {
    fun routBack(navHostController: NavHostController)
    fun shareAction(link: String)
}
