/*
 * Browser contract covering auth-dependent headers, link resolution, back navigation and
 * suspending LMS status reporting.
 */
package com.seldevex.dap.mobile.feature.browser

import androidx.navigation.NavHostController

interface IBrowserInteractor {
    fun getHeaders(authEnabled: Boolean): Map<String, String>
    fun getLink(link: String, isPermanent: Boolean): String
    fun goToBack()
    fun goToBack(navController: NavHostController)
    suspend fun sendStatusLMS(categoryId: Int, statusCode: Int, message: String)
}
