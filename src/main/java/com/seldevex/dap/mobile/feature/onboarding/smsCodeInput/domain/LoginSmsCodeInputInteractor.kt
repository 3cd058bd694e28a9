/*
 * Turns the result of an SMS code confirmation into a stored session and a navigation target.
 * confirm sends the code to the repository and acts on the outcome. For a known user it sets up
 * the user data, Galvenor id, push token, support chat and configuration, then routes by role and
 * status. For an unknown user it stores the phone, role and Galvenor id and opens the offerta or
 * registration flow. Several steps read the app-startup state from the link interactor and a saved
 * deeplink from storage, so a filtered-catalog start can take an executor straight to the catalog.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.AuthorizedAlways
import com.seldevex.dap.mobile.core.location.model.AuthorizedWhenInUse
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.deeplink.domain.model.Filters
import com.seldevex.dap.mobile.deeplink.domain.model.SupplyFilteredCatalog
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState.AppStartupCatalog
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState.AppStartupDefault
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.ILoginPhoneInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRepository
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRouter
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccessEmptyData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmUserNotFound
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserEmptyData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserInactive
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.presentation.stringProvider.LoginSmsCodeInputStringProvider
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCallConfirmation
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureNewDeeplinks
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptcha
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexClientChannels
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexHistory
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.domain.UserSession
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.PhoneUserProfileId
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

internal class LoginSmsCodeInputInteractor @Inject constructor(
    private val repository: ILoginSmsCodeInputRepository,
    private val router: ILoginSmsCodeInputRouter,
    private val pushManager: PushManager,
    private val storageManager: StorageManager,
    private val configurationInteractor: IConfigurationInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val stringProvider: LoginSmsCodeInputStringProvider,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val profileController: IProfileController,
    private val locationRepository: ILocationRepository,
    private val geoInteractor: IUpdateGeoInteractor,
    private val linkInteractor: ILinkUnauthInteractor,
    private val mapToView: MapToView,
    private val loginPhoneInputInteractor: ILoginPhoneInputInteractor,
    private val deeplinkInteractor: IDeeplinkInteractor,
    @Named("EltebexChannelId") private val eltebexChannelId: String,
) : ILoginSmsCodeInputInteractor {
    /**
     * Each toggle getter calls the toggle interactor on every read and caches nothing, so a toggle
     * change is seen on the next access.
     */
    private val isLongTempo: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)

    private val isRecaptcha: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureRecaptcha)

    private val isClientChannelsFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureEltebexClientChannels)

    private val isEltebexHistoryFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureEltebexHistory)

    private val isNewDeeplinksFeature: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureNewDeeplinks)

    override suspend fun confirm(
        hostController: NavHostController,
        phoneCodeData: PhoneCodeData,
        userRole: String,
    ): UserState {
        // The Galvenor device id is sent with the confirmation. The login user type is set from the
        // role string before the request is made.
        val galveNorUUId = repository.getGalvenorDeviceUuid()
        // loginUserType is written into the caller's PhoneCodeData object itself, so the
        // repository receives the role together with the code.
        phoneCodeData.loginUserType = UserRole.getValue(userRole)
        val confirmState = repository.confirm(phoneCodeData, galveNorUUId)
        // Every confirmation outcome maps to a UserState. Only ConfirmSuccess and
        // ConfirmUserNotFound do storage and navigation work here; the three error outcomes return
        // a state with no side effects in this class.
        val userState =
            when (confirmState) {
                is ConfirmSuccess -> {
                    updateConfirmSuccess(hostController, phoneCodeData, confirmState)
                }

                is ConfirmUserNotFound -> {
                    updateConfirmUserNotFound(hostController, confirmState, phoneCodeData, userRole)
                }

                is ConfirmError -> {
                    UserError
                }

                is ConfirmCodeError -> {
                    UserCodeError
                }

                is ConfirmSuccessEmptyData -> {
                    UserEmptyData
                }
            }
        return userState
    }

    @Suppress("ReturnCount")
    private suspend fun updateConfirmSuccess(
        hostController: NavHostController,
        phoneCodeData: PhoneCodeData,
        successData: ConfirmSuccess,
    ): UserState {
        // Analytics records the confirmation and switches its profile id to the phone before any
        // storage changes; forceEventsSend then pushes queued events out.
        analytics.domainEvent(EventLogicType.PhoneConfirmed)
        updateAnalyticsUserPhone(successData.userData.phone)
        // For a catalog startup, the deeplink filters are mapped to offer filters and saved for
        // the Main view. The flag is kept so that an executor is sent to the catalog at the end of
        // this method.
        val appOpenState = linkInteractor.checkAppStartup()
        var isFilteredCatalog = false
        if (appOpenState is AppStartupCatalog) {
            isFilteredCatalog = true
            val filters = mapFiltersToCatalogFilters(appOpenState.filters)
            storageManager.saveOfferFiltersByViewType(filters, FiltersViewType.Main)
        }
        // Old push data is cleared before a new token is requested. The user and Galvenor id are
        // saved after that.
        storageManager.clearPushData()
        pushManager.requestToken()
        storageManager.saveUser(successData.userData)
        storageManager.saveGalvenorId(successData.galvenorId)
        // The Eltebex token is fetched only when the history toggle is on and the user uuid is not
        // empty. Any response other than EltebexTokenNetworkSuccess gives null, so support is
        // initialised without a token instead of the login failing.
        val authToken =
            if (isEltebexHistoryFeature && successData.userData.uuid.isNotEmpty()) {
                val eltebexTokenResponse =
                    profileController.getEltebexToken(successData.userData.uuid, successData.userData.role ?: UserRole.UNDEFINED)
                (eltebexTokenResponse as? EltebexTokenNetworkSuccess)?.item?.token
            } else {
                null
            }
        // The channel id is the injected Eltebex channel only for a CLIENT role with the
        // client-channels toggle on; otherwise an empty string is passed. The full name is trimmed
        // of surrounding whitespace.
        supportInteractor.initSupport(
            InitChatData(
                uuid = successData.userData.uuid,
                email = successData.userData.email,
                phone = successData.userData.phone,
                name = successData.userData.fullName.trim(),
                channelId = if (isClientChannelsFeature && successData.userData.role == UserRole.CLIENT) eltebexChannelId else "",
                attributes = customAttributesManager.getAttributes(),
                eltebexToken = authToken,
            ),
        )
        configurationInteractor.getConfiguration(false)
        // The session is cleared after login, but a DeepLink startup type is read first and set
        // again afterwards, so a link that opened the app survives the clear. Example: a session
        // started with DeepLink(x) ends as a fresh session whose startup type is DeepLink(x). No
        // other startup type is carried over.
        val currentUserSession = userSessionInteractor.getUserSession()
        var appDeepLink: String? = null
        if (currentUserSession.appStartupType is AppStartupType.DeepLink) {
            appDeepLink = (currentUserSession.appStartupType as AppStartupType.DeepLink).link
        }
        userSessionInteractor.clear()
        if (appDeepLink != null) {
            userSessionInteractor.setAppStartupType(AppStartupType.DeepLink(appDeepLink))
        }
        // Geo permission counts as enabled for AuthorizedAlways or AuthorizedWhenInUse; any other
        // location state forces it to false.
        val isGeoEnable =
            (locationRepository.locationState == AuthorizedAlways || locationRepository.locationState == AuthorizedWhenInUse)
        geoInteractor.forceUpdateGeoPermission(isGeoEnable)

        // The role falls back to UserSession.userRole when the user data has none. An executor
        // with a catalog startup goes straight to the catalog, other executors go through the
        // status checks, and every role other than EXECUTOR goes through the director checks.
        val userRole = successData.userData.role?.value ?: UserSession.userRole
        return if (isFilteredCatalog && userRole == UserRole.EXECUTOR.value) {
            router.routCatalog()
            UserSuccess
        } else if (userRole == UserRole.EXECUTOR.value) {
            checkExecutorStatus(
                hostController = hostController,
                user = successData.userData,
                phone = phoneCodeData.phone,
            )
        } else {
            checkDirectorStatus(
                hostController = hostController,
                user = successData.userData,
            )
        }
    }

    private suspend fun updateConfirmUserNotFound(
        hostController: NavHostController,
        userNotFoundData: ConfirmUserNotFound,
        phoneCodeData: PhoneCodeData,
        userRole: String,
    ): UserState {
        // For an unknown user, an executor has a push token requested, while any other role has
        // push permission set to true.
        updateAnalyticsUserPhone(phone = phoneCodeData.phone)
        if (userRole == UserRole.EXECUTOR.value) {
            pushManager.requestToken()
        } else {
            pushManager.updatePushPermission(true)
        }
        storageManager.saveGalvenorId(userNotFoundData.galvenorId)
        storageManager.savePhone(phoneCodeData.phone)
        storageManager.saveUserRole(UserRole.valueOf(userRole))
        // A user not found on this phone is sent to registration. Phone, role and Galvenor id are
        // stored first so registration can read them.
        return goToRegister(
            hostController = hostController,
            phone = phoneCodeData.phone,
            userRole = userRole,
        )
    }

    private fun updateAnalyticsUserPhone(phone: String) {
        analytics.updateUserProfileId(PhoneUserProfileId(phone))
        analytics.forceEventsSend()
    }

    override suspend fun sendCodeAgain(
        phone: String,
        attempts: Int,
        token: String,
    ): SendCodeAgainState {
        // With call confirmation on, a call is used while attempts is below the stored
        // call-attempt count, and a stored count of 0 means calls are never limited. Example: with
        // callAttempts 3, attempts 0 to 2 use a call and attempt 3 and above fall back to SMS.
        // With the toggle off, every resend goes by SMS. isRecaptcha and token are passed through
        // unchanged on all paths.
        val callAttempts = storageManager.getCallAttempts()
        if (this.isCallConfirmation) {
            return if (callAttempts == 0 || attempts < callAttempts) {
                repository.sendCodeAgainByMethod(
                    phone = phone,
                    method = LoginMethod.Call,
                    isRecaptcha = isRecaptcha,
                    token = token,
                )
            } else {
                repository.sendCodeAgainByMethod(phone, LoginMethod.Sms, isRecaptcha, token)
            }
        } else {
            return repository.sendCodeAgainByMethod(phone, LoginMethod.Sms, isRecaptcha, token)
        }
    }

    override fun goBack(hostController: NavHostController) = router.routBack(hostController)

    override fun goSupport() = router.routSupport()

    /**
     * The session is logged out before routing to the start screen, so the start screen opens with
     * no session.
     */
    override fun logout() {
        userSessionInteractor.logout()
        router.routToStart()
    }

    /**
     * Screen texts come from the string provider's new-onboarding item.
     */
    override fun getScreenItem(): SmsInputInfo = stringProvider.itemNewOnboarding

    /**
     * Returns analytics parameters holding a single fixed version id entry.
     */
    override fun getParams(): Map<String, String> =
        mapOf(ParameterType.VersionId.tag to "8.26.1")

    /**
     * This getter is public so callers can read the toggle, and sendCodeAgain reads it to choose
     * between call and SMS.
     */
    override val isCallConfirmation: Boolean
        get() = featureToggleInteractor.checkFeatureEnabled(FeatureCallConfirmation)

    /**
     * Routing depends on the role string. CLIENT goes to the offerta screen for client
     * registration with an empty phone, EXECUTOR goes through checkShortUnauth, and any other role
     * returns UserSuccess without navigating.
     */
    private suspend fun goToRegister(
        hostController: NavHostController,
        phone: String,
        userRole: String,
    ): UserState {
        if (userRole == UserRole.CLIENT.value) {
            router.routOfferta(
                hostController,
                OffertaNextScreenType.REGISTRATION_CLIENT,
                "",
            )
        } else if (userRole == UserRole.EXECUTOR.value) {
            return checkShortUnauth(hostController, phone = phone)
        }
        return UserSuccess
    }

    /**
     * Reached when a non-executor user has no client company. It opens the offerta screen with the
     * DIRECTOR_CODE next step and no phone.
     */
    private fun checkDirectorRegister(hostController: NavHostController): UserState {
        router.routOfferta(hostController, OffertaNextScreenType.DIRECTOR_CODE, "")
        return UserSuccess
    }

    /**
     * A catalog startup sends the user back to phone input. Otherwise the offerta screen opens
     * with the phone; its next step is LOCATION when the long-tempo toggle is on and CATEGORY when
     * it is off.
     */
    private suspend fun checkShortUnauth(
        hostController: NavHostController,
        phone: String,
    ): UserState {
        val appOpenState = linkInteractor.checkAppStartup()
        if (appOpenState is AppStartupCatalog) {
            router.routPhoneInput(hostController)
        } else {
            if (this.isLongTempo) {
                router.routOfferta(hostController, OffertaNextScreenType.LOCATION, phone)
            } else {
                router.routOfferta(hostController, OffertaNextScreenType.CATEGORY, phone)
            }
        }
        return UserSuccess
    }

    private suspend fun checkExecutorStatus(
        hostController: NavHostController,
        user: UserData,
        phone: String,
    ): UserState {
        // An INACTIVE executor gets UserInactive without any profile loading or navigation.
        // Otherwise the executor profile is loaded with a balance update. On success the executor
        // status decides the route; any other load result sends the user to the main flow.
        val role = user.role ?: UserRole.UNDEFINED
        if (user.status == UserStatus.INACTIVE) {
            return UserInactive
        } else {
            val userLoadState = userSessionInteractor.loadExecutorProfile(updateBalance = true)
            // This fully qualified UserSuccess is the profile-load result type from the main
            // feature, not the UserSuccess state this class returns.
            if (userLoadState is com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess) {
                return checkUserState(
                    hostController = hostController,
                    executorStatus = userLoadState.user.executorStatus,
                    phone = phone,
                    userRole = role,
                )
            } else {
                routMain(role)
            }
        }
        return UserSuccess
    }

    private suspend fun checkDirectorStatus(
        hostController: NavHostController,
        user: UserData,
    ): UserState {
        val role = user.role ?: UserRole.UNDEFINED
        // A missing client company leads to the director code step, and a PENDING status shows the
        // client registration success screen. Any other user has the balance checked and then goes
        // to main. Every path returns UserSuccess.
        if (user.clientCompany == null) {
            return checkDirectorRegister(hostController)
        } else if (user.status == UserStatus.PENDING) {
            router.routClientRegistrationSuccess(hostController)
        } else {
            checkBalance()
            routMain(role)
        }
        return UserSuccess
    }

    private suspend fun checkUserState(
        hostController: NavHostController,
        executorStatus: ExecutorStatus,
        phone: String,
        userRole: UserRole,
    ): UserState {
        // For a Default startup state, a deeplink is looked up first in the session's startup type
        // and then in storage, where an empty stored link counts as none. The link turns the state
        // into a catalog start only if it resolves to SupplyFilteredCatalog and the new-deeplinks
        // toggle is on. A failed lookup is only logged and keeps the default state.
        var appState = linkInteractor.checkAppStartup()
        if (appState is AppStartupDefault) {
            val currentSession = userSessionInteractor.getUserSession()
            var linkDeeplink: String? = null
            if (currentSession.appStartupType is AppStartupType.DeepLink) {
                linkDeeplink = (currentSession.appStartupType as AppStartupType.DeepLink).link
            }
            if (linkDeeplink == null) {
                linkDeeplink = storageManager.getDeeplink().ifEmpty { null }
            }
            linkDeeplink?.let {
                val getDeeplinkState = deeplinkInteractor.getDeeplink(it)
                if (getDeeplinkState is GetDeeplinkSuccess) {
                    if (getDeeplinkState.deeplink is SupplyFilteredCatalog && this.isNewDeeplinksFeature) {
                        appState = AppStartupCatalog((getDeeplinkState.deeplink as SupplyFilteredCatalog).filters)
                    }
                } else {
                    Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
                }
            }
        }
        // A catalog start takes priority over executor status: the filtered catalog is opened, an
        // analytics event is sent, and the user is routed to the catalog.
        if (appState is AppStartupCatalog) {
            loginPhoneInputInteractor.openFilteredCatalog((appState as AppStartupCatalog).filters)
            eventDeeplinkCatalog(appState)
            router.routCatalog()
            return UserSuccess
        }

        // NEW and PREREGISTERED executors go into the offerta flow through checkShortUnauth. Every
        // other status falls through to the passport check.
        when (executorStatus) {
            ExecutorStatus.NEW -> {
                return checkShortUnauth(hostController, phone = phone)
            }

            ExecutorStatus.PREREGISTERED -> {
                return checkShortUnauth(hostController, phone = phone)
            }

            else -> {
            }
        }
        // When the passport is not added, the passport screen is opened instead of the main flow.
        if (userSessionInteractor.getPassportNotAdded()) {
            router.routPassport()
        } else {
            routMain(userRole)
        }
        return UserSuccess
    }

    /**
     * The cast expects a catalog state; the only caller, checkUserState, calls this after checking
     * that. The event attributes are the stored user's id, the executor status tag and the catalog
     * link.
     */
    private fun eventDeeplinkCatalog(appStartupState: AppStartupState) {
        val eventAttrs =
            mutableMapOf<String, String>().apply {
                val user = storageManager.getUserData()
                val filters = (appStartupState as AppStartupCatalog).filters
                put(ParameterType.ExecutorId.tag, user.id.toString())
                put(ParameterType.RegState.tag, user.executorStatus.tag)
                put(ParameterType.Link.tag, filters.link)
            }
        analytics.uiEvent(RemoteScreenType.FILTERED_CATALOG, EventType.Open, eventAttrs)
    }

    /**
     * With no client or no director balance, the balance is stored as unlimited. Otherwise it is
     * unlimited when the flag is set or the amount is above zero. Example: amount 0.0 with
     * isUnlimited false stores false, while amount 12.5 stores true.
     */
    private suspend fun checkBalance() {
        val client = userSessionInteractor.getClient()
        val directorBalance = client?.directorBalance
        directorBalance?.let {
            storageManager.putUnlimitedBalance(it.isUnlimited || (it.amount > 0.0))
        } ?: storageManager.putUnlimitedBalance(true)
    }

    private fun mapFiltersToCatalogFilters(filters: Filters): OffersFilterData {
        return mapToView.mapFiltersToCatalogFilters(filters)
    }

    /**
     * The startup state is read again here, so an executor with a catalog start still reaches the
     * catalog, with the filters saved for the Main view. Otherwise a non-empty stored deeplink
     * selects the deeplink variant of the main route.
     */
    private suspend fun routMain(userRole: UserRole) {
        val appState = linkInteractor.checkAppStartup()
        if (appState is AppStartupCatalog && userRole == UserRole.EXECUTOR) {
            val filters = mapFiltersToCatalogFilters(appState.filters)
            storageManager.saveOfferFiltersByViewType(filters, FiltersViewType.Main)
            router.routCatalog()
        } else {
            val link = storageManager.getDeeplink()
            if (link.isEmpty()) {
                navigateMain(userRole)
            } else {
                navigateMainWithDeeplink(userRole, link)
            }
        }
    }

    /**
     * Executors get the bottom-navigation main screen; every other role gets the plain main
     * screen.
     */
    private fun navigateMain(userRole: UserRole) {
        if (userRole == UserRole.EXECUTOR) {
            router.routMainBottomNav()
        } else {
            router.routMain()
        }
    }

    /**
     * The link is written into the session as a DeepLink startup type before routing. The executor
     * route does not receive the link as an argument, while the route for other roles gets it
     * passed directly.
     */
    private fun navigateMainWithDeeplink(
        userRole: UserRole,
        link: String,
    ) {
        link.let {
            userSessionInteractor.setAppStartupType(AppStartupType.DeepLink(it))
        }
        if (userRole == UserRole.EXECUTOR) {
            router.routMainWithDeeplinkBottomNav()
        } else {
            router.routMainWithDeeplink(link)
        }
    }
}
