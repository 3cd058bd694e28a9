/*
 * Keeps the shared UserSession in step with the user's profile from the server. loadProfile picks
 * the executor or client path from the session role, or from the stored role when the session has
 * none. Each path fetches the profile through the repository using the stored token, then writes
 * the result into storage and the session. For executors, a server data error falls back to the
 * cached profile, and a success refreshes that cache. updateDocumentsWidget compares against the
 * profile still in the session, so it must run before setExecutor replaces it; widget calls do
 * nothing while no executor is set.
 */
package com.seldevex.dap.mobile.feature.components.session.domain

import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.extentions.date
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionRepository
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientError
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientErrorLoad
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserClientSuccess
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorError
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorErrorLoad
import com.seldevex.dap.mobile.feature.components.session.domain.entity.UserExecutorSuccess
import com.seldevex.dap.mobile.feature.components.widget.IUserWidgetInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.UserEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UserError
import com.seldevex.dap.mobile.feature.main.domain.entity.UserErrorLoad
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFNSNotifications
import com.seldevex.dap.mobile.shared.domain.UserSession
import com.seldevex.dap.mobile.shared.domain.entity.AppStartupType
import com.seldevex.dap.mobile.shared.domain.entity.ClientProfile
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.GetDocumentsType
import com.seldevex.dap.mobile.shared.domain.entity.PassportStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserRegistrationStatus
import com.seldevex.dap.mobile.shared.domain.entity.UserRole
import com.seldevex.dap.mobile.shared.domain.entity.UserStatus
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.mainCommon.data.WidgetItem
import com.seldevex.dap.mobile.core.domain.entity.enums.PassportStatus as DomainPassportStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole as DomainUserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus as EnumUserStatus

import timber.log.Timber
import javax.inject.Inject

