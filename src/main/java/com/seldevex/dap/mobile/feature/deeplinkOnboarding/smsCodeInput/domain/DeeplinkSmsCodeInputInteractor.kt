/*
 * Checks a phone confirmation code in the deeplink onboarding flow, then sets up the signed-in
 * session and picks the next screen. `confirm` sends the code through the repository. On success
 * it stores the user, refreshes push, support, configuration and geo state, and then branches by
 * role: executors go through `checkExecutorStatus`, everyone else through `checkDirectorStatus`.
 * An unknown phone is stored and sent to the offer screen instead. Most branches navigate through
 * the router and return `UserSuccess`; the other states go back to the caller so the screen can
 * show them. `sendCodeAgain` chooses call or SMS delivery from a feature toggle and a stored
 * attempt limit.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.domain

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
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadDataState
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.location.model.AuthorizedAlways
import com.seldevex.dap.mobile.core.location.model.AuthorizedWhenInUse
import com.seldevex.dap.mobile.feature.components.config.IConfigurationInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputInteractor
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.IDeeplinkSmsCodeInputRouter
import com.seldevex.dap.mobile.feature.deeplinkOnboarding.smsCodeInput.presentation.stringProvider.DeeplinkSmsCodeInputStringProvider
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.ILoginSmsCodeInputRepository
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmSuccessEmptyData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmUserNotFound
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserCodeError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserEmptyData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserInactive
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserLead
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserLeadError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess as MainUserSuccess
import com.seldevex.dap.mobile.feature.updateGeo.IUpdateGeoInteractor
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCallConfirmation
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecaptcha
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexClientChannels
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureEltebexHistory
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.EltebexTokenNetworkSuccess
import com.seldevex.dap.mobile.push.PushManager
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.domain.entity.PhoneUserProfileId
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.entity.InitChatData
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalUserCity
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import javax.inject.Inject
import javax.inject.Named

/**
 * The named `eltebexChannelId` is read only in `confirm`, as the support chat channel for client
 * users when the client-channels toggle is on.
 */
