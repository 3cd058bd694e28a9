/*
 * Runs the phone-number login screen. It supplies screen text and legal links, checks and formats
 * the phone, starts login through the repository and navigates through the router. It also picks
 * where the app opens when a deep link started it. checkAppStartup reads the session's startup
 * type, loadDeeplink resets that type to Standard and parses the link, and loadDeeplinkContent
 * turns marketplace or catalog links for executors into AppStartupState values.
 * openFilteredMarketplace navigates with such filters, and openFilteredCatalog saves them as the
 * main offer filters.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FilterDistanceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredCatalog
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredMarketplace
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputRouter
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.presentation.stringProvider.LoginPhoneInputStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCallConfirmation
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureDeeplinkUnauth
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureNewDeeplinks
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptcha
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.shared.domain.UserSession
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddress
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.login.phoneInput.data.PhoneInputInfo
import javax.inject.Inject

internal class LoginPhoneInputInteractor @Inject constructor(
    private val repository: ILoginPhoneInputRepository,
    private val router: ILoginPhoneInputRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val stringProvider: LoginPhoneInputStringProvider,
    private val pushManager: PushManager,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val mapToView: MapToView,
    private val userSessionInteractor: IUserSessionInteractor
) : ILoginPhoneInputInteractor {

    /**
     * Each toggle helper asks featureToggleInteractor again on every call, so a toggle change is
     * seen on the next login or startup check.
     */
    private fun isCallConfirmationFeatureEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureCallConfirmation)
    }

    private fun isRecaptcha(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureRecaptcha)
    }

    private fun isUnAuthDeeplink(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureDeeplinkUnauth)
    }

    private fun isNewDeeplinks(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureNewDeeplinks)
    }

    override fun getScreenItem(): PhoneInputInfo {
        return stringProvider.newOnboardingItem
    }

    override fun getParams(): Map<String, String> {
        // The version value is a fixed literal, not read at runtime.
        return mapOf(ParameterType.VersionId.tag to "8.26.1")
    }

    override fun updatePushPermission() {
        pushManager.updatePushPermission(pushManager.isNotificationsEnabled(), true)
    }

    override suspend fun login(phone: String, token: String?): PhoneInputState {
        // Any existing session is logged out first, so the login request runs with no previous
        // user attached.
        userSessionInteractor.logout()
        return if (isCallConfirmationFeatureEnabled()) {
            // Call confirmation is used only when its toggle is on, and SMS is used otherwise. A
            // null token is sent as an empty string.
            repository.loginByMethod(phone, LoginMethod.Call, isRecaptcha(), token.orEmpty())
        } else {
            repository.loginByMethod(phone, LoginMethod.Sms, isRecaptcha(), token.orEmpty())
        }
    }

    override fun isPhoneValid(phone: String): Boolean {
        // Only the length is checked, not the characters. For example, "79001234567" (11 chars)
        // passes and "+79001234567" (12) fails.
        return phone.length == 11
    }

    override fun getFormattedPhone(phone: String): String {
        // Expects bare digits and adds the plus sign. For example, "79001234567" becomes
        // "+79001234567".
        return "+$phone"
    }

    override fun goBack(hostController: NavHostController, section: MainSectionType?) {
        router.routBack(hostController, section)
    }

    override fun goToConfirmation(
        hostController: NavHostController,
        phone: String,
        userRole: String,
        retryTime: Int
    ) {
        router.routConfirmation(hostController, phone, userRole, retryTime)
    }

    override fun getOffertaUrl(): String {
        return storageManager.getOffertaUrl()
    }

    override fun getAgreementUrl(): String {
        return storageManager.getAgreementUrl()
    }

    override fun goSupport() {
        router.routSupport()
    }

    override suspend fun checkAppStartup(userRole: String?): AppStartupState = when {
        // Startup stays default when unauthenticated deep links are toggled off or the role is
        // client. Any other role, including null, goes on to check the session.
        !isUnAuthDeeplink() || userRole == UserRole.CLIENT.value ->
            AppStartupState.AppStartupDefault

        else -> {
            val session = userSessionInteractor.getUserSession()
            // Standard and push-notification starts both open the default screen. Only a deep-link
            // start leads to parsing.
            when (val type = session.appStartupType) {
                AppStartupType.Standard, is AppStartupType.PushNotification ->
                    AppStartupState.AppStartupDefault

                is AppStartupType.DeepLink ->
                    loadDeeplink(userRole, type.link, session)
            }
        }
    }


    private fun loadDeeplink(userRole: String?, link: String, session: UserSession): AppStartupState {
        // The startup type is reset before parsing, so a link is used at most once, even when it
        // turns out invalid or unparsable.
        session.appStartupType = AppStartupType.Standard
        return when (val deeplink = deeplinkInteractor.getDeeplink(link)) {
            GetDeeplinkInvalidError,
            GetDeeplinkParseError -> AppStartupState.AppStartupDefault

            is GetDeeplinkSuccess -> loadDeeplinkContent(userRole, deeplink.deeplink)
        }
    }

    private fun loadDeeplinkContent(userRole: String?, deeplink: Deeplink) =
        when {
            // A marketplace link counts only for executors. When the link has no city groups (null
            // or empty), the ids from the saved offer filters are used instead. For example, a
            // link with cityGroups = [] and saved groups with ids 3 and 5 becomes [3, 5]. A link
            // that has its own groups keeps them.
            deeplink is SupplyFilteredMarketplace && userRole == UserRole.EXECUTOR.value ->
                AppStartupState.AppStartupMarketplace(
                    deeplink.filters.run {
                        if (cityGroups.isNullOrEmpty()) copy(cityGroups = storageManager.getOfferFilters()
                            .cityGroups?.map { it.id }) else this
                    }
                )

            // A catalog link needs the executor role and the new-deeplinks toggle. Any other link
            // type or role falls back to the default startup.
            deeplink is SupplyFilteredCatalog && userRole == UserRole.EXECUTOR.value
                    && isNewDeeplinks() -> AppStartupState.AppStartupCatalog(deeplink.filters)

            else -> AppStartupState.AppStartupDefault
        }

    override fun openFilteredMarketplace(filters: Filters) {
        // The view data is built before the startup type is reset and the stored deep link is
        // cleared. Clearing them keeps the same link from being handled again on a later startup.
        val data = mapToView.mapFilters(filters)
        userSessionInteractor.setAppStartupType(AppStartupType.Standard)
        storageManager.saveDeeplink(null)
        router.routFilteredMarketplace(data, filters.link)
    }

    override fun openFilteredCatalog(filters: Filters) {
        // Changes are made on the mapped catalog filters object itself, and then that object is
        // saved.
        mapFiltersToCatalogFilters(filters).apply {
            // The address from getUserRegAddress(false) is preferred, and the one from
            // getUserRegAddress(true) is the fallback. If neither is a LocalUserAddress,
            // distanceFrom keeps whatever the mapping set.
            val regAddress = storageManager.getUserRegAddress(false)
            val regInfoAddress = storageManager.getUserRegAddress(true)

            (when {
                regAddress is LocalUserAddress -> regAddress.data
                regInfoAddress is LocalUserAddress -> regInfoAddress.data
                else -> null
            })?.let { address ->
                distanceFrom =
                    FilterDistanceItem(
                        latitude = address.latitude ?: 0.0,
                        longitude = address.longitude ?: 0.0,
                        name = address.address,
                        type = FilterDistanceType.ADDRESS
                    )
            }

            // The filters are only stored under the Main view type. This method does not navigate.
            storageManager.saveOfferFiltersByViewType(this, FiltersViewType.Main)
        }
    }

    override fun getEventParams(): Map<String, String> {
        // The event parameters carry the stored user's id and executor registration status, taken
        // from user data each time this is called.
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag

        )
    }

    /**
     * Passes the call to mapToView, so openFilteredCatalog gets a separate object it can change
     * before saving.
     */
    private fun mapFiltersToCatalogFilters(filters: Filters) = mapToView.mapFiltersToCatalogFilters(filters)

    companion object
}