class UserSessionInteractor @Inject constructor(
    private val userSession: UserSession,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val storageManager: StorageManager,
    private val repository: IUserSessionRepository,
    private val userWidgetInteractor: IUserWidgetInteractor,
    private val mapToView: MapToView
) : IUserSessionInteractor {

    /**
     * Returns the injected instance itself, so every caller reads and changes the same session
     * state that this interactor writes.
     */
    override suspend fun getUserSession(): UserSession {
        return userSession
    }

    /**
     * Загрузить данные профиля пользователя
     * @param includeMessages нужно ли подгрузить кол-во непрочитанных сообщений
     */
    override suspend fun loadProfile(includeMessages: Boolean) {
        // The session role takes priority; the stored role is read only when the session has no
        // role yet.
        val role = userSession.userRole ?: loadLocalRole()

        // A null role only logs and loads nothing, and the UserEntity returned by either load path
        // is dropped here.
        when (role) {
            // ======================================================================= //
            // Исполнитель
            // ======================================================================= //
            UserRole.Executor -> loadExecutorProfile(includeMessages = includeMessages)
            // ======================================================================= //
            // Клиент
            // ======================================================================= //
            UserRole.Client -> loadClientProfile()

            else -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    /**
     * Only EXECUTOR and CLIENT map to a session role; any other stored value gives null, and
     * loadProfile then skips loading.
     */
    private fun loadLocalRole(): UserRole? {
        val role = storageManager.getUserData().role
        return when (role) {
            DomainUserRole.EXECUTOR -> UserRole.Executor // исполнитель
            DomainUserRole.CLIENT -> UserRole.Client // клиент
            else -> null
        }
    }

    /**
     * The stored token is passed as the uuid, and the feature toggle decides whether the
     * repository is asked for FNS notification data.
     */
    override suspend fun loadExecutorProfile(updateBalance: Boolean, includeMessages: Boolean): UserEntity {
        val uuid = getUuid()

        return when (val data = repository.getExecutorProfile(uuid, includeMessages, shouldShowFNSNotification())) {
            // Ошибка загрузки данных с сервера
            UserExecutorErrorLoad -> {
                // On a load failure nothing in storage or the session is touched, so the previous
                // profile stays in place.
                UserErrorLoad
            }

            // Ошибка данных пользователя, пытаемся получить кэш
            is UserExecutorError -> {
                // With no cached profile the result is UserError. With a cache, the widgets and
                // session are refreshed from it, but the stored user, status, block time and
                // balance are left as they were.
                val executor = storageManager.getExecutorProfileCache() ?: return UserError
                // Если пользователь не заблокирован, сбрасываем закрытие виджета блокировки
                if (executor.userStatus != UserStatus.Blocked) {
                    storageManager.clearClosedWidget(WidgetType.Blocking)
                }
                // This has to run before setExecutor, because it compares against the profile that
                // is still in the session.
                updateDocumentsWidget(executor)
                setExecutor(executor)

                // The server sent no user entity on this path, so one is built from the cached
                // profile through mapToView.
                val userData = mapExecutorProfile(executor)
                UserSuccess(userData)
            }

            // Успешное получение данных
            is UserExecutorSuccess -> {
                val user = data.user
                val executor = data.executor

                // Сохраняем кэш профиля
                storageManager.saveExecutorProfileCache(executor)
                // Если пользователь не заблокирован, сбрасываем закрытие виджета блокировки
                if (executor.userStatus != UserStatus.Blocked) {
                    storageManager.clearClosedWidget(WidgetType.Blocking)
                }
                updateDocumentsWidget(executor)
                storageManager.saveUser(user)
                // A null blockedUntil is saved as null, which replaces any block time stored
                // earlier.
                storageManager.saveBlockedTime(executor.blockedUntil?.let { it.date() })
                // A missing status is stored as UNDEFINED instead of null.
                storageManager.saveUserStatus(user.status ?: EnumUserStatus.UNDEFINED)
                storageManager.saveUserExecutorStatus(user.executorStatus)

                // The balance is written only when updateBalance is set, and a null availAmount is
                // stored as 0.0f.
                if (updateBalance) storageManager.saveUserBalance((executor.availAmount ?: 0.0).toFloat())

                // Само обновление профиля
                setExecutor(executor)
                UserSuccess(user)
            }
        }
    }

    /**
     * A dismissed document widget is cleared whenever that document's status differs between the
     * old and new profile, a missing document counting as a null status. For example, if MedBook
     * goes from some status to absent, Med is cleared. On a first load the session has no
     * executor, so every old status is null, and each flag is cleared unless the new value is null
     * too.
     */
    private suspend fun updateDocumentsWidget(executor: ExecutorProfile) {
        val current = getExecutor()
        val currentDocuments = current?.documentsAvailable.orEmpty()
        val newDocuments = executor.documentsAvailable.orEmpty()

        if (currentDocuments.find { it.type == GetDocumentsType.MedBook }?.status != newDocuments.find { it.type == GetDocumentsType.MedBook }?.status) {
            storageManager.clearDocumentsClosedWidget(WidgetClosedType.Med)
        }

        if (currentDocuments.find { it.type == GetDocumentsType.Snils }?.status != newDocuments.find { it.type == GetDocumentsType.Snils }?.status) {
            storageManager.clearDocumentsClosedWidget(WidgetClosedType.Snils)
        }

        if (current?.passportStatus != executor.passportStatus) {
            storageManager.clearDocumentsClosedWidget(WidgetClosedType.Passport)
        }
    }

    override suspend fun loadClientProfile(): UserEntity {
        val uuid = getUuid()

        return when (val response = repository.getClientProfile(uuid)) {
            // Ошибка загрузки данных с сервера
            UserClientErrorLoad -> UserErrorLoad

            // Ошибка данных пользователя
            is UserClientError -> UserError

            // Успешное получение данных
            is UserClientSuccess -> {
                val user = response.user
                val client = response.client

                storageManager.saveUser(user)
                // The client status is converted to the stored enum through its raw value, unlike
                // the executor path, which saves user.status.
                storageManager.saveUserStatus(EnumUserStatus.getValue(client.userStatus.value))

                // Сохраняем данные клиента в сессию
                setClient(client)

                UserSuccess(user)
            }
        }
    }

    /**
     * Only the in-memory session is cleared; logout clears storage separately and leaves the
     * session untouched.
     */
    override suspend fun clear() = userSession.clear()

    override suspend fun getExecutor() = userSession.executorProfile

    override suspend fun getClient() = userSession.clientProfile

    override fun setAppStartupType(type: AppStartupType) {
        userSession.appStartupType = type
    }

    override fun setModalShow(show: Boolean) {
        userSession.modalOrSheetPresentedInSession = show
    }

    override fun setFnsNeedRecheck(checked: Boolean) {
        userSession.fnsRecheckRequired = checked
    }

    override fun clearStartupType() {
        // Standard is the value the startup type returns to once a special startup has been
        // handled.
        userSession.appStartupType = AppStartupType.Standard
    }

    override fun logout() = storageManager.logoutWithoutFilters()

    /**
     * Setting the profile, including setting it to null, recomputes the widget and stores whether
     * one exists, so the saved flag follows the latest profile. A null profile stores false.
     */
    override suspend fun setExecutor(user: ExecutorProfile?) {
        userSession.executorProfile = user
        val widget = getExecutorWidget()
        storageManager.saveWidgetExist(widget != null)
    }

    override suspend fun setClient(user: ClientProfile?) {
        userSession.clientProfile = user
    }

    /**
     * Returns null without asking the widget interactor when no executor profile is in the
     * session.
     */
    override suspend fun getExecutorWidget(): WidgetItem? {
        val executor = getExecutor() ?: return null
        return userWidgetInteractor.getExecutorWidget(executor)
    }

    override suspend fun closeWidget(widget: WidgetItem) {
        // A close request is silently ignored while the session has no executor.
        val executor = getExecutor() ?: return
        userWidgetInteractor.closeWidget(executor, widget)
    }

    /**
     * The session profile is used when present; otherwise the stored user data answers. Both
     * branches need a passportless registration together with a passport status that is null or
     * not added.
     */
    override suspend fun getPassportNotAdded(): Boolean {
        val executor = getExecutor()

        if (executor == null) {
            with(storageManager.getUserData()) {
                // For example, stored PASSPORTLESS with a null passport status gives true, while
                // PASSPORTLESS with any status other than PASSPORT_NOT_ADDED gives false.
                val noPassportData = (this.passportStatus == null || (this.passportStatus == DomainPassportStatus.PASSPORT_NOT_ADDED))
                return (this.executorStatus == ExecutorStatus.PASSPORTLESS && noPassportData)
            }

        } else {
            val noPassportData = (executor.passportStatus == null || executor.passportStatus == PassportStatus.NotAdded)
            return (executor.userRegistrationStatus == UserRegistrationStatus.Passportless && noPassportData)
        }
    }

    /**
     * The toggle is checked again on every executor load, so a change takes effect on the next
     * profile request.
     */
    private fun shouldShowFNSNotification() = with(featureToggleInteractor) {
        checkFeatureEnabled(FeatureFNSNotifications)
    }

    /**
     * The stored auth token acts as the user identifier in both repository calls.
     */
    private fun getUuid() = storageManager.getToken()
    private fun mapExecutorProfile(data: ExecutorProfile) = mapToView.mapExecutorProfile(data)
}