class DeeplinkSmsCodeInputInteractor @Inject constructor(
    private val repository: ILoginSmsCodeInputRepository,
    private val router: IDeeplinkSmsCodeInputRouter,
    private val pushManager: PushManager,
    private val storageManager: StorageManager,
    private val configurationInteractor: IConfigurationInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
    private val stringProvider: DeeplinkSmsCodeInputStringProvider,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
    private val profileController: IProfileController,
    private val locationRepository: ILocationRepository,
    private val geoInteractor: IUpdateGeoInteractor,
    @Named("EltebexChannelId") private val eltebexChannelId: String,
) : IDeeplinkSmsCodeInputInteractor {
    /**
     * Each toggle helper asks `featureToggleInteractor` on every call, so this class keeps no copy
     * of a toggle value.
     */
    private fun isLongTempo(): Boolean = featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)

    private fun isRecaptcha(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureRecaptcha)

    private fun isClientChannelsFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureEltebexClientChannels)
    }

    private fun isEltebexHistoryFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureEltebexHistory)
    }

    /**
     * The login role is fixed to EXECUTOR and written into the caller's `phoneCodeData` before the
     * repository call, so the caller's object is changed too. The role the server returns can
     * still send the user down the director path later.
     */
    override suspend fun confirm(phoneCodeData: PhoneCodeData, leadData: LeadData): UserState {
        val role = UserRole.EXECUTOR
        val galvenorUuid = repository.getGalvenorDeviceUuid()
        phoneCodeData.loginUserType = role

        // The device uuid is read first and sent with the code, so the repository receives both in
        // one confirm request.
        when (val confirmState = repository.confirm(phoneCodeData, galvenorUuid)) {
            is ConfirmSuccess -> {
                analytics.domainEvent(EventLogicType.PhoneConfirmed)
                updateAnalyticsUserPhone(confirmState.userData.phone)
                // Old push data is cleared before a new token is requested and the new user is
                // saved. Stored push state then starts fresh for this account.
                storageManager.clearPushData()
                pushManager.requestToken()
                storageManager.saveUser(confirmState.userData)
                storageManager.saveGalvenorId(confirmState.galvenorId)
                var eltebexToken: String? = null
                // The token stays null when the feature is off, the uuid is empty, or the lookup
                // does not return EltebexTokenNetworkSuccess. Support is initialised either way.
                if (isEltebexHistoryFeature() && confirmState.userData.uuid.isNotEmpty()) {
                    // A user with a null role is sent as UNDEFINED, because this lookup needs a
                    // non-null role.
                    val response = profileController.getEltebexToken(
                        uuid = confirmState.userData.uuid,
                        userRole = confirmState.userData.role ?: UserRole.UNDEFINED
                    )
                    if (response is EltebexTokenNetworkSuccess) {
                        // A success response with a null item still leaves the token null.
                        eltebexToken = response.item?.token
                    }
                }
                // The channel id is set only when the client-channels toggle is on and the role is
                // CLIENT; otherwise it is an empty string. The name is trimmed, so a full name
                // with stray spaces reaches support without them.
                supportInteractor.initSupport(
                    InitChatData(
                        uuid = confirmState.userData.uuid,
                        email = confirmState.userData.email,
                        phone = confirmState.userData.phone,
                        name = confirmState.userData.fullName.trim(),
                        channelId = if (isClientChannelsFeature() && confirmState.userData.role == UserRole.CLIENT) eltebexChannelId else "",
                        attributes = customAttributesManager.getAttributes(),
                        eltebexToken = eltebexToken
                    )
                )
                configurationInteractor.getConfiguration(false)
                userSessionInteractor.clear()
                // Only AuthorizedAlways and AuthorizedWhenInUse count as granted. Any other
                // location state forces the geo permission update with false.
                val locationGranted = locationRepository.locationState.let {
                    it == AuthorizedAlways || it == AuthorizedWhenInUse
                }
                geoInteractor.forceUpdateGeoPermission(locationGranted)

                // The server role wins when present; a null role falls back to EXECUTOR. For
                // example, a role of CLIENT goes to `checkDirectorStatus`, and a missing role goes
                // to `checkExecutorStatus`.
                val currentRole = confirmState.userData.role?.value ?: role.value

                return if (currentRole == UserRole.EXECUTOR.value) {
                    checkExecutorStatus(confirmState.userData, phoneCodeData.phone, leadData)
                } else {
                    checkDirectorStatus(confirmState.userData)
                }
            }

            // A wrong code stores nothing and navigates nowhere; the screen gets `UserCodeError`.
            ConfirmCodeError -> {
                return UserCodeError
            }

            is ConfirmError -> {
                return UserError
            }

            is ConfirmUserNotFound -> {
                // An unregistered phone saves the phone, the EXECUTOR role and the device id, but
                // no user data. It then goes to the offer screen as a new executor would.
                updateAnalyticsUserPhone(phoneCodeData.phone)
                pushManager.requestToken()
                storageManager.saveGalvenorId(confirmState.galvenorId)
                storageManager.savePhone(phoneCodeData.phone)
                storageManager.saveUserRole(role)
                return checkShortUnauth(phoneCodeData.phone, leadData)
            }

            // A confirm that succeeds without user data is reported as `UserEmptyData`, with no
            // side effects.
            ConfirmSuccessEmptyData -> return UserEmptyData
        }
    }

    /**
     * The phone becomes the analytics profile id, and queued events are sent right away.
     */
    private fun updateAnalyticsUserPhone(phone: String) {
        analytics.updateUserProfileId(PhoneUserProfileId(phone))
        analytics.forceEventsSend()
    }

    override suspend fun sendCodeAgain(
        phone: String,
        attempts: Int,
        token: String
    ): SendCodeAgainState {
        val callAttempts = storageManager.getCallAttempts()
        val callConfirmation = isCallConfirmation()

        // A stored attempt limit of 0 means no limit, so every resend is a call. With a limit of
        // 3, attempts 0 to 2 are calls and attempt 3 or more is SMS. With the call toggle off,
        // every resend is SMS. The recaptcha toggle and token are passed through on every branch.
        return if (callConfirmation && (callAttempts == 0 || attempts < callAttempts)) {
            repository.sendCodeAgainByMethod(
                phone,
                LoginMethod.Call,
                isRecaptcha = isRecaptcha(),
                token = token
            )
        } else if (callConfirmation) {
            repository.sendCodeAgainByMethod(
                phone,
                LoginMethod.Sms,
                isRecaptcha = isRecaptcha(),
                token = token
            )
        } else {
            repository.sendCodeAgainByMethod(
                phone,
                LoginMethod.Sms,
                isRecaptcha = isRecaptcha(),
                token = token
            )
        }
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goSupport() {
        router.routSupport()
    }

    override fun goPassport() {
        router.routPassport()
    }

    /**
     * The session is logged out before the start screen is opened.
     */
    override fun logout() {
        userSessionInteractor.logout()
        router.routToStart()
    }

    override fun getScreenItem(): SmsInputInfo = stringProvider.getItemScreen()

    override fun isCallConfirmation(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureCallConfirmation)
    }

    /**
     * A user without a client company goes to the offer screen with DIRECTOR_CODE, an empty phone
     * and no lead data.
     */
    private fun checkDirectorRegister(): UserState {
        router.routOfferta(OffertaNextScreenType.DIRECTOR_CODE, "", null)
        return UserSuccess
    }

    /**
     * The long-tempo toggle picks LOCATION as the first offer step, and CATEGORY otherwise. This
     * is used both for unknown phones and for executors who are NEW or PREREGISTERED.
     */
    private fun checkShortUnauth(phone: String, leadData: LeadData): UserState {
        val type = if (isLongTempo()) OffertaNextScreenType.LOCATION
        else OffertaNextScreenType.CATEGORY
        router.routOfferta(type, phone, leadData)
        return UserSuccess
    }

    /**
     * An INACTIVE user gets `UserInactive` with no navigation. Any other status reloads the
     * executor profile with a balance update. If that load does not give `MainUserSuccess`, the
     * user still goes to the main screen and gets `UserSuccess`.
     */
    private suspend fun checkExecutorStatus(
        user: UserData,
        phone: String,
        leadData: LeadData,
    ): UserState {
        val userRole = user.role ?: UserRole.UNDEFINED
        return when (user.status) {
            UserStatus.INACTIVE -> {
                UserInactive
            }

            else -> {
                val execStatus = userSessionInteractor.loadExecutorProfile(updateBalance = true)
                if (execStatus is MainUserSuccess) {
                    checkUserState(
                        execStatus.user.executorStatus,
                        phone,
                        userRole,
                        leadData,
                    )
                } else {
                    navigateMain(userRole, leadData)
                    UserSuccess
                }
            }
        }
    }

    /**
     * With no client company, registration starts. With a company, a PENDING user sees the
     * registration-success screen. Anyone else first has the balance flag stored, then opens main.
     * Both company branches return `UserSuccess`.
     */
    private suspend fun checkDirectorStatus(user: UserData): UserState {
        val clientCompany = user.clientCompany
        val status = user.status
        return if (clientCompany == null) {
            checkDirectorRegister()
        } else {
            if (status == UserStatus.PENDING) {
                router.routClientRegistrationSuccess()
            } else {
                checkBalance()
                router.routMain()
            }
            UserSuccess
        }
    }

    /**
     * NEW and PREREGISTERED executors both restart the short onboarding. Others go by the passport
     * flag: with no passport, a lead is registered and a lead state is returned for the screen
     * with no navigation; with a passport, the user goes to main.
     */
    private suspend fun checkUserState(
        executorState: ExecutorStatus,
        phone: String,
        userRole: UserRole,
        leadData: LeadData,
    ): UserState {
        return if (executorState == ExecutorStatus.NEW) {
            checkShortUnauth(phone, leadData)
        } else if (executorState == ExecutorStatus.PREREGISTERED) {
            checkShortUnauth(phone, leadData)
        } else {
            val notAdded = userSessionInteractor.getPassportNotAdded()

            if (notAdded) {
                registerLead(leadData)
            } else {
                navigateMain(userRole, leadData)
                UserSuccess
            }
        }
    }

    /**
     * The stored flag is true when the balance is unlimited or its amount is above zero. For
     * example, a limited balance with amount 0 gives false and amount 100 gives true. When there
     * is no client or no director balance, the flag defaults to true.
     */
    private suspend fun checkBalance() {
        val balance = userSessionInteractor.getClient()?.directorBalance
        balance?.let {
            val hasBalance = it.isUnlimited || it.amount > 0
            storageManager.putUnlimitedBalance(hasBalance)
        } ?: run { storageManager.putUnlimitedBalance(true) }
    }

    /**
     * Only executors register a lead here. The lead result is passed to the bottom-nav main screen
     * as Success with an empty message, or as Error with the server message. Other roles open main
     * with no lead call.
     */
    private suspend fun navigateMain(userRole: UserRole, leadData: LeadData) {
        if (userRole == UserRole.EXECUTOR) {
            val regionId = updatedRegion(leadData)
            when (val leadState = repository.registerLead(getUuid(), regionId)) {
                LeadRegisterSuccess -> {
                    router.routMainBottomNav(LeadDataState.Success, "")
                }

                is LeadRegisterError -> {
                    router.routMainBottomNav(LeadDataState.Error, leadState.message)
                }
            }
        } else {
            router.routMain()
        }
    }

    /**
     * Unlike `navigateMain`, this returns the lead result instead of navigating. On success it
     * logs the deferred-lead show event with the stored user's id and state, and returns the
     * screen item for the lead.
     */
    private suspend fun registerLead(leadData: LeadData): UserState {
        val regionId = updatedRegion(leadData)
        return when (val leadState = repository.registerLead(getUuid(), regionId)) {
            LeadRegisterSuccess -> {
                analytics.uiEvent(
                    RemoteScreenType.DEEPLINK_DEFERRED_LEAD_SUCCESS,
                    EventType.Show,
                    getUnAuthParams()
                )
                UserLead(stringProvider.getItemLead())
            }

            is LeadRegisterError -> {
                UserLeadError(leadState.message)
            }
        }
    }

    /**
     * The manually chosen city wins over the auto-detected one, and the region id falls back to 0
     * when neither is stored. For example, no manual city and an auto city with id 7 gives a
     * region id of 7. A copy is returned, so the caller's `leadData` is not changed.
     */
    private fun updatedRegion(
        leadData: LeadData,
    ): LeadData {
        val cityData = storageManager.getUserRegCity(isAuto = false)
        val cityDataReset = storageManager.getUserRegCity(isAuto = true)
        val regionId =
            when {
                cityData is LocalUserCity -> cityData.data.id
                cityDataReset is LocalUserCity -> cityDataReset.data.id
                else -> 0
            }
        return leadData.copy(regionId = regionId)
    }

    /**
     * The stored token is what `registerLead` receives as the user uuid.
     */
    private fun getUuid(): String {
        return storageManager.getToken()
    }

    /**
     * Both parameters come from the stored user data: the numeric id as a string and the tag of
     * the executor status.
     */
    private fun getUnAuthParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        val userId = userData.id.toString()
        val userState = userData.executorStatus

        return mapOf(
            ParameterType.ExecutorId.tag to userId,
            ParameterType.RegState.tag to userState.tag,
        )
    }
}
