/*
 * Decides which screen the app opens at launch and prepares the stored state that screen relies
 * on. checkConfigurationAndForceUpdateState resets the session and loads the remote configuration,
 * falling back to offline mode where allowed. It then returns a force-update, soft-update, setup
 * or error state. checkAuth loads the profile and reduces it to a CheckUserState, picks a deeplink
 * from a push, an explicit link or a stored deferred link, and sends the router to onboarding,
 * support, long-tempo or main. Both entry points write the shared localLongTempo flag that later
 * routing reads through isLongTempo; most other public methods wrap storage or the router.
 */
package com.seldevex.dap.mobile.feature.launch.domain

import android.net.Uri

import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.isSupportChatPush
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Link
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkInvalidError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkParseError
import com.seldevex.dap.mobile.deeplink.domain.GetDeeplinkSuccess
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.categories.ICategoriesInteractor
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationError
import com.seldevex.dap.mobile.feature.components.config.domain.entity.ConfigurationSuccess
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkUnauthInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.AppStartupState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.forceUpdate.domain.entity.CheckUpdateState
import com.seldevex.dap.mobile.feature.launch.ILaunchInteractor
import com.seldevex.dap.mobile.feature.launch.ILaunchRepository
import com.seldevex.dap.mobile.feature.launch.ILaunchRouter
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckConfigurationAndForceUpdateState
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckDeeplinkRoutState
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckDeeplinkState
import com.seldevex.dap.mobile.feature.launch.domain.entity.CheckUserState
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientActive
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientInactive
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientPending
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientRegistration
import com.seldevex.dap.mobile.feature.launch.domain.entity.ConfigurationUpdateError
import com.seldevex.dap.mobile.feature.launch.domain.entity.ConfigurationUpdateState
import com.seldevex.dap.mobile.feature.launch.domain.entity.ConfigurationUpdateSuccess
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkEmpty
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkRoutSuccess
import com.seldevex.dap.mobile.feature.launch.domain.entity.DeeplinkSuccess
import com.seldevex.dap.mobile.feature.launch.domain.entity.EmptyUser
import com.seldevex.dap.mobile.feature.launch.domain.entity.ExecutorActive
import com.seldevex.dap.mobile.feature.launch.domain.entity.ForceUpdateInConfigDisabled
import com.seldevex.dap.mobile.feature.launch.domain.entity.Inactive
import com.seldevex.dap.mobile.feature.launch.domain.entity.LegacyNewVersionNeeded
import com.seldevex.dap.mobile.feature.launch.domain.entity.NeedSetupConfiguration
import com.seldevex.dap.mobile.feature.launch.domain.entity.NeedSetupForceUpdate
import com.seldevex.dap.mobile.feature.launch.domain.entity.NetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.NoNeedSetupDeeplink
import com.seldevex.dap.mobile.feature.launch.domain.entity.RecommendedForceUpdate
import com.seldevex.dap.mobile.feature.launch.domain.entity.ServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupConfigurationNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupConfigurationServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupDeeplink
import com.seldevex.dap.mobile.feature.launch.domain.entity.SetupDeeplinkState
import com.seldevex.dap.mobile.feature.launch.domain.entity.SoftUpdate
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserIsClient
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserIsUnregisterCategory
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserIsUnregisterDirector
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserIsUnregisterRole
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserPendingDirector
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserRegistered
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserServerError
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserSupportDirector
import com.seldevex.dap.mobile.feature.launch.provider.LaunchStringProvider
import com.seldevex.dap.mobile.feature.main.domain.entity.ConfirmTimePeriodSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureDeeplinkUnauth
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFNSNotifications
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureForceUpdate
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureNewYear2026
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureOfflineMode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureSoftUpdate
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexClientChannels
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexHistory
import com.seldevex.dap.mobile.helpers.extensions.createPushMessage
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.network.protocol.retrofit.ConnectionManager
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.UserRegistrationStatus
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalDirectorCode
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhoneEmpty
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserAddressEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.RowsItem

import timber.log.Timber
import javax.inject.Inject
import javax.inject.Named

/**
 * Implements ILaunchInteractor over injected storage, network, toggle, analytics and routing
 * collaborators. The named channel id is passed to support only for clients when the
 * client-channels toggle is on; every other user gets an empty channel id.
 */
