/*
 * Works out the app's start state at launch from the stored token and the saved role. getProfile
 * reads the stored token as the uuid, branches on the role and passes the matching network call to
 * executorRequest or clientRequest. On success those save the profile to storage and to the user
 * session, then map its status to a StartUserProfile. On failure or not-found they fall back
 * through mapErrorUser and mapSavedUser. The class also exposes logout, the saved phone and the
 * confirm-time-period lookup.
 */
package com.seldevex.dap.mobile.feature.launch.data

import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.launch.ILaunchRepository
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientActive
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientInactive
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientPending
import com.seldevex.dap.mobile.feature.launch.domain.entity.ClientRegistration
import com.seldevex.dap.mobile.feature.launch.domain.entity.EmptyUser
import com.seldevex.dap.mobile.feature.launch.domain.entity.ExecutorActive
import com.seldevex.dap.mobile.feature.launch.domain.entity.Inactive
import com.seldevex.dap.mobile.feature.launch.domain.entity.StartUserProfile
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserNetworkError
import com.seldevex.dap.mobile.feature.launch.domain.entity.UserServerError
import com.seldevex.dap.mobile.feature.main.domain.entity.ConfirmTimePeriodEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.ConfirmTimePeriodError
import com.seldevex.dap.mobile.feature.main.domain.entity.ConfirmTimePeriodSuccess
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.ConfirmTimePeriodNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserClientNetworkSuccess
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkEntity
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkNotFound
import com.seldevex.dap.mobile.network.controller.profile.entity.UserExecutorNetworkSuccess
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.protocol.oauth.IOAuthInteractor
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * Every public method runs its body on coroutinesContext through withContext, so storage and
 * network work leave the caller's dispatcher.
 */
class LaunchRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    internal val profileController: IProfileController,
    private val vacancyController: IVacancyController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val storageManager: StorageManager,
    private val authInteractor: IOAuthInteractor,
    private val userSessionInteractor: IUserSessionInteractor,
) : ILaunchRepository {

    override suspend fun getProfile(isFNSNotifications: Boolean): StartUserProfile =
        withContext(coroutinesContext) {
            val uuid = getUuid()
            // With no stored token, the result is EmptyUser, and neither the role nor the network
            // is consulted.
            if (uuid.isEmpty()) return@withContext EmptyUser

            // A null role is treated as UNDEFINED. That skips the network and only checks for a
            // saved session, so a saved auth header and uuid give UserServerError.
            val role = storageManager.getUserData().role ?: UserRole.UNDEFINED
            when (role) {
                UserRole.EXECUTOR -> executorRequest {
                    profileController.getExecutorProfile(
                        uuid,
                        true,
                        isFNSNotifications
                    )
                }
                UserRole.CLIENT -> clientRequest { profileController.getClientProfile(uuid) }
                UserRole.UNDEFINED -> mapSavedUser()
            }
        }

    /**
     * Invokes the network call once and handles each of the three result kinds exhaustively.
     */
    private suspend fun executorRequest(networkCall: suspend () -> UserExecutorNetworkEntity): StartUserProfile {
        return when (val result = networkCall.invoke()) {
            is UserExecutorNetworkSuccess -> {
                // The mapped profile goes to the session as is, and is mapped again into UserData
                // for storage.
                val profile = mapNetworkEntity.mapExecutorData(result.user)
                saveExecutor(
                    user = mapNetworkEntity.mapExecutorData(profile),
                    executor = profile
                )
                // Saving happens before the status is mapped, so storage reflects the server
                // response even when the result is Inactive.
                mapExecutorProfile(profile)
            }
            is UserExecutorNetworkError -> mapErrorUser(result.type)
            is UserExecutorNetworkNotFound -> mapSavedUser()
        }
    }

    /**
     * Mirrors executorRequest for clients. NotFound never reaches the network error path and goes
     * straight to the saved-session check.
     */
    private suspend fun clientRequest(networkCall: suspend () -> UserClientNetworkEntity): StartUserProfile {
        return when (val result = networkCall.invoke()) {
            is UserClientNetworkSuccess -> {
                val profile = mapNetworkEntity.mapClientData(result.user)
                saveClient(
                    user = mapNetworkEntity.mapClientData(profile),
                    client = profile
                )
                mapClientProfile(profile)
            }
            is UserClientNetworkError -> mapErrorUser(result.type)
            is UserClientNetworkNotFound -> mapSavedUser()
        }
    }

    /**
     * Only a missing connection is reported as UserNetworkError. Any other HTTP error falls back
     * to the saved-session check: a saved session gives UserServerError, and no session gives
     * EmptyUser.
     */
    private suspend fun mapErrorUser(errorType: HttpError) =
        if (errorType == HttpError.NoInternetConnection) UserNetworkError else mapSavedUser()

    // A locally saved session means the server failed; otherwise there is no user at all.
    private suspend fun mapSavedUser() = if (savedUserExist()) UserServerError else EmptyUser

    /**
     * Both a non-blank auth header and a non-empty saved uuid are required. If either is missing,
     * the result is false.
     */
    override suspend fun savedUserExist(): Boolean = withContext(coroutinesContext) {
        val userData = storageManager.getUserData()
        authInteractor.getAuthHeader().isNotBlank() && userData.uuid.isNotEmpty()
    }

    /**
     * Order matters here. A null client is checked first, so a client with Active status but no
     * client data still yields ClientRegistration. Any status other than Pending or Active gives
     * ClientInactive.
     */
    private fun mapClientProfile(userData: ClientProfile): StartUserProfile = when {
        userData.client == null -> ClientRegistration
        userData.userStatus == UserStatus.Pending -> ClientPending
        userData.userStatus == UserStatus.Active -> ClientActive
        else -> ClientInactive
    }

    /**
     * Only Inactive and Deleted map to Inactive. Every other status, Pending included, counts as
     * ExecutorActive.
     */
    private fun mapExecutorProfile(userData: ExecutorProfile): StartUserProfile = when {
        userData.userStatus == UserStatus.Inactive ||
                userData.userStatus == UserStatus.Deleted -> Inactive
        else -> ExecutorActive
    }

    override suspend fun logout() = withContext(coroutinesContext) { storageManager.logout() }

    override suspend fun getLocalPhone(): GetLocalPhoneState = withContext(coroutinesContext) {
        storageManager.getPhone()
    }

    override suspend fun getConfirmTimePeriod(uuid: String): ConfirmTimePeriodEntity =
        withContext(coroutinesContext) {
            // Only the hours value is kept from a successful response. Any network error collapses
            // to ConfirmTimePeriodError.
            when (val result = profileController.getConfirmTimePeriod(uuid)) {
                is ConfirmTimePeriodNetworkError -> ConfirmTimePeriodError
                is ConfirmTimePeriodNetworkSuccess ->
                    ConfirmTimePeriodSuccess(result.item.hours)
            }
        }

    /**
     * The stored token string serves as the uuid for profile requests. An empty value means there
     * is no session.
     */
    private fun getUuid(): String = storageManager.getToken()

    private suspend fun saveExecutor(user: UserData, executor: ExecutorProfile) {
        with(storageManager) {
            saveUser(user)
            // When blockedUntil is null, null is saved. The date conversion runs only when a value
            // is present.
            saveBlockedTime(executor.blockedUntil?.date())
            // The core UserStatus enum is fully qualified because the imported shared UserStatus
            // has the same name. A null status is stored as UNDEFINED.
            saveUserStatus(user.status ?: com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus.UNDEFINED)
            saveUserExecutorStatus(user.executorStatus)
        }
        // The session is updated only after all storage writes have run.
        userSessionInteractor.setExecutor(executor)
    }

    /**
     * Unlike saveExecutor, no blocked time or executor status is stored for a client.
     */
    private suspend fun saveClient(user: UserData, client: ClientProfile) {
        with(storageManager) {
            saveUser(user)
            saveUserStatus(user.status ?: com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus.UNDEFINED)
        }
        userSessionInteractor.setClient(client)
    }
}
