/*
 * Navigation contract for leaving the region-selection step, either back or forward to address
 * selection with an address.
 */
package com.seldevex.dap.mobile.feature.onboarding.locationSelector

import androidx.navigation.NavHostController

interface IOnboardingLocationSelectorRouter {
    fun routBack(hostController: NavHostController)
    fun routAddressSelector(
        hostController: NavHostController,
        address: String
    )
}
