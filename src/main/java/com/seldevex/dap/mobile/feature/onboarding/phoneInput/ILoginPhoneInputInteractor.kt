/*
 * Declares what the phone-login screen needs. It covers screen content and document URLs, phone
 * checks and formatting, navigation to support, back, catalog, marketplace and confirmation, and
 * the suspending login and startup calls.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo

internal interface ILoginPhoneInputInteractor {
    fun getOffertaUrl(): String
    fun getAgreementUrl(): String
    fun getScreenItem(): PhoneInputInfo
    fun getParams(): Map<String, String>
    fun getEventParams(): Map<String, String>
    fun isPhoneValid(phone: String): Boolean
    fun getFormattedPhone(phone: String): String
    fun goSupport()
    fun goBack(hostController: NavHostController, section: MainSectionType?)
    /**
     * Takes the deeplink Filters model, while the router's marketplace route takes
     * OffersFilteredFilterData plus a link.
     */
    fun openFilteredCatalog(filters: Filters)

    fun openFilteredMarketplace(filters: Filters)
    /**
     * Passes the phone, role and retry time on to the confirmation step.
     */
    fun goToConfirmation(
        hostController: NavHostController,
        phone: String,
        userRole: String,
        retryTime: Int
    )
    /**
     * The token is nullable here, but the repository's loginByMethod needs a non-null one.
     */
    suspend fun login(phone: String, token: String?): PhoneInputState
    suspend fun checkAppStartup(userRole: String?): AppStartupState
    fun updatePushPermission()
}
