/*
 * Stores and reads back the app's local state (OAuth tokens, the signed-in user's profile,
 * registration data, push token, list filters, chat messages and offline work items) by handing
 * each call to a DAO and mapping between domain models and storage entities. Most getters never
 * return null: a missing row becomes a default model, an empty string or a fallback value. User
 * updates read the stored profile, change it and write it back through safeGetUser and
 * safeSaveUser, which catch SQLiteException, so a failed read makes the update start from a
 * default UserData. Offer filters live in four slots (Saved, Cleared, Default, DefaultCleared);
 * the view types Main and Filters map to Saved and Cleared, and the default slots hold snapshots
 * copied from those two. Logout clears every table through the Database and then writes back only
 * the values each logout variant keeps.
 */
package com.seldevex.dap.mobile.storage.domain

import android.database.sqlite.SQLiteException
import android.location.Location
import javax.inject.Inject

import com.seldevex.dap.mobile.core.auth.IAuthStorageInteractor
import com.seldevex.dap.mobile.core.auth.entity.OAuth
import com.seldevex.dap.mobile.core.auth.entity.OAuthEmpty
import com.seldevex.dap.mobile.core.auth.entity.OAuthEntity
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageData
import com.seldevex.dap.mobile.core.domain.entity.models.filter.AvailableTasksFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.storage.IStorageDatabaseInteractor
import com.seldevex.dap.mobile.storage.data.database.Database
import com.seldevex.dap.mobile.storage.data.database.dao.AuthDao
import com.seldevex.dap.mobile.storage.data.database.dao.AvailableTasksFilterDao
import com.seldevex.dap.mobile.storage.data.database.dao.ChatMessagesWithFilesDao
import com.seldevex.dap.mobile.storage.data.database.dao.OfferFiltersDao
import com.seldevex.dap.mobile.storage.data.database.dao.PerformerDao
import com.seldevex.dap.mobile.storage.data.database.dao.ProfileDao
import com.seldevex.dap.mobile.storage.data.database.dao.ProjectsFilterDao
import com.seldevex.dap.mobile.storage.data.database.dao.RegUserDao
import com.seldevex.dap.mobile.storage.data.database.dao.TaskDao
import com.seldevex.dap.mobile.storage.data.database.dao.TokenDao
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageEntityType
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageWithFiles
import com.seldevex.dap.mobile.storage.data.database.entity.filter.AvailableTasksFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.filter.ProjectsFilterEntity
import com.seldevex.dap.mobile.storage.data.database.entity.offersFilters.OfferWithTimeFiltersEntity
import com.seldevex.dap.mobile.storage.data.database.entity.task.WorkItemEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.GalvenorStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.OAuthStorageEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.PeformerEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.PushTokenEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.RegUserEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.TokenEntity
import com.seldevex.dap.mobile.storage.data.database.entity.user.UserEntity

import java.time.ZonedDateTime

import timber.log.Timber

/**
 * Implements both the auth storage and the general storage interfaces over one set of DAOs; the
 * Database handle is used only to clear all tables at logout.
 */
