/*
 * Navigation targets for the phone-input flow. Confirmation, back and support match the
 * interactor's goToConfirmation, goBack and goSupport in their parameters.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData

interface ILoginPhoneInputRouter {
    fun routConfirmation(
        hostController: NavHostController,
        phone: String,
        userRole: String,
        retryTime: Int
    )
    fun routBack(hostController: NavHostController, section: MainSectionType?)
    fun routSupport()
    fun routFilteredMarketplace(filters: OffersFilteredFilterData, link: String)
}
