/*
 * Navigation contract with a single back operation that is applied to the host controller passed
 * by the caller.
 */
package com.seldevex.dap.mobile.feature.onboarding.categoryDescription

import androidx.navigation.NavHostController

interface ICategoryDescriptionRouter {
    fun routBack(hostController: NavHostController)
}