class StorageDatabaseInteractor @Inject constructor(
    private val authDao: AuthDao,
    private val performerDao: PerformerDao,
    private val regUserDao: RegUserDao,
    private val profileDao: ProfileDao,
    private val pushDao: TokenDao,
    private val availableTasksFilterDao: AvailableTasksFilterDao,
    private val chatMessagesWithFilesDao: ChatMessagesWithFilesDao,
    private val projectsFilterDao: ProjectsFilterDao,
    private val offerFiltersDao: OfferFiltersDao,
    private val taskDao: TaskDao,
    private val database: Database
) : IAuthStorageInteractor, IStorageDatabaseInteractor {
    /**
     * The role is read before the tables are cleared and written back afterwards, so it survives
     * logout. After the clear, saveUserRole starts from a default UserData, so the profile left
     * behind holds only the role (UNDEFINED if none was stored).
     */
    override fun logout() {
        val role = getUserData().role ?: UserRole.UNDEFINED
        database.clearAllTables()
        saveUserRole(role)
    }

    /**
     * Like logout, but it also keeps the Saved and Cleared offer filters, and all three values
     * must be read before clearAllTables. The Default and DefaultCleared slots are not kept. When
     * a slot had no row, getOfferFilters returns a default OffersFilterData, and that default is
     * written back, so both slots hold a row afterwards.
     */
    override fun logoutWithoutFilters() {
        val roleHolder = getUserData().role ?: UserRole.UNDEFINED
        val offerSavedFilters = getOfferFilters(FiltersType.Saved)
        val offerClearedFilters = getOfferFilters(FiltersType.Cleared)
        database.clearAllTables()
        saveOfferFilters(offerSavedFilters, FiltersType.Saved)
        saveOfferFilters(offerClearedFilters, FiltersType.Cleared)
        saveUserRole(roleHolder)
    }

    override fun saveTokens(accessToken: String, refreshToken: String) {
        authDao.saveOAuth(OAuthStorageEntity(accessToken = accessToken, refreshToken = refreshToken))
    }

    /**
     * Only the first stored row is used; no rows gives OAuthEmpty rather than null.
     */
    override fun getOauthTokens(): OAuthEntity {
        return authDao.getOauthTokens().let {
            if (it.isEmpty()) OAuthEmpty
            else it.first().let { oauth -> OAuth(oauth.accessToken, oauth.refreshToken)}
        }
    }

    /**
     * Merges the incoming profile with the stored one. executorStatus is always taken from the
     * stored profile, so it changes only through saveUserExecutorStatus. Each amount keeps its
     * stored value when the incoming one is null: an incoming totalAmount of null with 500 stored
     * saves 500, and an incoming 0 saves 0. The uuid is also saved as the token that getToken
     * reads.
     */
    override fun saveUser(userData: UserData) {
        val prevData = safeGetUser() ?: UserData()
        val userEntityWithoutDefaultStatus = UserEntity(userData).apply {
            executorStatus = prevData.executorStatus.tag
            totalAmount = userData.totalAmount ?: prevData.totalAmount
            availableAmount = userData.availableAmount ?: prevData.availableAmount
            agreementAmount = userData.agreementAmount ?: prevData.agreementAmount
            depositPendingAmount = userData.depositPendingAmount ?: prevData.depositPendingAmount
        }
        // A failed profile write is only logged, and the token write below still runs.
        safeSaveUser(userEntityWithoutDefaultStatus)
        authDao.saveToken(TokenEntity(userData.uuid))
    }

    /**
     * If there is no profile, or the read throws SQLiteException, the status is set on a default
     * UserData, so every other field is written with default values. The same holds for the three
     * setters below.
     */
    override fun saveUserStatus(status: UserStatus) {
        val user = safeGetUser() ?: UserData()
        user.status = status
        safeSaveUser(UserEntity(user))
    }

    override fun saveUserExecutorStatus(status: ExecutorStatus) {
        val user = safeGetUser() ?: UserData()
        user.executorStatus = status
        safeSaveUser(UserEntity(user))
    }

    override fun saveUserPhone(phone: String) {
        val user = safeGetUser() ?: UserData()
        user.phone = phone
        safeSaveUser(UserEntity(user))
    }

    override fun saveUserRole(role: UserRole) {
        val user = safeGetUser() ?: UserData()
        user.role = role
        safeSaveUser(UserEntity(user))
    }

    /**
     * Registration data goes to its own table, and the uuid becomes the token, as in saveUser.
     */
    override fun saveRegUser(user: UserActivationData) {
        val newUser = RegUserEntity(user)
        regUserDao.setRegData(newUser)
        authDao.saveToken(TokenEntity(user.uuid))
    }

    override fun savePerformer(performer: PerformerRegistrationData) {
        val newUser = PeformerEntity(performer)
        performerDao.saveData(newUser)
    }

    override fun savePushToken(token: String) {
        pushDao.setToken(PushTokenEntity(token))
    }

    override fun saveAvailableTasksFilter(filterData: AvailableTasksFilterData) {
        availableTasksFilterDao.saveFilter(AvailableTasksFilterEntity(filterData))
    }

    /**
     * All support messages share the fixed SUPPORT_ROOM_ID room, while shift messages use the room
     * id the caller passes in.
     */
    override fun saveSupportChatMessage(message: ChatMessageData) {
        chatMessagesWithFilesDao.save(message, ChatMessageEntityType.SUPPORT, SUPPORT_ROOM_ID)
    }

    override fun saveShiftChatMessage(message: ChatMessageData, roomId: String) {
        chatMessagesWithFilesDao.save(message, ChatMessageEntityType.SHIFT, roomId)
    }

    override fun saveProjectsFilter(filterData: ProjectsFilterData) {
        projectsFilterDao.saveFilter(ProjectsFilterEntity(filterData))
    }

    override fun saveGalvenorId(id: String) {
        authDao.saveGalvenorId(GalvenorStorageEntity(id))
    }

    override fun clearPushToken() {
        pushDao.cleanToken()
    }

    override fun clearAvailableTasksFilter() {
        availableTasksFilterDao.cleanFilters()
    }

    override fun clearChatMessages() {
        chatMessagesWithFilesDao.clean()
    }

    // Getters

    override fun getUserData(): UserData {
        // Never null: a missing profile or a read error gives a default UserData.
        return safeGetUser() ?: UserData()
    }

    /**
     * Empty string when there is no profile or no first name.
     */
    override fun getUserName(): String {
        return safeGetUser()?.firstName.orEmpty()
    }

    override fun getPerformer(): PerformerRegistrationData {
        return performerDao.getData()?.performerData()
            ?: PerformerRegistrationData()
    }

    /**
     * An empty string means no token was saved, and isNewUser depends on that.
     */
    override fun getToken(): String {
        return authDao.token()?.uuid.orEmpty()
    }

    override fun getPushToken(): String {
        return pushDao.getToken()?.token.orEmpty()
    }

    override fun getAvailableTasksFilter(): AvailableTasksFilterData {
        return availableTasksFilterDao.getFilter()?.toAvailableTasksFilter()
            ?: AvailableTasksFilterData()
    }

    /**
     * The room query can return messages of any type stored under that room id, and only SHIFT
     * ones are kept, so support messages never appear here. A null roomId is passed straight to
     * the DAO.
     */
    override fun getShiftChatMessages(roomId: String?): List<ChatMessageWithFiles> {
        return chatMessagesWithFilesDao.getAllMessageWithFilesByRoomId(roomId)
            .filter { it.chatMessage.type == ChatMessageEntityType.SHIFT.value }
    }

    override fun getProjectsFilter(): ProjectsFilterData {
        return projectsFilterDao.getFilter()?.toFilterData() ?: ProjectsFilterData()
    }

    /**
     * Changes the caller's object: cityGroups is narrowed to regions that are selected and not
     * deleted, and type is overwritten before saving. An instance reused for another slot carries
     * both changes.
     */
    override fun saveOfferFilters(data: OffersFilterData, type: FiltersType) {
        data.cityGroups = filterSelectedRegions(data.cityGroups)
        offerFiltersDao.saveFilter(
            OfferWithTimeFiltersEntity(
                data.apply {
                    this.type = type
                }
            )
        )
    }

    /**
     * Main maps to Saved and Filters to Cleared. The same mapping is repeated in every ByViewType
     * method and in both default-filter methods, so a change must be made in all of them.
     */
    override fun saveOfferFiltersByViewType(data: OffersFilterData, type: FiltersViewType) {
        val filtersType = when (type) {
            FiltersViewType.Filters -> FiltersType.Cleared
            FiltersViewType.Main -> FiltersType.Saved
        }
        data.cityGroups = filterSelectedRegions(data.cityGroups)
        offerFiltersDao.saveFilter(
            OfferWithTimeFiltersEntity(
                data.apply {
                    this.type = filtersType
                }
            )
        )
    }

    /**
     * Copies the current Saved or Cleared filter into its Default or DefaultCleared slot. Nothing
     * is written when that slot has no row or its entity reports isEmpty(), so an older default
     * stays in place.
     */
    override fun saveDefaultOfferFilters(type: FiltersViewType) {
        val filtersType = when (type) {
            FiltersViewType.Filters -> FiltersType.Cleared
            FiltersViewType.Main -> FiltersType.Saved
        }
        val defaultType = when (type) {
            FiltersViewType.Filters -> FiltersType.DefaultCleared
            FiltersViewType.Main -> FiltersType.Default
        }
        val savedFilter = offerFiltersDao.getFilter(filtersType)
        if (savedFilter == null || savedFilter.isEmpty()) return

        val mappedFilter = savedFilter.toFilter()
        // Regions are narrowed again with the same rule that saveOfferFilters applies.
        mappedFilter.cityGroups = this.filterSelectedRegions(mappedFilter.cityGroups)
        offerFiltersDao.saveFilter(
            OfferWithTimeFiltersEntity(
                mappedFilter.apply {
                    this.type = defaultType
                }
            )
        )
    }

    /**
     * No row gives a default OffersFilterData, never null.
     */
    override fun getOfferFilters(type: FiltersType): OffersFilterData {
        return offerFiltersDao.getFilter(type)?.toFilter() ?: OffersFilterData()
    }

    override fun getOfferFiltersByViewType(type: FiltersViewType): OffersFilterData {
        val filtersType = when (type) {
            FiltersViewType.Filters -> FiltersType.Cleared
            FiltersViewType.Main -> FiltersType.Saved
        }
        return offerFiltersDao.getFilter(filtersType)?.toFilter() ?: OffersFilterData()
    }

    /**
     * Falls back to the current Saved or Cleared filter when no default snapshot exists, and from
     * there to a default OffersFilterData.
     */
    override fun getDefaultOfferFilters(type: FiltersViewType): OffersFilterData {
        val filtersType = when (type) {
            FiltersViewType.Filters -> FiltersType.Cleared
            FiltersViewType.Main -> FiltersType.Saved
        }
        val defaultType = when (type) {
            FiltersViewType.Filters -> FiltersType.DefaultCleared
            FiltersViewType.Main -> FiltersType.Default
        }
        return offerFiltersDao.getFilter(defaultType)?.toFilter() ?: getOfferFilters(filtersType)
    }

    /**
     * A user counts as new whenever no token is stored, even if a profile exists; otherwise
     * UserData.isNewUser decides.
     */
    override fun isNewUser(): Boolean {
        return getToken().isEmpty() || getUserData().isNewUser()
    }

    /**
     * A null view type clears both the Saved and Cleared slots; the default slots are never
     * touched.
     */
    override fun clearOfferFilters(type: FiltersViewType?) {
        when (type) {
            null -> {
                clearOffersFilters(FiltersType.Saved)
                clearOffersFilters(FiltersType.Cleared)
            }
            FiltersViewType.Filters -> clearOffersFilters(FiltersType.Cleared)
            FiltersViewType.Main -> clearOffersFilters(FiltersType.Saved)
        }
    }

    /**
     * Only the time range is cleared; regions, quick filters and other fields are kept. When the
     * slot has no row, a default OffersFilterData is saved, so this call can create a row.
     */
    private fun clearOffersFilters(type: FiltersType) {
        val curFilters = getOfferFilters(type)
        curFilters.timeEnd = null
        curFilters.timeStart = null
        saveOfferFilters(curFilters, type)
    }

    /**
     * Overloaded with the private FiltersType version below; this one picks the slot or slots and
     * delegates.
     */
    override fun clearOfferQuickFilters(type: FiltersViewType?) {
        when (type) {
            null -> {
                clearOfferQuickFilters(FiltersType.Saved)
                clearOfferQuickFilters(FiltersType.Cleared)
            }
            FiltersViewType.Filters -> clearOfferQuickFilters(FiltersType.Cleared)
            FiltersViewType.Main -> clearOfferQuickFilters(FiltersType.Saved)
        }
    }

    /**
     * Empties only the quick-filter list and keeps everything else. Like clearOffersFilters, it
     * saves a default row when none existed.
     */
    private fun clearOfferQuickFilters(type: FiltersType) {
        val curFilters = getOfferFilters(type)
        curFilters.quickFilters = emptyList()
        saveOfferFilters(curFilters, type)
    }

    override fun getTask(id: Int): WorkItem? {
        return taskDao.getTask(id)?.toWorkItem()
    }

    override fun getTasks(): List<WorkItem> {
        return taskDao.getAll().map { it.task.toWorkItem() }
    }

    override fun clearSendedTasks() {
        taskDao.clearSendedTask()
    }

    /**
     * Returns an empty map for a missing task or for NOT_DEFINED; otherwise the stored start or
     * end photo map is returned as it is.
     */
    override fun getTaskPhotos(id: Int, workType: WorkType): Map<Int, List<String>> {
        val task = taskDao.getTask(id)
        val data = task?.let {
            when (workType) {
                WorkType.START -> it.task.startPhotos
                WorkType.FINISH -> it.task.endPhotos
                WorkType.NOT_DEFINED -> emptyMap()
            }
        }

        return data ?: emptyMap()
    }

    /**
     * Never returns null despite the nullable type: a missing task or a work type other than START
     * and FINISH gives a Location at 0.0, 0.0. Each coordinate falls back on its own, so a stored
     * latitude with a null longitude gives (latitude, 0.0).
     */
    override fun getTaskLocation(id: Int, workType: WorkType): Location? {
        val task = taskDao.getTask(id)
        var defLat = 0.0
        var defLon = 0.0

        task?.let {
            when (workType) {
                WorkType.START -> {
                    defLat = it.task.startLatitude ?: 0.0
                    defLon = it.task.startLongitude ?: 0.0
                }
                WorkType.FINISH -> {
                    defLat = it.task.endLatitude ?: 0.0
                    defLon = it.task.endLongitude ?: 0.0
                }
                else -> Timber.d("getTaskLocation - wrong work type")
            }
        }
        return Location("").apply {
            latitude = defLat
            longitude = defLon
        }
    }

    /**
     * Starts from the current time and keeps it for a missing task or another work type. For START
     * or FINISH, a null stored time makes res null, and the final elvis turns it back into the
     * current time, so the result is never null but cannot show whether a time was stored.
     */
    override fun getTaskDate(id: Int, workType: WorkType): ZonedDateTime {
        var res: ZonedDateTime? = ZonedDateTime.now()
        val task = taskDao.getTask(id)
        task?.let {
            res = when (workType) {
                WorkType.START -> it.task.startTime
                WorkType.FINISH -> it.task.endTime
                else -> {
                    Timber.d("getTaskDate - wrong work type")
                    res
                }
            }
        }
        return res ?: ZonedDateTime.now()
    }

    override fun saveTask(workItem: WorkItem) {
        taskDao.saveTask(WorkItemEntity(workItem))
    }

    /**
     * Only START and FINISH have their own columns; any other work type writes nothing and is only
     * logged. The same split holds for the three save methods below.
     */
    override fun saveTaskPhotos(id: Int, workType: WorkType, photos: Map<Int, List<String>>) {
        when (workType) {
            WorkType.START -> taskDao.saveStartPhotos(id, photos)
            WorkType.FINISH -> taskDao.saveEndPhotos(id, photos)
            else -> Timber.d("saveTaskPhotos - no need action")
        }
    }

    override fun saveTaskNeedSend(id: Int, workType: WorkType, needSend: Boolean) {
        when (workType) {
            WorkType.START -> taskDao.saveStartNeedSend(id, needSend)
            WorkType.FINISH -> taskDao.saveEndNeedSend(id, needSend)
            else -> Timber.d("saveTaskNeedSend - no need action")
        }
    }

    override fun saveTaskSended(id: Int, workType: WorkType, sended: Boolean) {
        when (workType) {
            WorkType.START -> taskDao.saveStartSended(id, sended)
            WorkType.FINISH -> taskDao.saveEndSended(id, sended)
            else -> Timber.d("saveTaskSended - no need action")
        }
    }

    override fun saveTaskLocation(id: Int, workType: WorkType, location: Location) {
        when (workType) {
            WorkType.START -> taskDao.saveStartLocation(id, location.latitude, location.longitude)
            WorkType.FINISH -> taskDao.saveEndLocation(id, location.latitude, location.longitude)
            else -> Timber.d("saveTaskLocation - no need action")
        }
    }

    /**
     * False when the task is missing or the work type is neither START nor FINISH.
     */
    override fun checkTaskNeedSend(id: Int, workType: WorkType): Boolean {
        val task = taskDao.getTask(id)
        return when (workType) {
            WorkType.START -> task?.task?.startNeedSend ?: false
            WorkType.FINISH -> task?.task?.endNeedSend ?: false
            else -> false
        }
    }

    /**
     * Null stays null, and a list with no selected, non-deleted region becomes empty rather than
     * null.
     */
    private fun filterSelectedRegions(cityGroups: List<WorkRegion>?) : List<WorkRegion>? {
        return cityGroups?.filter { it.selected && !it.deleted }
    }

    /**
     * Only SQLiteException is caught; returning null lets callers fall back to a default UserData.
     */
    private fun safeGetUser(): UserData? {
        return try {
            profileDao.getUser()?.toUserData()
        } catch (e: SQLiteException) {
            Timber.e(e, "ProfileDao disk I/O error")
            null
        }
    }

    /**
     * Catches SQLiteException and logs it, so callers cannot tell a failed save from a successful
     * one.
     */
    private fun safeSaveUser(userEntity: UserEntity) {
        try {
            profileDao.saveUser(userEntity)
        } catch (e: SQLiteException) {
            Timber.e(e, "ProfileDao saveUser disk I/O error")
        }
    }

    companion object {
        /**
         * Room id under which every support chat message is saved.
         */
        private const val SUPPORT_ROOM_ID = "support_room"
    }
}