internal class LaunchInteractor @Inject constructor(
    private val router: ILaunchRouter,
    private val repository: ILaunchRepository,
    private val locationRepository: ILocationRepository,
    private val analytics: IAnalyticsTrackerInteractor,
    private val deeplinkInteractor: IDeeplinkInteractor,
    private val stringProvider: LaunchStringProvider,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val oauthInteractor: IOAuthInteractor,
    private val pushManager: PushManager,
    private val storageManager: StorageManager,
    private val configurationInteractor: IConfigurationInteractor,
    private val connectionManager: ConnectionManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val categoriesInteractor: ICategoriesInteractor,
    private val profileController: IProfileController,
    private val linkInteractor: ILinkUnauthInteractor,
    @Named("EltebexChannelId") private val eltebexChannelId: String,
) : ILaunchInteractor {

    /**
     * Written by checkAuth and checkConfigurationAndForceUpdateState from their callers' flag.
     * isLongTempo ORs it with the toggle, so a true value keeps long-tempo routing active for this
     * instance until one of those calls passes false.
     */
    private var localLongTempo = false

    /**
     * Returns DeeplinkRoutNetworkError or DeeplinkRoutServerError only when the profile check
     * failed; every other path routes somewhere and returns DeeplinkRoutSuccess. The deeplink is
     * resolved and saved before the user state is examined, so even the error returns leave the
     * link in storage.
     */
    override suspend fun checkAuth(
        pushMessage: String?,
        deeplink: String?,
        isLongTempo: Boolean,
    ): CheckDeeplinkRoutState {
        // Set before any routing below, because the unregister paths read isLongTempo().
        localLongTempo = isLongTempo
        // First-launch analytics and filter cleanup run before the profile request, whatever the
        // request later returns.
        checkFirstLaunch()
        checkFilters()

        // Loads the profile and also parses the push, which decides between the support and
        // pending director routes.
        val userState = getAuthorizedUser(pushMessage)
        // Precedence is push, then explicit link, then stored deferred link. With push "x" and
        // deeplink "y", newDeeplink becomes "", so getDeeplink returns DeeplinkEmpty and the push
        // alone drives routing.
        val newDeeplink = when {
            pushMessage?.isNotEmpty() == true -> {
                ""
            }

            deeplink?.isNotEmpty() == true -> {
                deeplink
            }

            else -> {
                // An empty stored link becomes null through takeIf, which getDeeplink treats as
                // empty. A non-empty one logs an open event and has its old hosts rewritten by
                // getDeeplinkUrl; explicit deeplinks are not rewritten.
                storageManager.getAdjustDeeplink().takeIf { it.isNotEmpty() }
                    ?.let { adjustDeeplink ->
                        analytics.uiEvent(
                            screenType = RemoteScreenType.ADJUST_LINK,
                            eventType = EventType.Open,
                            params = getDeferredParams()
                        )
                        getDeeplinkUrl(Uri.parse(adjustDeeplink))
                    }
            }
        }
        // getDeeplink saves any non-empty link to storage before validating it, so invalid links
        // are stored too.
        val deeplinkState = getDeeplink(deeplink = newDeeplink)
        // The deferred-open event fires for every successful link, including explicit ones and not
        // only stored deferred links.
        if (deeplinkState is DeeplinkSuccess) {
            analytics.uiEvent(
                screenType = RemoteScreenType.DEEPLINK_DEFERRED,
                eventType = EventType.Open,
                params = getDeferredParams()
            )
        } else {
            Timber.d(
                LogsMessages.NoActionRequired.message,
                LogsTypes.NoActionRequiredType.message,
            )
        }

        // Error states return early. The deeplink only changes routing for UserIsUnregisterRole
        // and for the states handled by the final else, such as UserRegistered and UserIsClient.
        when (userState) {
            NetworkError -> {
                return DeeplinkRoutNetworkError
            }

            ServerError -> {
                return DeeplinkRoutServerError
            }

            is UserIsUnregisterCategory -> routUnregister(userState.phone)
            // For a user without a role, the deeplink state decides between onboarding with the
            // link and role selection.
            UserIsUnregisterRole -> {
                routUnregisterWithDeeplink(
                    deeplinkState = deeplinkState,
                    deeplink = newDeeplink,
                )
            }

            is UserSupportDirector -> {
                router.routSupport()
            }

            UserIsUnregisterDirector ->
                router.routOnboardingUnregister(
                    stepType = OnboardingStepType.DirectorRegister,
                )

            UserPendingDirector ->
                router.routOnboardingUnregister(
                    stepType = OnboardingStepType.DirectorRegisterSuccess,
                )

            else -> when (deeplinkState) {
                // No link: the user goes to main with openShift true, unlike routMain, which
                // passes false.
                DeeplinkEmpty -> {
                    navigateMain(
                        pushMessage = pushMessage,
                        openShift = true,
                    )
                }

                else -> {
                    // Reached for both DeeplinkSuccess and DeeplinkError, so a link the parser
                    // rejected is still handed to main.
                    navigateMainWithDeeplink(deeplink = newDeeplink.orEmpty())
                }
            }
        }

        return DeeplinkRoutSuccess
    }

    /**
     * True when the long-tempo toggle is on or the caller's flag stored in localLongTempo is set.
     */
    private fun isLongTempo() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureLongTempo
        ) || localLongTempo

    override fun isNewYear() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureNewYear2026
        )

    private fun isClientChannelsFeature() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureEltebexClientChannels
        )

    private fun isEltebexHistoryFeature() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureEltebexHistory
        )

    private fun isUnauthDeeplinkFeature() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureDeeplinkUnauth
        )

    private fun isOfflineModeFeature() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureOfflineMode
        )

    /**
     * A Eltebex token is requested only when the history feature is on, support is not yet
     * available and a stored token exists. Any non-success result leaves userToken null and
     * initialisation still goes ahead.
     */
    override suspend fun initZendesk() {
        // Stays null unless the token request returns EltebexTokenNetworkSuccess.
        var userToken: String? = null
        val userData = storageManager.getUserData()
        // getUuid returns the stored auth token, so an unauthorised user with an empty token never
        // triggers the request.
        if (isEltebexHistoryFeature() && !supportInteractor.isSupportAvailable() && getUuid().isNotEmpty()) {
            profileController.getEltebexToken(
                uuid = getUuid(),
                userRole = userData.role ?: UserRole.UNDEFINED,
            ).let { result ->
                userToken = (result as? EltebexTokenNetworkSuccess)?.item?.token
            }
        }
        // The auth token itself is sent as the chat uuid below.
        val token = storageManager.getToken()
        val userEmail = userData.email
        val userTel = userData.phone
        // The name is trimmed so that surrounding whitespace does not reach the chat profile.
        val userName = userData.fullName.trim()
        val customAttributes = customAttributesManager.getAttributes()
        // Only a CLIENT with the channels toggle on gets the injected channel id. Executors, unset
        // roles and a disabled toggle all get "".
        val userChannelId = if (isClientChannelsFeature() && userData.role == UserRole.CLIENT) {
            eltebexChannelId
        } else {
            ""
        }

        supportInteractor.initSupport(
            InitChatData(
                uuid = token,
                email = userEmail,
                phone = userTel,
                name = userName,
                channelId = userChannelId,
                attributes = customAttributes,
                eltebexToken = userToken,
            )
        )
    }

    /**
     * Maps the push-data resend result to a configuration update state. checkConfiguration calls
     * this only for its side effect and discards the result.
     */
    suspend fun updateConfiguration(): ConfigurationUpdateState =
        when (pushManager.updatePushData()) {
            PushSendState.PushError -> ConfigurationUpdateError
            PushSendState.PushSuccess -> ConfigurationUpdateSuccess
        }

    /**
     * Clears the user session and starts new storage and widget sessions before any network check,
     * so an offline return still begins a fresh session.
     */
    override suspend fun checkConfigurationAndForceUpdateState(isLongTempo: Boolean): CheckConfigurationAndForceUpdateState {
        localLongTempo = isLongTempo
        userSessionInteractor.clear()
        storageManager.startNewSession()
        storageManager.startWidgetNewSession()

        // Without a network, a stored token plus the offline toggle lets launch continue with
        // NeedSetupConfiguration on cached data. Any other case reports a network error.
        if (!connectionManager.hasNetworkConnection()) {
            return if (isOfflineModeFeature()) {
                val isAuthorized = storageManager.getToken()
                    .isNotEmpty()
                if (isAuthorized) {
                    NeedSetupConfiguration
                } else {
                    SetupConfigurationNetworkError
                }
            } else {
                SetupConfigurationNetworkError
            }
        }

        // The long-tempo flag is forwarded so that the matching configuration is fetched.
        val state = configurationInteractor.getConfiguration(
            isLongTempo = isLongTempo
        )
        // Push permission is refreshed without forcing, before the result is inspected, so it runs
        // on both success and error.
        pushManager.updatePushPermission(force = false)
        return when (state) {
            ConfigurationError -> {
                // The fresh configuration failed, so offline eligibility is read from the cached
                // configuration's feature keys rather than from the toggle interactor. A null
                // cache counts as not offline.
                val cache = storageManager.getConfiguration()
                val isOfflineMode = cache?.features?.contains(FeatureOfflineMode.key) == true
                val isAuthorizedUser = storageManager.getToken().isNotEmpty()
                if (isOfflineMode && isAuthorizedUser) {
                    NeedSetupConfiguration
                } else {
                    SetupConfigurationServerError
                }
            }

            is ConfigurationSuccess -> {
                checkConfiguration(state = state)
            }
        }
    }

    /**
     * Acts on a fresh configuration. It optionally resends push data, then chooses between the
     * force-update check and the soft-update toggle.
     */
    private suspend fun checkConfiguration(
        state: ConfigurationSuccess,
    ): CheckConfigurationAndForceUpdateState {
        val configuration = state.configuration
        // forceInit asks for push data to be resent. Its success or failure does not affect the
        // returned state.
        if (configuration.galvenor.forceInit) {
            updateConfiguration()
        }
        return if (checkForceUpdateFeatureEnabled()) {
            checkForceUpdateConfiguration(configuration)
        } else {
            checkSoftUpdate()
        }
    }

    /**
     * Maps the update check to launch states. LastVersion and NewVersionRecommendedNotNeedShown,
     * plus any other state, fall through to NeedSetupConfiguration.
     */
    private fun checkForceUpdateConfiguration(configuration: RemoteConfiguration): CheckConfigurationAndForceUpdateState =
        when (val state = checkForceUpdate(configuration)) {
            is CheckUpdateState.LegacyNewVersionNeeded -> {
                LegacyNewVersionNeeded(
                    updates = state,
                )
            }

            is CheckUpdateState.NewVersionNeeded -> NeedSetupForceUpdate(
                updates = state,
            )

            is CheckUpdateState.NewVersionRecommended -> {
                RecommendedForceUpdate(
                    updates = state,
                )
            }

            else -> NeedSetupConfiguration
        }

    /**
     * Priority is minimumVersion, then newVersion, then recommendedVersion. For example, with
     * minimumVersion empty and newVersion [a, b], the result is LegacyNewVersionNeeded with link
     * a, whatever recommendedVersion holds.
     */
    fun checkForceUpdate(configuration: RemoteConfiguration): CheckUpdateState {
        val newVersion = configuration.forceUpdate.newVersion
        val recommendedVersion = configuration.forceUpdate.recommendedVersion
        val minimumVersion = configuration.forceUpdate.minimumVersion
        // Resets the recommendation counter when there is no recommendation, so the next
        // recommended version starts counting from zero.
        if (recommendedVersion.isEmpty()) {
            storageManager.saveRecommendedUpdateCount(0)
        }

        return when {
            minimumVersion.isNotEmpty() -> {
                CheckUpdateState.NewVersionNeeded(
                    links = minimumVersion
                )
            }

            newVersion.isNotEmpty() -> {
                CheckUpdateState.LegacyNewVersionNeeded(
                    updateLink = newVersion.first()
                )
            }

            recommendedVersion.isNotEmpty() -> {
                // checkNeedShowForceUpdate increments the stored counter, so every call that
                // reaches this branch counts as one launch, shown or not.
                if (checkNeedShowForceUpdate()) {
                    CheckUpdateState.NewVersionRecommended(
                        links = recommendedVersion
                    )
                } else {
                    CheckUpdateState.NewVersionRecommendedNotNeedShown
                }
            }

            else -> {
                CheckUpdateState.LastVersion
            }
        }
    }

    /**
     * Used when the force-update toggle is off. The soft-update toggle alone picks the state.
     */
    private fun checkSoftUpdate(): CheckConfigurationAndForceUpdateState =
        if (featureToggleInteractor.checkFeatureEnabled(FeatureSoftUpdate())) {
            SoftUpdate
        } else {
            ForceUpdateInConfigDisabled
        }

    /**
     * Accepts a link by host or scheme and rewrites it through getDeeplinkUrl; anything else is
     * NoNeedSetupDeeplink. In the QA environment any host containing the QA host matches. Other
     * environments require the exact host from the string provider. Both accept the api and go
     * hosts and the two schemes.
     */
    override fun setupDeepLink(uri: Uri): SetupDeeplinkState =
        with(stringProvider) {
            val environment = environmentName()
            val deeplinkUrl = deeplinkHost()
            if (environment == environmentQA) {
                val host = uri.host
                if (
                    host?.contains(deepLinkQaHost) == true || uri.host == deepLinkApi ||
                    uri.host == deepLinkGo || uri.scheme == deepLinkScheme || uri.scheme == deepLinkAppScheme
                ) {
                    // A null host fails the contains check through the == true comparison, but the
                    // scheme checks can still match.
                    SetupDeeplink(deeplink = getDeeplinkUrl(uri))
                } else {
                    NoNeedSetupDeeplink
                }
            } else {
                if (uri.host == deeplinkUrl || uri.host == deepLinkApi ||
                    uri.host == deepLinkGo || uri.scheme == deepLinkScheme || uri.scheme == deepLinkAppScheme
                ) {
                    SetupDeeplink(deeplink = getDeeplinkUrl(uri))
                } else {
                    NoNeedSetupDeeplink
                }
            }
        }

    private fun getDeeplinkUrl(uri: Uri): String {
        val url = storageManager.getEnvironmentUrl()
        return uri.toString()
            .replace(oldValue = oldDeeplink, newValue = url)
            .replace(oldValue = deepLinkGoUrl, newValue = url)
            .replace(oldValue = oldDeepLinkApi, newValue = url)
    }

    /**
     * Routing happens first and the OAuth token is cleared afterwards, on both the long-tempo and
     * role-select paths.
     */
    override suspend fun routChooseRole() {
        if (isLongTempo()) {
            routLongTempo()
        } else {
            router.routOnboardingUnregister(
                stepType = OnboardingStepType.RoleSelect,
            )
        }
        oauthInteractor.clearToken()
    }

    override fun routForceUpdate(link: String) =
        router.routForceUpdate(updateLink = link)

    /**
     * UserRole.valueOf throws IllegalArgumentException when userRole is not an exact constant name
     * of UserRole.
     */
    override fun routLogin(userRole: String) =
        router.routOnboardingUnregister(
            stepType = OnboardingStepType.PhoneInput,
            userRole = UserRole.valueOf(userRole),
        )

    /**
     * A failed period request keeps whatever period was stored before. Every path ends in
     * checkBalance, so the result is always UserIsClient.
     */
    private suspend fun checkConfirmedTime(): CheckUserState {
        when (val confirmTimePeriod = repository.getConfirmTimePeriod(uuid = getUuid())) {
            is ConfirmTimePeriodSuccess -> {
                storageManager.putConfirmPeriod(
                    value = confirmTimePeriod.period,
                )
            }
            else -> {
            }
        }
        return checkBalance()
    }

    /**
     * Null and "" both give DeeplinkEmpty without touching storage. Any other link is saved before
     * parsing.
     */
    private fun getDeeplink(deeplink: String?): CheckDeeplinkState {
        if (deeplink.isNullOrEmpty()) {
            return DeeplinkEmpty
        }

        storageManager.saveDeeplink(
            deeplink = deeplink,
        )
        // Both parser error kinds collapse into DeeplinkError, which checkAuth still routes to
        // main for registered users.
        return when (deeplinkInteractor.getDeeplink(deeplink = deeplink)) {
            GetDeeplinkInvalidError, GetDeeplinkParseError -> DeeplinkError
            is GetDeeplinkSuccess -> DeeplinkSuccess
        }
    }

    /**
     * Public route to main without opening a shift, unlike the no-deeplink branch of checkAuth.
     */
    override fun routMain(pushMessage: String?) =
        navigateMain(
            pushMessage = pushMessage,
            openShift = false,
        )

    /**
     * The push is recorded as the app startup type before routing. Executors go to the bottom
     * navigation route, which takes no push argument, so the startup type is how the push reaches
     * that screen.
     */
    private fun navigateMain(pushMessage: String?, openShift: Boolean) {
        val role = storageManager.getUserData().role
        pushMessage?.let {
            userSessionInteractor.setAppStartupType(
                AppStartupType.PushNotification(
                    data = it,
                    clickUrl = null,
                    message = null,
                )
            )
        }
        if (role == UserRole.EXECUTOR) {
            router.routMainBottomNav()
        } else {
            router.routMain(
                pushMessage = pushMessage,
                openShift = openShift,
            )
        }
    }

    /**
     * Mirrors navigateMain for links. Executors get the link only through the stored startup type,
     * and other roles also receive it directly, with null sent as "".
     */
    private fun navigateMainWithDeeplink(deeplink: String?) {
        val role = storageManager.getUserData().role
        deeplink?.let {
            userSessionInteractor.setAppStartupType(
                AppStartupType.DeepLink(
                    link = it,
                )
            )
        }
        if (role == UserRole.EXECUTOR) {
            router.routMainWithDeeplinkBottomNav()
        } else {
            router.routMainWithDeeplink(
                deeplink = deeplink.orEmpty(),
            )
        }
    }

    override fun routContacts() =
        router.routContacts()

    /**
     * When long tempo is active, routLongTempo runs first; the Offerta onboarding route for an
     * executor with the stored phone is then issued in every case.
     */
    private suspend fun routUnregister(phone: String) {
        if (isLongTempo()) {
            routLongTempo()
        }
        router.routOnboardingUnregister(
            stepType = OnboardingStepType.Offerta,
            userRole = UserRole.EXECUTOR,
            phone = phone,
        )
    }

    /**
     * An unset role is treated as EXECUTOR, so the long-tempo check also applies to users who have
     * not picked a role.
     */
    private suspend fun routUnregisterWithDeeplink(
        deeplinkState: CheckDeeplinkState,
        deeplink: String?,
    ) {
        val role = storageManager.getUserData().role ?: UserRole.EXECUTOR
        if (role == UserRole.EXECUTOR && isLongTempo()) {
            routLongTempo()
        }
        // Only a successful link is kept as the startup type. Empty or invalid links send the user
        // to role selection.
        when (deeplinkState) {
            is DeeplinkSuccess -> {
                deeplink?.let {
                    userSessionInteractor.setAppStartupType(
                        AppStartupType.DeepLink(
                            link = it,
                        )
                    )
                }
                // With the unauthenticated-deeplink toggle on, the user is made an executor and
                // skips role choice. Without it, the user goes to phone input with the role from
                // storage.
                if (isUnauthDeeplinkFeature()) {
                    navigateExecutor()
                } else {
                    router.routOnboardingUnregister(
                        stepType = OnboardingStepType.PhoneInput,
                        userRole = role,
                    )
                }
            }

            else -> {
                router.routOnboardingUnregister(
                    stepType = OnboardingStepType.RoleSelect,
                )
            }
        }
    }

    /**
     * Saves EXECUTOR as the role before checking the deferred startup state. It then requests a
     * push token and moves on to the address check.
     */
    private suspend fun navigateExecutor() {
        val role = UserRole.EXECUTOR
        storageManager.saveUserRole(
            role = role,
        )
        val deferredState = linkInteractor.checkAppStartup()
        if (deferredState is AppStartupState.AppStartupCatalog) {
            pushManager.requestToken()
            checkExecutorAddress(role)
            return
        }
        pushManager.requestToken()
        checkExecutorAddress(role)
    }

    /**
     * Both stored address variants must be empty to ask for an address first. If either one
     * exists, onboarding goes straight to phone input.
     */
    private fun checkExecutorAddress(role: UserRole) {
        val userAddress = storageManager.getUserRegAddress(false)
        val userRegAddress = storageManager.getUserRegAddress(true)
        if (userAddress is LocalUserAddressEmpty && userRegAddress is LocalUserAddressEmpty) {
            navigateAddress(role)
        } else {
            router.routOnboardingUnregister(
                stepType = OnboardingStepType.PhoneInput,
                userRole = role,
            )
        }
    }

    private fun navigateAddress(role: UserRole) {
        router.routOnboardingUnregister(
            stepType = OnboardingStepType.AddressRequest,
            userRole = role,
        )
    }

    /**
     * When the toggle is off, the long-tempo flag came from the caller, so a long-tempo
     * configuration is fetched before routing. The stored deferred link is cleared so it is not
     * replayed on a later launch.
     */
    private suspend fun routLongTempo() {
        if (!featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)) {
            configurationInteractor.getConfiguration(isLongTempo = true)
        }
        storageManager.clearAdjustDeeplink()
        router.routLongTempo()
    }

    private fun checkForceUpdateFeatureEnabled() =
        featureToggleInteractor.checkFeatureEnabled(
            type = FeatureForceUpdate()
        )

    override fun getAdjustDeeplink() =
        storageManager.getAdjustDeeplink()

    private fun getUuid() =
        storageManager.getToken()

    /**
     * The event is logged before the flag is saved, so it fires once per install as long as saving
     * succeeds.
     */
    private fun checkFirstLaunch() {
        if (storageManager.isFirstLaunch()) {
            analytics.domainEvent(
                eventType = EventLogicType.FirstLaunch,
            )
            storageManager.saveFirstLaunch()
        }
    }

    /**
     * Passes the saved filters of the Filters view type and the current categories to
     * OffersFilterData.clear and saves the result back. It then resets the default filters for
     * that view type.
     */
    private fun checkFilters() {
        val currentCategories = categoriesInteractor.getCategories()
        val viewType = FiltersViewType.Filters
        val currentFilters = storageManager.getOfferFiltersByViewType(viewType)
        val clearedFilters = with(OffersFilterData) { currentFilters.clear(currentCategories) }
        storageManager.saveOfferFiltersByViewType(
            data = clearedFilters,
            type = viewType,
        )
        storageManager.saveDefaultOfferFilters(type = viewType)
    }

    /**
     * Two offline checks are used here. The toggle decides whether to skip the request when there
     * is no network, and the cached configuration decides whether a failed request may fall back
     * to offline mode.
     */
    private suspend fun getAuthorizedUser(pushMessage: String?): CheckUserState {
        val isOfflineMode =
            storageManager.getConfiguration()?.features?.contains(FeatureOfflineMode.key) == true
        var pushNotification: PushMessage? = null
        val profile =
            if (connectionManager.hasNetworkConnection() || !isOfflineModeFeature()) {
                // The push is parsed only on the request path. Offline launches keep
                // pushNotification null.
                pushNotification = pushMessage?.createPushMessage()
                val fnsNotificationsFeature =
                    featureToggleInteractor.checkFeatureEnabled(FeatureFNSNotifications)
                repository.getProfile(
                    isFNSNotifications = fnsNotificationsFeature,
                )
            } else {
                // Offline without a request, clients never continue. Other roles continue as
                // registered only when a saved user exists.
                val role = storageManager.getUserData().role
                if (role == UserRole.CLIENT) {
                    return NetworkError
                }
                return if (repository.savedUserExist()) {
                    UserRegistered
                } else {
                    NetworkError
                }
            }

        // Maps the profile kind to a user state. Only the error kinds can return the early
        // NetworkError or ServerError.
        return when (profile) {
            EmptyUser -> {
                clearCalendarFilter()
                checkStoragePhone()
            }

            ExecutorActive -> {
                analytics.updateProfile()
                clearCalendarFilter()
                checkExecutorStatus()
            }

            // An inactive account is logged out and treated as a user without a role.
            Inactive -> {
                repository.logout()
                UserIsUnregisterRole
            }

            ClientPending -> checkDirectorState(pushNotification)
            ClientInactive, ClientActive -> checkClientState()
            ClientRegistration -> checkDirectorRegistrationState(pushNotification)
            // A failed request still lets a non-client with a saved user in when the cached
            // configuration enables offline mode. The rest of the session is then flagged as
            // offline.
            UserServerError, UserNetworkError -> {
                if (isOfflineMode &&
                    storageManager.getUserData().role != UserRole.CLIENT &&
                    repository.savedUserExist()
                ) {
                    connectionManager.forceOfflineForSession = true
                    return UserRegistered
                }
                return when (profile) {
                    is UserServerError -> ServerError
                    UserNetworkError -> NetworkError
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }

    /**
     * Проверяем статус исполнителя
     */
    private suspend fun checkExecutorStatus(): CheckUserState {
        // The passport activation flag is cleared on every executor check, not only on the first
        // one.
        if (storageManager.isShowPassportActivation()) {
            storageManager.saveShowPassportActivation(false)
        }
        val executor = userSessionInteractor.getExecutor()
        val executorStatus = executor?.userRegistrationStatus
        // A missing executor or a missing status is handled like a preregistered user.
        if (executorStatus == null) {
            return restoreOnboardingFlow()
        } else {
            return checkUserState(executorStatus)
        }
    }

    /**
     * Active, Passportless and Pending count as registered. Preregistered resumes onboarding.
     * New falls back to role selection.
     */
    private suspend fun checkUserState(executorStatus: UserRegistrationStatus): CheckUserState {
        return when (executorStatus) {
            UserRegistrationStatus.Active,
            UserRegistrationStatus.Passportless,
            UserRegistrationStatus.Pending,
                -> {
                UserRegistered
            }

            UserRegistrationStatus.Preregistered -> {
                restoreOnboardingFlow()
            }

            UserRegistrationStatus.New -> {
                UserIsUnregisterRole
            }
        }
    }

    /**
     * A locally saved phone resumes onboarding at the executor step. Without one, the phone and
     * role from user data decide.
     */
    private suspend fun restoreOnboardingFlow(): CheckUserState =
        when (val response = repository.getLocalPhone()) {
            is LocalPhone -> {
                UserIsUnregisterCategory(phone = response.phone)
            }

            LocalPhoneEmpty -> {
                checkStoragePhone()
            }
        }

    /**
     * For example, an empty phone gives UserIsUnregisterRole. A non-empty phone with a null role
     * becomes UNDEFINED and also gives UserIsUnregisterRole.
     */
    private fun checkStoragePhone(): CheckUserState {
        val userData = storageManager.getUserData()
        val phone = userData.phone
        return if (phone.isNotEmpty()) {
            checkUserRole(userData.role ?: UserRole.UNDEFINED, phone)
        } else {
            UserIsUnregisterRole
        }
    }

    /**
     * Executors resume at the Offerta step with their phone. Clients depend on a stored director
     * code, and any other role restarts at role choice.
     */
    private fun checkUserRole(role: UserRole, phone: String): CheckUserState =
        when (role) {
            UserRole.EXECUTOR -> {
                UserIsUnregisterCategory(
                    phone = phone,
                )
            }

            UserRole.CLIENT -> {
                checkStorageCode()
            }

            else -> {
                UserIsUnregisterRole
            }
        }

    /**
     * A stored director code means director registration is still open. Any other result sends the
     * user back to role choice.
     */
    private fun checkStorageCode() =
        when (storageManager.getDirectorCode()) {
            is LocalDirectorCode -> {
                UserIsUnregisterDirector
            }

            else -> {
                UserIsUnregisterRole
            }
        }

    /**
     * A support-chat push opens support for a pending director. Otherwise the director sees the
     * pending registration step.
     */
    private fun checkDirectorState(pushMessage: PushMessage?) =
        if (pushMessage?.type?.isSupportChatPush() == true) {
            UserSupportDirector
        } else {
            UserPendingDirector
        }

    /**
     * Same support-chat check as checkDirectorState, but without such a push the stored phone and
     * role decide.
     */
    private fun checkDirectorRegistrationState(pushMessage: PushMessage?) =
        if (pushMessage?.type?.isSupportChatPush() == true) {
            UserSupportDirector
        } else {
            checkStoragePhone()
        }

    /**
     * Refreshes the analytics profile before the period and balance checks.
     */
    private suspend fun checkClientState(): CheckUserState {
        analytics.updateProfile()
        return checkConfirmedTime()
    }

    private fun clearCalendarFilter() =
        storageManager.clearOfferFilters()

    /**
     * Unlimited when the balance is flagged unlimited or its amount is above zero. A missing
     * client or balance also stores true. For example, amount 0.0 without the flag stores false.
     */
    private suspend fun checkBalance(): CheckUserState {
        userSessionInteractor.getClient()?.directorBalance?.let {
            storageManager.putUnlimitedBalance(
                isUnlimited = it.isUnlimited || it.amount > 0.0,
            )
        } ?: run {
            storageManager.putUnlimitedBalance(isUnlimited = true)
        }
        return UserIsClient
    }

    /**
     * The stored count is read, then saved incremented. Counts 0, 1, 5, 10 and so on show the
     * recommendation, while 2, 3 and 4 do not.
     */
    fun checkNeedShowForceUpdate(): Boolean {
        val recommendedLaunchCount = storageManager.getRecommendedUpdateCount()
        storageManager.saveRecommendedUpdateCount(recommendedLaunchCount + 1)
        return recommendedLaunchCount == 1 || recommendedLaunchCount % 5 == 0
    }

    /**
     * The app version is always included. The user id is added only when it is above 0, the link
     * only when it is non-empty, and required only when needRequired is set.
     */
    override fun getAnalyticsParams(
        link: String?,
        needRequired: Boolean,
        required: Boolean,
    ): Map<String, String> {
        val userId = storageManager.getUserData().id
        val map = mutableMapOf(
            ParameterType.AppVersion.tag to "8.26.1"
        )
        if (userId > 0) {
            map[ParameterType.UserId.tag] = userId.toString()
        }
        if (!link.isNullOrEmpty()) {
            map[ParameterType.Link.tag] = link
        }
        if (needRequired) {
            map[ParameterType.Required.tag] = required.toString()
        }
        return map
    }

    /**
     * Each row's id is its position in links, so ids run from 0 upward in list order.
     */
    override fun getForceUpdateItems(links: List<Link>): List<RowsItem> =
        links.mapIndexed { index, link ->
            RowsItem(
                id = index,
                text = link.name,
                link = link.url,
            )
        }

    override fun clearQuickFilters() =
        storageManager.clearOfferQuickFilters()

    override fun getStorageDeeplink() =
        storageManager.getDeeplink()

    override fun checkFirstTimeRunApp(): Boolean =
        storageManager.checkAppRunFirstTime()

    override fun saveAppRunFirstTime() =
        storageManager.saveAppRunFirstTime()

    /**
     * Sent with both the deferred-link and deeplink open events. The id is included as is, even
     * when it is 0.
     */
    private fun getDeferredParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.RegState.tag to userData.executorStatus.tag
        )
    }

    /**
     * Hosts and schemes compared in setupDeepLink, plus the old prefixes that getDeeplinkUrl
     * replaces with the environment URL.
     */
    companion object {
        private const val environmentQA = "qa"
        private const val deepLinkQaHost = "app.sample-service.example"
        private const val deepLinkApi = "tasks"
        private const val deepLinkGo = "go.sample-service.example"
        private const val deepLinkGoUrl = "https://go.sample-service.example"
        private const val deepLinkScheme = "sampleapp"
        /** the scheme of the app's own links, which DeeplinkParser reads (appgo://{supply|demand|general}/{content}) */
        private const val deepLinkAppScheme = "appgo"
        private const val oldDeeplink = "sampleapp://"
        private const val oldDeepLinkApi = "api.app.sample-service.example://"
    }
}
