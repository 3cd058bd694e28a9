/*
 * Puts one storage facade in front of two backends, a database interactor and a preferences
 * interactor, both received through the constructor. Nearly every method forwards its arguments
 * unchanged to one of them and returns its result. A few methods combine both: savePhone and
 * saveUser write to both stores, and getPhone reads the database user record. logout and
 * logoutWithoutFilters run a database-side reset and then the shared clearStoragePreferences
 * sequence. updateConfiguration spreads one RemoteConfiguration into many separate preference
 * values, fills in defaults for missing optional sections, and must compare the installation id
 * before it overwrites it.
 */
package com.seldevex.dap.mobile.storage.domain

import android.location.Location
import com.seldevex.dap.mobile.core.domain.entity.enums.ExecutorStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.UserStatus
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.chat.ChatMessageData
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.filter.AvailableTasksFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.domain.entity.models.push.UserPushData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PerformerRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserActivationData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.storage.IStorageDatabaseInteractor
import com.seldevex.dap.mobile.storage.IStorageManagerInteractor
import com.seldevex.dap.mobile.storage.IStoragePreferencesInteractor
import com.seldevex.dap.mobile.storage.data.database.entity.chat.ChatMessageWithFiles
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalCategoriesState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalDirectorCodeState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserDataState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalWorkRegionState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhoneEmpty
import java.net.MalformedURLException
import java.time.ZonedDateTime

/**
 * Holds no state beyond the two interactor references, so every read returns what the backends
 * hold at that moment. It implements both interfaces it wraps, so it can replace either backend at
 * a call site. IStorageManagerInteractor adds the combined operations such as logout and
 * updateConfiguration.
 */
class StorageManager(
    private val storageDatabaseInteractor: IStorageDatabaseInteractor,
    private val storagePreferencesInteractor: IStoragePreferencesInteractor
) : IStorageDatabaseInteractor, IStoragePreferencesInteractor, IStorageManagerInteractor {

    /**
     * Suggest history takes Address, while putAddress below takes HistoryAddressData. Each list is
     * written and read through its own pair of methods.
     */
    override fun putHistorySuggestAddress(data: Address) {
        return storagePreferencesInteractor.putHistorySuggestAddress(data)
    }

    override fun getAllHistorySuggestAddress(): List<Address> {
        return storagePreferencesInteractor.getAllHistorySuggestAddress()
    }

    override fun putAddress(data: HistoryAddressData) {
        return storagePreferencesInteractor.putAddress(data)
    }

    override fun getAllAddresses(): List<HistoryAddressData> {
        return storagePreferencesInteractor.getAllAddresses()
    }

    /**
     * clearStoragePreferences does not call this method. The logout reset calls
     * clearSelectedAddressStorage instead, so this clear runs only when a caller invokes it
     * directly.
     */
    override fun clearAddressStorage() {
        storagePreferencesInteractor.clearAddressStorage()
    }

    /**
     * getCurrentWorkId returns a plain Int, so the preferences side decides what value stands for
     * no stored work.
     */
    override fun saveCurrentWorkId(id: Int) {
        storagePreferencesInteractor.saveCurrentWorkId(id)
    }

    override fun saveCurrentWorkUserHideBanner(show: Boolean) {
        storagePreferencesInteractor.saveCurrentWorkUserHideBanner(show)
    }

    override fun savePassportUserHideBanner(show: Boolean) {
        storagePreferencesInteractor.savePassportUserHideBanner(show)
    }

    override fun savePayInfoUserHideBanner(show: Boolean) {
        storagePreferencesInteractor.savePayInfoUserHideBanner(show)
    }

    override fun getCurrentWorkId(): Int {
        return storagePreferencesInteractor.getCurrentWorkId()
    }

    override fun isUserHideWorkBanner(): Boolean {
        return storagePreferencesInteractor.isUserHideWorkBanner()
    }

    override fun isUserHidePassportBanner(): Boolean {
        return storagePreferencesInteractor.isUserHidePassportBanner()
    }

    override fun isUserHidePayInfoBanner(): Boolean {
        return storagePreferencesInteractor.isUserHidePayInfoBanner()
    }

    /**
     * clearStoragePreferences also calls this, so banner flags are reset on both logout paths as
     * well as here.
     */
    override fun clearBannerStorage() {
        storagePreferencesInteractor.clearBannerStorage()
    }

    /**
     * Accepts null, but getSupportInfo always returns a non-null UserInfoChatDetails. After a null
     * is saved here, the getter still hands back an object built by the preferences side.
     */
    override fun saveSupportInfo(userInfo: UserInfoChatDetails?) {
        storagePreferencesInteractor.saveSupportInfo(userInfo)
    }

    override fun getSupportInfo(): UserInfoChatDetails {
        return storagePreferencesInteractor.getSupportInfo()
    }

    /**
     * Same nullable-in, non-null-out pairing as the support info above, here with
     * RoomUserInfoChatDetails.
     */
    override fun saveRoomInfo(userInfo: RoomUserInfoChatDetails?) {
        storagePreferencesInteractor.saveRoomInfo(userInfo)
    }

    override fun getRoomInfo(): RoomUserInfoChatDetails {
        return storagePreferencesInteractor.getRoomInfo()
    }

    override fun saveRoomName(roomName: String) {
        storagePreferencesInteractor.saveRoomName(roomName)
    }

    /**
     * May return null even though saveRoomName never accepts one, so callers must handle a missing
     * room name.
     */
    override fun getRoomName(): String? {
        return storagePreferencesInteractor.getRoomName()
    }

    /**
     * Covers chat preferences only. Messages from saveSupportChatMessage and saveShiftChatMessage
     * go to the database interactor and are cleared through clearChatMessages.
     */
    override fun clearChatStorage() {
        storagePreferencesInteractor.clearChatStorage()
    }

    /**
     * Takes no argument, so the preferences side chooses the recorded moment, not the caller.
     */
    override fun putConfirmLastTime() {
        storagePreferencesInteractor.putConfirmLastTime()
    }

    override fun putConfirmPeriod(value: Int) {
        storagePreferencesInteractor.putConfirmPeriod(value)
    }

    override fun getNeedShowConfirmDialog(): Boolean {
        return storagePreferencesInteractor.getNeedShowConfirmDialog()
    }

    /**
     * Also the first step of clearStoragePreferences, so it runs on every logout.
     */
    override fun clearClientSettingStorage() {
        storagePreferencesInteractor.clearClientSettingStorage()
    }

    /**
     * Of the URL getters below, only getBaseUrl and getSdrUrl return nullable strings. Only those
     * two need a null check at call sites.
     */
    override fun saveUrls(environment: EnvironmentItem) {
        storagePreferencesInteractor.saveUrls(environment)
    }

    override fun getUrl(url: String): String {
        return storagePreferencesInteractor.getUrl(url)
    }

    override fun getBaseUrl(): String? {
        return storagePreferencesInteractor.getBaseUrl()
    }

    override fun getOffertaUrl(): String {
        return storagePreferencesInteractor.getOffertaUrl()
    }

    override fun getAgreementUrl(): String {
        return storagePreferencesInteractor.getAgreementUrl()
    }

    override fun getNdaUrl(): String {
        return storagePreferencesInteractor.getNdaUrl()
    }

    /**
     * The annotation declares the checked exception for Java callers. This body does no URL
     * handling of its own; whatever the preferences side throws passes straight through.
     */
    @Throws(MalformedURLException::class)
    override fun getSdrUrl(): String? {
        return storagePreferencesInteractor.getSdrUrl()
    }

    /**
     * Accepts a nullable url and still returns a non-null String. The preferences side decides the
     * result for null input.
     */
    override fun getImageUrl(url: String?): String {
        return storagePreferencesInteractor.getImageUrl(url)
    }

    override fun getEnvironmentUrl(): String {
        return storagePreferencesInteractor.getEnvironmentUrl()
    }

    /**
     * Not part of the logout reset, so environment URLs stay in place across logout unless this is
     * called directly.
     */
    override fun clearEnvironmentStorage() {
        storagePreferencesInteractor.clearEnvironmentStorage()
    }

    override fun getSelectSaveEmployment(): Boolean {
        return storagePreferencesInteractor.getSelectSaveEmployment()
    }

    /**
     * Takes no value, so the preferences side decides the state it records.
     * clearSelfEmploymentStorage, which logout also runs, is the shown way to reset it.
     */
    override fun saveSelectSelfEmployment() {
        storagePreferencesInteractor.saveSelectSelfEmployment()
    }

    override fun getNeedCheckSelfEmploymentAndPartnership(): Boolean {
        return storagePreferencesInteractor.getNeedCheckSelfEmploymentAndPartnership()
    }

    override fun saveNeedCheckSelfEmploymentAndPartnership(needCheck: Boolean) {
        storagePreferencesInteractor.saveNeedCheckSelfEmploymentAndPartnership(needCheck)
    }

    override fun clearSelfEmploymentStorage() {
        storagePreferencesInteractor.clearSelfEmploymentStorage()
    }

    /**
     * Also called from clearStoragePreferences, under the existing registration-reset comment, so
     * registration progress is dropped on logout.
     */
    override fun clearRegistrationStorage() {
        storagePreferencesInteractor.clearRegistrationStorage()
    }

    override fun getNeedShowCategoryHelpDialog(): Boolean {
        return storagePreferencesInteractor.getNeedShowCategoryHelpDialog()
    }

    override fun putNeedShowCategoryHelpDialog(value: Boolean) {
        storagePreferencesInteractor.putNeedShowCategoryHelpDialog(value)
    }

    /**
     * Writes the number to preferences first, then into the database user record. getPhone reads
     * only the database copy, so the second write is what makes the number visible to getPhone.
     */
    override fun savePhone(phone: String) {
        storagePreferencesInteractor.savePhone(phone)
        storageDatabaseInteractor.saveUserPhone(phone)
    }

    /**
     * Ignores the preferences copy that savePhone wrote and uses the phone field of the database
     * user record. Example: a stored phone of "123" yields LocalPhone("123"); an empty or
     * whitespace-only value such as "  " fails the isBlank check and yields LocalPhoneEmpty.
     */
    override fun getPhone(): GetLocalPhoneState {
        // Inside with, this is the phone string. with is inline, so both return statements return
        // from getPhone itself, not from the block.
        with(storageDatabaseInteractor.getUserData().phone) {
            if (!isBlank()) {
                return LocalPhone(this)
            }
            return LocalPhoneEmpty
        }
    }

    override fun saveDirectorCode(code: String) {
        storagePreferencesInteractor.saveDirectorCode(code)
    }

    /**
     * Returns a state object rather than a raw string. Absence is expressed by which
     * GetLocalDirectorCodeState the preferences side picks; the same holds for the categories,
     * registration data and work region getters below.
     */
    override fun getDirectorCode(): GetLocalDirectorCodeState {
        return storagePreferencesInteractor.getDirectorCode()
    }

    override fun saveCategories(categories: List<CategoryWithStatusItem>) {
        storagePreferencesInteractor.saveCategories(categories)
    }

    override fun getCategories(): GetLocalCategoriesState {
        return storagePreferencesInteractor.getCategories()
    }

    override fun saveUserRegistrationData(data: UserRegistrationData) {
        storagePreferencesInteractor.saveUserRegistrationData(data)
    }

    override fun getUserRegistrationData(): GetLocalUserDataState {
        return storagePreferencesInteractor.getUserRegistrationData()
    }

    override fun saveWorkRegion(region: WorkRegion) {
        storagePreferencesInteractor.saveWorkRegion(region)
    }

    override fun getWorkRegion(): GetLocalWorkRegionState {
        return storagePreferencesInteractor.getWorkRegion()
    }

    /**
     * Stores the user in the database, then copies its phone into the preferences widget phone.
     * saveUserPhone and savePhone do not call saveWidgetPhone, so outside this method and the
     * direct saveWidgetPhone, the widget phone is not refreshed.
     */
    override fun saveUser(userData: UserData) {
        storageDatabaseInteractor.saveUser(userData)
        storagePreferencesInteractor.saveWidgetPhone(userData.phone)
    }

    override fun saveUserStatus(status: UserStatus) {
        storageDatabaseInteractor.saveUserStatus(status)
    }

    override fun saveUserExecutorStatus(status: ExecutorStatus) {
        storageDatabaseInteractor.saveUserExecutorStatus(status)
    }

    override fun saveUserPhone(phone: String) {
        storageDatabaseInteractor.saveUserPhone(phone)
    }

    override fun saveUserRole(role: UserRole) {
        storageDatabaseInteractor.saveUserRole(role)
    }

    override fun saveRegUser(user: UserActivationData) {
        storageDatabaseInteractor.saveRegUser(user)
    }

    override fun savePerformer(performer: PerformerRegistrationData) {
        storageDatabaseInteractor.savePerformer(performer)
    }

    /**
     * The push token lives in the database. clearPushData on logout is a separate preferences
     * call, and clearPushToken is the database-side clear.
     */
    override fun savePushToken(token: String) {
        storageDatabaseInteractor.savePushToken(token)
    }

    /**
     * Task and project filters are stored in the database. logout and logoutWithoutFilters differ
     * only in which database reset they call, so filter handling on logout is decided there.
     */
    override fun saveAvailableTasksFilter(filterData: AvailableTasksFilterData) {
        storageDatabaseInteractor.saveAvailableTasksFilter(filterData)
    }

    override fun saveSupportChatMessage(message: ChatMessageData) {
        storageDatabaseInteractor.saveSupportChatMessage(message)
    }

    /**
     * Requires a room id when saving. getShiftChatMessages accepts a nullable one and returns
     * ChatMessageWithFiles from the storage layer, not the ChatMessageData that was saved.
     */
    override fun saveShiftChatMessage(
        message: ChatMessageData,
        roomId: String
    ) {
        storageDatabaseInteractor.saveShiftChatMessage(message, roomId)
    }

    override fun saveProjectsFilter(filterData: ProjectsFilterData) {
        storageDatabaseInteractor.saveProjectsFilter(filterData)
    }

    override fun saveGalvenorId(id: String) {
        storageDatabaseInteractor.saveGalvenorId(id)
    }

    override fun clearPushToken() {
        storageDatabaseInteractor.clearPushToken()
    }

    override fun clearAvailableTasksFilter() {
        storageDatabaseInteractor.clearAvailableTasksFilter()
    }

    override fun clearChatMessages() {
        storageDatabaseInteractor.clearChatMessages()
    }

    /**
     * Returns a non-null UserData; getPhone depends on this when it reads the phone field without
     * a null check.
     */
    override fun getUserData(): UserData {
        return storageDatabaseInteractor.getUserData()
    }

    override fun getUserName(): String {
        return storageDatabaseInteractor.getUserName()
    }

    override fun getPerformer(): PerformerRegistrationData {
        return storageDatabaseInteractor.getPerformer()
    }

    override fun getToken(): String {
        return storageDatabaseInteractor.getToken()
    }

    override fun getPushToken(): String {
        return storageDatabaseInteractor.getPushToken()
    }

    override fun getAvailableTasksFilter(): AvailableTasksFilterData {
        return storageDatabaseInteractor.getAvailableTasksFilter()
    }

    /**
     * roomId is nullable here; the database interactor decides which messages a null id selects.
     */
    override fun getShiftChatMessages(roomId: String?): List<ChatMessageWithFiles> {
        return storageDatabaseInteractor.getShiftChatMessages(roomId)
    }

    override fun getProjectsFilter(): ProjectsFilterData {
        return storageDatabaseInteractor.getProjectsFilter()
    }

    /**
     * The database reset runs before the preferences reset. If the database call throws,
     * clearStoragePreferences is skipped and preferences keep their values.
     */
    override fun logout() {
        storageDatabaseInteractor.logout()
        clearStoragePreferences()
    }

    /**
     * Runs the same clearStoragePreferences sequence as logout. The only difference in this class
     * is the database method called first.
     */
    override fun logoutWithoutFilters() {
        storageDatabaseInteractor.logoutWithoutFilters()
        clearStoragePreferences()
    }

    /**
     * Shared by both logout paths. It does not call clearAddressStorage, clearEnvironmentStorage,
     * clearPassportStorage, clearConfiguration, clearDeeplink or clearActivitiesSupportMessages.
     * Values behind those methods are left to the preferences side's own clears.
     */
    private fun clearStoragePreferences() {
        storagePreferencesInteractor.clearClientSettingStorage()
        storagePreferencesInteractor.clearSelfEmploymentStorage()
        // Only the selected address is cleared here; address history has its own
        // clearAddressStorage.
        storagePreferencesInteractor.clearSelectedAddressStorage()
        storagePreferencesInteractor.clearChatStorage()
        storagePreferencesInteractor.clearBannerStorage()
        storagePreferencesInteractor.clearBlockedStorage()
        // Сброс данных из регистрации
        storagePreferencesInteractor.clearRegistrationStorage()
        storagePreferencesInteractor.clearTasksStorage()
        storagePreferencesInteractor.clearWidgets()
        // There is no clear method for this counter. Writing 0 puts it back at its start, so
        // getTaskFinishCount reads 0 after logout.
        storagePreferencesInteractor.saveTaskFinishCount(0)
        // Resets the stored push data used by checkPushData. The push permission flags and the
        // database push token are not reset in this sequence.
        storagePreferencesInteractor.clearPushData()
        // Сброс статусов трансферов
        storagePreferencesInteractor.clearTransferState()
        // Сброс кеша оффлайн режима
        storagePreferencesInteractor.clearOfflineCache()
        // Сброс имени отвечающего
        storagePreferencesInteractor.clearResponderName()
    }

    override fun getNeedShowOnboardingDialog(): Boolean {
        return storagePreferencesInteractor.getNeedShowOnboardingDialog()
    }

    override fun putNeedShowOnboardingDialog(value: Boolean) {
        storagePreferencesInteractor.putNeedShowOnboardingDialog(value)
    }

    override fun savePassportData(data: PassportData) {
        storagePreferencesInteractor.savePassportData(data)
    }

    /**
     * Nullable, so callers must handle a missing passport record. The logout reset does not call
     * clearPassportStorage.
     */
    override fun getPassportData(): PassportData? {
        return storagePreferencesInteractor.getPassportData()
    }

    override fun clearPassportStorage() {
        storagePreferencesInteractor.clearPassportStorage()
    }

    /**
     * Offer filters are keyed two ways, by FiltersType and by FiltersViewType. Values written
     * under one key are read back through the getter for that same key type.
     */
    override fun saveOfferFilters(data: OffersFilterData, type: FiltersType) {
        storageDatabaseInteractor.saveOfferFilters(data, type)
    }

    override fun saveOfferFiltersByViewType(data: OffersFilterData, type: FiltersViewType) {
        storageDatabaseInteractor.saveOfferFiltersByViewType(data, type)
    }

    override fun saveDefaultOfferFilters(type: FiltersViewType) {
        storageDatabaseInteractor.saveDefaultOfferFilters(type)
    }

    override fun getOfferFilters(type: FiltersType): OffersFilterData {
        return storageDatabaseInteractor.getOfferFilters(type)
    }

    override fun getOfferFiltersByViewType(type: FiltersViewType): OffersFilterData {
        return storageDatabaseInteractor.getOfferFiltersByViewType(type)
    }

    /**
     * Reads the defaults written by saveDefaultOfferFilters for the same view type. Resolution for
     * a type never saved is left to the database interactor.
     */
    override fun getDefaultOfferFilters(type: FiltersViewType): OffersFilterData {
        return storageDatabaseInteractor.getDefaultOfferFilters(type)
    }

    /**
     * A null type is passed through unchanged. What it selects is decided by the database
     * interactor; the same applies to clearOfferQuickFilters.
     */
    override fun clearOfferFilters(type: FiltersViewType?) {
        storageDatabaseInteractor.clearOfferFilters(type)
    }

    override fun clearOfferQuickFilters(type: FiltersViewType?) {
        storageDatabaseInteractor.clearOfferQuickFilters(type)
    }

    override fun saveSelectedAddress(address: AddressData) {
        storagePreferencesInteractor.saveSelectedAddress(address)
    }

    /**
     * Nullable. The logout reset calls clearSelectedAddressStorage, so this reads whatever the
     * preferences side returns after a clear.
     */
    override fun getSelectedAddress(): AddressData? {
        return storagePreferencesInteractor.getSelectedAddress()
    }

    /**
     * isFirstLaunch and checkAppRunFirstTime are separate flag pairs with their own save methods.
     * The logout reset clears neither.
     */
    override fun isFirstLaunch(): Boolean {
        return storagePreferencesInteractor.isFirstLaunch()
    }

    override fun saveFirstLaunch() {
        storagePreferencesInteractor.saveFirstLaunch()
    }

    /**
     * updateConfiguration also calls this, after checkInstallationId has compared the old value
     * with the new one.
     */
    override fun saveInstallationId(id: String) {
        storagePreferencesInteractor.saveInstallationId(id)
    }

    override fun getInstallationId(): String {
        return storagePreferencesInteractor.getInstallationId()
    }

    override fun savePermanentVacanciesLink(link: String) {
        storagePreferencesInteractor.savePermanentVacanciesLink(link)
    }

    override fun getPermanentVacanciesLink(): String {
        return storagePreferencesInteractor.getPermanentVacanciesLink()
    }

    override fun clearSelectedAddressStorage() {
        storagePreferencesInteractor.clearSelectedAddressStorage()
    }

    override fun isShowTasksFirstTime(): Boolean {
        return storagePreferencesInteractor.isShowTasksFirstTime()
    }

    override fun saveShowTasksFirstTime() {
        storagePreferencesInteractor.saveShowTasksFirstTime()
    }

    /**
     * checkInstallationId calls this whenever the configuration brings an installation id that
     * differs from the stored one.
     */
    override fun clearUnregisterStorage() {
        storagePreferencesInteractor.clearUnregisterStorage()
    }

    override fun isShowActivationTime(): Boolean {
        return storagePreferencesInteractor.isShowActivationTime()
    }

    override fun saveActivationTime(time: ZonedDateTime?) {
        storagePreferencesInteractor.saveActivationTime(time)
    }

    /**
     * updateConfiguration fills this from activationShowBannerHours.
     */
    override fun saveActivationHours(hours: Int) {
        storagePreferencesInteractor.saveActivationHours(hours)
    }

    override fun savePassportActivation(isActivation: Boolean) {
        storagePreferencesInteractor.savePassportActivation(isActivation)
    }

    override fun isPassportActivation(): Boolean {
        return storagePreferencesInteractor.isPassportActivation()
    }

    override fun saveShowPassportActivation(show: Boolean) {
        storagePreferencesInteractor.saveShowPassportActivation(show)
    }

    override fun isShowPassportActivation(): Boolean {
        return storagePreferencesInteractor.isShowPassportActivation()
    }

    /**
     * The blocked time saved by saveBlockedTime is reset by clearBlockedStorage, which is part of
     * the logout reset.
     */
    override fun isTemporaryBlocked(): Boolean {
        return storagePreferencesInteractor.isTemporaryBlocked()
    }

    override fun saveBlockedTime(time: ZonedDateTime?) {
        storagePreferencesInteractor.saveBlockedTime(time)
    }

    override fun clearBlockedStorage() {
        storagePreferencesInteractor.clearBlockedStorage()
    }

    /**
     * Unlike its preference-backed neighbours, this reads from the database interactor.
     */
    override fun isNewUser(): Boolean {
        return storageDatabaseInteractor.isNewUser()
    }

    /**
     * Separate from startWidgetNewSession, which starts a widget session only; calling one does
     * not call the other here.
     */
    override fun startNewSession() {
        storagePreferencesInteractor.startNewSession()
    }

    /**
     * updateConfiguration fills this from contactPhoneHours, passed without a default.
     */
    override fun getContactPhoneHours(): Int {
        return storagePreferencesInteractor.getContactPhoneHours()
    }

    override fun saveContactPhoneHours(hours: Int) {
        storagePreferencesInteractor.saveContactPhoneHours(hours)
    }

    override fun clearSettingStorage() {
        storagePreferencesInteractor.clearSettingStorage()
    }

    /**
     * One shop value per phone key; saving again for the same phone is handed to the preferences
     * side with the same key.
     */
    override fun getShopNumber(phone: String): String {
        return storagePreferencesInteractor.getShopNumber(phone)
    }

    override fun saveShopNumber(phone: String, shop: String) {
        storagePreferencesInteractor.saveShopNumber(phone, shop)
    }

    /**
     * updateConfiguration stores GeocodingType.Default when the configuration has no geocoding
     * section or its system value is null.
     */
    override fun getGeocodingType(): GeocodingType {
        return storagePreferencesInteractor.getGeocodingType()
    }

    override fun saveGeocodingType(type: GeocodingType) {
        storagePreferencesInteractor.saveGeocodingType(type)
    }

    /**
     * updateConfiguration fills all four icon URLs from configuration.documentUpload, which is
     * read without null checks.
     */
    override fun savePassportIconUrl(url: String) {
        storagePreferencesInteractor.savePassportIconUrl(url)
    }

    override fun saveMedIconUrl(url: String) {
        storagePreferencesInteractor.saveMedIconUrl(url)
    }

    override fun saveDriverIconUrl(url: String) {
        storagePreferencesInteractor.saveDriverIconUrl(url)
    }

    override fun getPassportIconUrl(): String {
        return storagePreferencesInteractor.getPassportIconUrl()
    }

    override fun getMedIconUrl(): String {
        return storagePreferencesInteractor.getMedIconUrl()
    }

    override fun getDriverIconUrl(): String {
        return storagePreferencesInteractor.getDriverIconUrl()
    }

    override fun savePassPhotoIconUrl(url: String) {
        storagePreferencesInteractor.savePassPhotoIconUrl(url)
    }

    override fun getPassPhotoIconUrl(): String {
        return storagePreferencesInteractor.getPassPhotoIconUrl()
    }

    /**
     * The order matters in two places. First, the whole configuration object is stored. Second,
     * checkInstallationId must run before saveInstallationId; reversed, the stored id would
     * already equal the new one and clearUnregisterStorage would never run. Missing optional
     * sections become defaults: enum types fall back to Default, and most numbers fall back to 0.
     * Example: with overbooking == null, both saveTimeBefore and saveTimeAfter receive 0.
     */
    override suspend fun updateConfiguration(configuration: RemoteConfiguration) {
        // Stores the full object for getConfiguration. The calls below also copy individual fields
        // into their own keys, so both copies exist side by side.
        saveConfiguration(configuration)
        // Reads the previous id before the next line overwrites it.
        checkInstallationId(configuration.installationId)
        saveInstallationId(configuration.installationId)
        savePermanentVacanciesLink(configuration.permanentVacancies.link)
        saveActivationHours(configuration.activationShowBannerHours)
        saveContactPhoneHours(configuration.contactPhoneHours)
        saveGeocodingType(configuration.geocoding?.system ?: GeocodingType.Default)
        savePassportIconUrl(configuration.documentUpload.passportIcon)
        saveMedIconUrl(configuration.documentUpload.medIcon)
        saveDriverIconUrl(configuration.documentUpload.driverIcon)
        savePassPhotoIconUrl(configuration.documentUpload.passIcon)
        // Offline distance, call attempts and the snackbar duration are passed through as
        // nullable. Unlike the Int values below, they get no 0 default here.
        saveOfflineDistance(configuration.offlineWorkFlow?.distance)
        saveCallAttempts(configuration.callAttempts)
        saveUserFlowZoneType(configuration.userFlow?.calendarDialog ?: UserFlowZoneType.Default)
        saveMlErrorSnackbarDuration(configuration.mlRecognition?.errorSnackbarDuration)
        // The ?: 0 fallback also applies when the section exists but the field is null. Example:
        // overbooking present with timeBeforeStart == null still stores 0.
        saveTimeBefore(configuration.overbooking?.timeBeforeStart ?: 0)
        saveTimeAfter(configuration.overbooking?.timeAfterStart ?: 0)
        saveSuggestTimeout(configuration.suggestTimeout ?: 0)
        saveSuggestLimit(configuration.suggestLimit ?: 0)
        saveSuggestAccuracy(configuration.suggestAccuracy ?: 0)
        saveOutletLimit(configuration.outletLimit ?: 0)
        saveOutletAccuracy(configuration.outletAccuracy ?: 0)
        // infoMessages itself is read without a safe call, so only the two fields inside it can be
        // null and fall back to 0.
        saveInfoMessagesCount(configuration.infoMessages.maxShows ?: 0)
        saveInfoMessagesTime(configuration.infoMessages.hoursBetweenShows ?: 0)
        // The arbitration time goes to the same store read by getTimeStart; it is 0 when
        // arbitrationSettings or its time is missing.
        saveTimeStart(configuration.arbitrationSettings?.time ?: 0)
        // Both Eltebex URLs become empty strings when eltebexParams or either field is missing.
        // Earlier URLs are overwritten in that case.
        saveEltebexUrls(
            configuration.eltebexParams?.eltebexUrl.orEmpty(),
            configuration.eltebexParams?.eltebexUrlApi.orEmpty()
        )
    }

    /**
     * Only the stored configuration object is cleared. Values that updateConfiguration copied out
     * stay in preferences, such as the installation id, icon URLs, suggest limits and Eltebex
     * URLs.
     */
    override suspend fun removeConfiguration() {
        clearConfiguration()
    }

    /**
     * Accepts null, but getDeeplink returns a non-null String. The preferences side decides what a
     * null save reads back as.
     */
    override fun saveDeeplink(deeplink: String?) {
        storagePreferencesInteractor.saveDeeplink(deeplink)
    }

    override fun getDeeplink(): String {
        return storagePreferencesInteractor.getDeeplink()
    }

    /**
     * Clears both the ordinary and the Adjust deeplink. clearAdjustDeeplink below clears only the
     * latter and leaves the ordinary deeplink in place.
     */
    override fun clearDeeplink() {
        storagePreferencesInteractor.clearDeeplink()
        storagePreferencesInteractor.clearAdjustDeeplink()
    }

    override fun checkAppRunFirstTime(): Boolean {
        return storagePreferencesInteractor.checkAppRunFirstTime()
    }

    override fun saveAppRunFirstTime() {
        storagePreferencesInteractor.saveAppRunFirstTime()
    }

    override fun saveAdjustDeeplink(deeplink: String?) {
        storagePreferencesInteractor.saveAdjustDeeplink(deeplink)
    }

    override fun getAdjustDeeplink(): String {
        return storagePreferencesInteractor.getAdjustDeeplink()
    }

    override fun clearAdjustDeeplink() {
        storagePreferencesInteractor.clearAdjustDeeplink()
    }

    // Способ сохранения задач на телефоне для отправки.

    override fun getTask(id: Int): WorkItem? {
        // Nullable for an unknown id. This lookup takes only the id, while the photo, location,
        // date and send-flag methods below key by id plus WorkType.
        return storageDatabaseInteractor.getTask(id)
    }

    override fun getTasks(): List<WorkItem> {
        return storageDatabaseInteractor.getTasks()
    }

    /**
     * Clears only tasks in the sent state; the database interactor decides which tasks count as
     * sent.
     */
    override fun clearSendedTasks() {
        storageDatabaseInteractor.clearSendedTasks()
    }

    /**
     * Photos are stored per (id, workType) as a map from Int to a list of strings. saveTaskPhotos
     * passes the whole map through in one call.
     */
    override fun getTaskPhotos(id: Int, workType: WorkType): Map<Int, List<String>> {
        return storageDatabaseInteractor.getTaskPhotos(id, workType)
    }

    override fun saveTask(workItem: WorkItem) {
        storageDatabaseInteractor.saveTask(workItem)
    }

    override fun saveTaskPhotos(
        id: Int,
        workType: WorkType,
        photos: Map<Int, List<String>>
    ) {
        storageDatabaseInteractor.saveTaskPhotos(id, workType, photos)
    }

    /**
     * Stores an android.location.Location for the task. getTaskLocation returns null when none is
     * available.
     */
    override fun saveTaskLocation(id: Int, workType: WorkType, location: Location) {
        storageDatabaseInteractor.saveTaskLocation(id, workType, location)
    }

    /**
     * Need-send and sent are two separate flags per (id, workType), each with its own save call.
     * checkTaskNeedSend reads only the first.
     */
    override fun saveTaskNeedSend(id: Int, workType: WorkType, needSend: Boolean) {
        storageDatabaseInteractor.saveTaskNeedSend(id, workType, needSend)
    }

    override fun saveTaskSended(id: Int, workType: WorkType, sended: Boolean) {
        storageDatabaseInteractor.saveTaskSended(id, workType, sended)
    }

    override fun checkTaskNeedSend(id: Int, workType: WorkType): Boolean {
        return storageDatabaseInteractor.checkTaskNeedSend(id, workType)
    }

    override fun getTaskLocation(id: Int, workType: WorkType): Location? {
        return storageDatabaseInteractor.getTaskLocation(id, workType)
    }

    /**
     * Returns a non-null ZonedDateTime for any (id, workType); the database interactor decides the
     * value for a task it does not hold.
     */
    override fun getTaskDate(id: Int, workType: WorkType): ZonedDateTime {
        return storageDatabaseInteractor.getTaskDate(id, workType)
    }

    /**
     * Accepts null from the configuration, but getOfflineDistance returns a plain Int. The
     * preferences side supplies the value used after a null save.
     */
    override fun saveOfflineDistance(distance: Int?) {
        storagePreferencesInteractor.saveOfflineDistance(distance)
    }

    override fun getOfflineDistance(): Int {
        return storagePreferencesInteractor.getOfflineDistance()
    }

    /**
     * Same nullable-in, Int-out pairing as the offline distance, filled from callAttempts in
     * updateConfiguration.
     */
    override fun saveCallAttempts(attempts: Int?) {
        storagePreferencesInteractor.saveCallAttempts(attempts)
    }

    override fun getCallAttempts(): Int {
        return storagePreferencesInteractor.getCallAttempts()
    }

    /**
     * Returns a Set, so an id appears at most once in the result even if saveStories is called
     * again with the same phone and storyId.
     */
    override fun getStories(phone: String): Set<Int> {
        return storagePreferencesInteractor.getStories(phone)
    }

    override fun saveStories(phone: String, storyId: Int) {
        storagePreferencesInteractor.saveStories(phone, storyId)
    }

    override fun putUnlimitedBalance(isUnlimited: Boolean) {
        storagePreferencesInteractor.putUnlimitedBalance(isUnlimited)
    }

    override fun isUnlimitedBalance(): Boolean {
        return storagePreferencesInteractor.isUnlimitedBalance()
    }

    override fun getRecommendedUpdateCount(): Int {
        return storagePreferencesInteractor.getRecommendedUpdateCount()
    }

    override fun saveRecommendedUpdateCount(count: Int) {
        storagePreferencesInteractor.saveRecommendedUpdateCount(count)
    }

    /**
     * Suspend, like getConfiguration and clearConfiguration, so it can be called only from a
     * coroutine, as updateConfiguration does.
     */
    override suspend fun saveConfiguration(config: RemoteConfiguration) {
        storagePreferencesInteractor.saveConfiguration(config)
    }

    override suspend fun getConfiguration(): RemoteConfiguration? {
        return storagePreferencesInteractor.getConfiguration()
    }

    /**
     * The only clear behind removeConfiguration. The individual values updateConfiguration copied
     * out stay in place.
     */
    override suspend fun clearConfiguration() {
        return storagePreferencesInteractor.clearConfiguration()
    }

    override fun getUserFlowZoneType(): UserFlowZoneType {
        return storagePreferencesInteractor.getUserFlowZoneType()
    }

    /**
     * updateConfiguration stores UserFlowZoneType.Default when userFlow or calendarDialog is
     * missing.
     */
    override fun saveUserFlowZoneType(type: UserFlowZoneType) {
        storagePreferencesInteractor.saveUserFlowZoneType(type)
    }

    /**
     * Keyed by task id and TaskTimeState together, so the same task can track each state
     * separately; saveShowTaskDialog writes the matching key.
     */
    override fun checkNeedShowTaskDialog(taskId: Int, taskState: TaskTimeState): Boolean {
        return storagePreferencesInteractor.checkNeedShowTaskDialog(taskId, taskState)
    }

    override fun saveShowTaskDialog(taskId: Int, taskState: TaskTimeState) {
        storagePreferencesInteractor.saveShowTaskDialog(taskId, taskState)
    }

    override fun saveFirstTaskFinished() {
        storagePreferencesInteractor.saveFirstTaskFinished()
    }

    override fun isTaskAlreadyFinished(): Boolean {
        return storagePreferencesInteractor.isTaskAlreadyFinished()
    }

    override fun clearTasksStorage() {
        storagePreferencesInteractor.clearTasksStorage()
    }

    /**
     * Tracked per phone number; the logout reset shown here calls no method that clears it.
     */
    override fun isDeletedAccount(phone: String): Boolean {
        return storagePreferencesInteractor.isDeletedAccount(phone)
    }

    override fun saveDeletedAccount(phone: String) {
        storagePreferencesInteractor.saveDeletedAccount(phone)
    }

    override fun clearUserSettingStorage() {
        storagePreferencesInteractor.clearUserSettingStorage()
    }

    override fun saveMlErrorSnackbarDuration(duration: Int?) {
        storagePreferencesInteractor.saveMlErrorSnackbarDuration(duration)
    }

    /**
     * Both setter and getter use Int?, so null can reach callers. Note the capitalisation
     * difference between saveMlErrorSnackbarDuration and getMLErrorSnackbarDuration when searching
     * for usages.
     */
    override fun getMLErrorSnackbarDuration(): Int? {
        return storagePreferencesInteractor.getMLErrorSnackbarDuration()
    }

    /**
     * Compares the stored installation id with the one from the configuration and clears the
     * unregister storage when they differ. Example: stored "a", new "b" leads to
     * clearUnregisterStorage, while "a" against "a" does nothing.
     */
    private fun checkInstallationId(newId: String) {
        with(getInstallationId()) {
            // String.equals is exact and case-sensitive, so "A" and "a" count as different ids and
            // trigger the clear.
            if (!this.equals(newId)) {
                clearUnregisterStorage()
            }
        }
    }

    /**
     * The push permission flags are not reset by clearStoragePreferences, unlike the push data
     * cleared through clearPushData.
     */
    override fun isPushPermissionSent(): Boolean {
        return storagePreferencesInteractor.isPushPermissionSent()
    }

    override fun isPushPermissionGranted(): Boolean {
        return storagePreferencesInteractor.isPushPermissionGranted()
    }

    override fun savePushPermissionSent(sent: Boolean) {
        storagePreferencesInteractor.savePushPermissionSent(sent)
    }

    override fun savePushPermissionGranted(granted: Boolean) {
        storagePreferencesInteractor.savePushPermissionGranted(granted)
    }

    override fun savePushData(item: UserPushData) {
        storagePreferencesInteractor.savePushData(item)
    }

    override fun checkPushData(item: UserPushData): Boolean {
        return storagePreferencesInteractor.checkPushData(item)
    }

    override fun clearPushData() {
        storagePreferencesInteractor.clearPushData()
    }

    /**
     * Each of the three push sheets has its own flag per uuid, set by the matching saveNeedShow
     * method below.
     */
    override fun checkNeedShowSupportPushSheet(uuid: String): Boolean {
        return storagePreferencesInteractor.checkNeedShowSupportPushSheet(uuid)
    }

    override fun checkNeedShowDocsSendPushSheet(uuid: String): Boolean {
        return storagePreferencesInteractor.checkNeedShowDocsSendPushSheet(uuid)
    }

    override fun checkNeedShowFirstTaskTakenPushSheet(uuid: String): Boolean {
        return storagePreferencesInteractor.checkNeedShowFirstTaskTakenPushSheet(uuid)
    }

    override fun saveNeedShowSupportPushSheet(uuid: String, needShow: Boolean) {
        storagePreferencesInteractor.saveNeedShowSupportPushSheet(uuid, needShow)
    }

    override fun saveNeedShowDocsSendPushSheet(uuid: String, needShow: Boolean) {
        storagePreferencesInteractor.saveNeedShowDocsSendPushSheet(uuid, needShow)
    }

    override fun saveNeedShowFirstTaskTakenPushSheet(uuid: String, needShow: Boolean) {
        storagePreferencesInteractor.saveNeedShowFirstTaskTakenPushSheet(uuid, needShow)
    }

    override fun saveTaskFinishCount(count: Int) {
        storagePreferencesInteractor.saveTaskFinishCount(count)
    }

    override fun getTaskFinishCount(): Int {
        return storagePreferencesInteractor.getTaskFinishCount()
    }

    /**
     * Far-from-outlet and no-geo markers are kept per uuid as activity id lists.
     * clearActivitiesSupportMessages clears them, and the logout reset does not call it.
     */
    override fun getActivitiesFarForOutletMessageSend(uuid: String): List<Int> {
        return storagePreferencesInteractor.getActivitiesFarForOutletMessageSend(uuid)
    }

    override fun saveActivityFarForOutletMessageSend(uuid: String, activityId: Int) {
        storagePreferencesInteractor.saveActivityFarForOutletMessageSend(uuid, activityId)
    }

    override fun getActivitiesNoGeoMessageSend(uuid: String): List<Int> {
        return storagePreferencesInteractor.getActivitiesNoGeoMessageSend(uuid)
    }

    override fun saveActivityNoGeoMessageSend(uuid: String, activityId: Int) {
        storagePreferencesInteractor.saveActivityNoGeoMessageSend(uuid, activityId)
    }

    override fun clearActivitiesSupportMessages() {
        storagePreferencesInteractor.clearActivitiesSupportMessages()
    }

    /**
     * updateConfiguration fills this value and saveTimeAfter from the overbooking section, and
     * saveTimeStart from arbitrationSettings, each falling back to 0.
     */
    override fun saveTimeBefore(time: Int) {
        storagePreferencesInteractor.saveTimeBefore(time)
    }

    override fun getTimeBefore(): Int {
        return storagePreferencesInteractor.getTimeBefore()
    }

    override fun saveTimeAfter(time: Int) {
        storagePreferencesInteractor.saveTimeAfter(time)
    }

    override fun getTimeAfter(): Int {
        return storagePreferencesInteractor.getTimeAfter()
    }

    override fun saveTimeStart(time: Int) {
        storagePreferencesInteractor.saveTimeStart(time)
    }

    override fun getTimeStart(): Int {
        return storagePreferencesInteractor.getTimeStart()
    }

    /**
     * The isAuto flag selects one of two separate slots for city and address. The same flag must
     * be passed to the matching getter and clear.
     */
    override fun saveUserRegCity(data: UserRegCityData, isAuto: Boolean) {
        storagePreferencesInteractor.saveUserRegCity(data, isAuto)
    }

    override fun saveUserRegAddress(data: Address, isAuto: Boolean) {
        storagePreferencesInteractor.saveUserRegAddress(data, isAuto)
    }

    override fun saveUserReqCityName(city: String) {
        storagePreferencesInteractor.saveUserReqCityName(city)
    }

    override fun getUserReqCityName(): String {
        return storagePreferencesInteractor.getUserReqCityName()
    }

    override fun getUserRegCity(isAuto: Boolean): GetLocalUserCityState {
        return storagePreferencesInteractor.getUserRegCity(isAuto)
    }

    override fun getUserRegAddress(isAuto: Boolean): GetLocalUserAddressState {
        return storagePreferencesInteractor.getUserRegAddress(isAuto)
    }

    override fun clearUserRegAddress(isAuto: Boolean) {
        storagePreferencesInteractor.clearUserRegAddress(isAuto)
    }

    /**
     * This overload takes no isAuto flag; which slots it clears is decided by the preferences
     * side.
     */
    override fun clearUserRegAddress() {
        storagePreferencesInteractor.clearUserRegAddress()
    }

    override fun clearUserRegCity(isAuto: Boolean) {
        storagePreferencesInteractor.clearUserRegCity(isAuto)
    }

    /**
     * Tracked per activity id; saveSendOverbookingMessage writes the key this reads.
     */
    override fun isOverbookingMessageAlreadySend(activityId: Int): Boolean {
        return storagePreferencesInteractor.isOverbookingMessageAlreadySend(activityId)
    }

    override fun saveSendOverbookingMessage(activityId: Int) {
        storagePreferencesInteractor.saveSendOverbookingMessage(activityId)
    }

    override fun saveUserBalance(balance: Float) {
        storagePreferencesInteractor.saveUserBalance(balance)
    }

    /**
     * Despite its name it returns a Boolean, computed by the preferences side from the balance
     * passed in and the value saved by saveUserBalance.
     */
    override fun getUserBalance(currentBalance: Float): Boolean {
        return storagePreferencesInteractor.getUserBalance(currentBalance)
    }

    /**
     * Three overloads pair up with closeWidget: by type alone, by type plus activity id, and by
     * type plus balance. Each check reads the state written by the close call with the same
     * argument shape.
     */
    override fun checkWidgetNeedShow(type: WidgetType): Boolean {
        return storagePreferencesInteractor.checkWidgetNeedShow(type)
    }

    override fun updateWidgetState(type: WidgetType) {
        storagePreferencesInteractor.updateWidgetState(type)
    }

    override fun checkWidgetNeedShow(type: WidgetType, activityId: Int): Boolean {
        return storagePreferencesInteractor.checkWidgetNeedShow(type, activityId)
    }

    override fun closeWidget(type: WidgetType, activityId: Int) {
        storagePreferencesInteractor.closeWidget(type, activityId)
    }

    override fun checkWidgetNeedShow(type: WidgetType, balance: Float): Boolean {
        return storagePreferencesInteractor.checkWidgetNeedShow(type, balance)
    }

    override fun closeWidget(type: WidgetType, balance: Float) {
        storagePreferencesInteractor.closeWidget(type, balance)
    }

    /**
     * Takes a WidgetClosedType rather than a WidgetType, so it clears by closing kind, not by
     * widget.
     */
    override fun clearDocumentsClosedWidget(closedType: WidgetClosedType) {
        storagePreferencesInteractor.clearDocumentsClosedWidget(closedType)
    }

    override fun clearClosedWidget(type: WidgetType) {
        storagePreferencesInteractor.clearClosedWidget(type)
    }

    override fun startWidgetNewSession() {
        storagePreferencesInteractor.startWidgetNewSession()
    }

    override fun closeWidget(type: WidgetType) {
        storagePreferencesInteractor.closeWidget(type)
    }

    override fun cancelWidget(type: WidgetType) {
        storagePreferencesInteractor.cancelWidget(type)
    }

    /**
     * Part of the logout reset, together with clearBannerStorage.
     */
    override fun clearWidgets() {
        storagePreferencesInteractor.clearWidgets()
    }

    override fun saveWidgetExist(exist: Boolean) {
        storagePreferencesInteractor.saveWidgetExist(exist)
    }

    override fun getWidgetExist(): Boolean {
        return storagePreferencesInteractor.getWidgetExist()
    }

    /**
     * saveUser also writes this value from UserData.phone, so saving a user overwrites any phone
     * set here.
     */
    override fun saveWidgetPhone(phone: String) {
        storagePreferencesInteractor.saveWidgetPhone(phone)
    }

    override fun isActivityTakeMessageSend(activityId: Int): Boolean {
        return storagePreferencesInteractor.isActivityTakeMessageSend(activityId)
    }

    override fun saveActivityTakeMessageSend(activityId: Int) {
        storagePreferencesInteractor.saveActivityTakeMessageSend(activityId)
    }

    /**
     * updateConfiguration fills all five suggest and outlet values, using 0 when a field is
     * missing.
     */
    override fun saveSuggestTimeout(timeout: Int) {
        storagePreferencesInteractor.saveSuggestTimeout(timeout)
    }

    override fun getSuggestTimeout(): Int {
        return storagePreferencesInteractor.getSuggestTimeout()
    }

    override fun saveSuggestLimit(limit: Int) {
        storagePreferencesInteractor.saveSuggestLimit(limit)
    }

    override fun getSuggestLimit(): Int {
        return storagePreferencesInteractor.getSuggestLimit()
    }

    override fun saveSuggestAccuracy(accuracy: Int) {
        storagePreferencesInteractor.saveSuggestAccuracy(accuracy)
    }

    override fun getSuggestAccuracy(): Int {
        return storagePreferencesInteractor.getSuggestAccuracy()
    }

    override fun saveOutletLimit(limit: Int) {
        storagePreferencesInteractor.saveOutletLimit(limit)
    }

    override fun getOutletLimit(): Int {
        return storagePreferencesInteractor.getOutletLimit()
    }

    override fun saveOutletAccuracy(accuracy: Int) {
        storagePreferencesInteractor.saveOutletAccuracy(accuracy)
    }

    override fun getOutletAccuracy(): Int {
        return storagePreferencesInteractor.getOutletAccuracy()
    }

    override fun saveFirstTasksOpening() {
        storagePreferencesInteractor.saveFirstTasksOpening()
    }

    override fun isFirstTasksOpening(): Boolean {
        return storagePreferencesInteractor.isFirstTasksOpening()
    }

    override fun setOpenedFromNearbyDistanceFilter(value: Boolean) {
        storagePreferencesInteractor.setOpenedFromNearbyDistanceFilter(value)
    }

    /**
     * Named as a read that also clears. It reaches only the preferences interactor, so the
     * clearing, if any, happens there.
     */
    override fun getAndClearOpenedFromNearbyDistanceFilter(): Boolean {
        return storagePreferencesInteractor.getAndClearOpenedFromNearbyDistanceFilter()
    }

    /**
     * Cancelled task ids are kept until clearTaskCancelledByExecutor; the logout reset shown here
     * does not call it.
     */
    override fun saveTaskCancelledByExecutor(id: Int) {
        storagePreferencesInteractor.saveTaskCancelledByExecutor(id)
    }

    override fun checkTaskCancelledByExecutor(id: Int): Boolean {
        return storagePreferencesInteractor.checkTaskCancelledByExecutor(id)
    }

    override fun clearTaskCancelledByExecutor() {
        storagePreferencesInteractor.clearTaskCancelledByExecutor()
    }

    /**
     * Two separate markers per task id: saveTaskRating pairs with isSaveTaskRating, and
     * showTaskRating pairs with isShowTaskRating.
     */
    override fun saveTaskRating(id: Int) {
        storagePreferencesInteractor.saveTaskRating(id)
    }

    override fun showTaskRating(id: Int) {
        storagePreferencesInteractor.showTaskRating(id)
    }

    override fun isShowTaskRating(id: Int): Boolean {
        return storagePreferencesInteractor.isShowTaskRating(id)
    }

    override fun isSaveTaskRating(id: Int): Boolean {
        return storagePreferencesInteractor.isSaveTaskRating(id)
    }

    /**
     * Wallet and info transfer states are tracked separately per Long id and TransferState.
     * clearTransferState, run on logout, is their shared clear.
     */
    override fun needShowWalletTransferState(id: Long, state: TransferState): Boolean {
        return storagePreferencesInteractor.needShowWalletTransferState(id, state)
    }

    override fun saveShowWalletTransferState(id: Long, state: TransferState) {
        storagePreferencesInteractor.saveShowWalletTransferState(id, state)
    }

    override fun needShowInfoTransferState(id: Long, state: TransferState): Boolean {
        return storagePreferencesInteractor.needShowInfoTransferState(id, state)
    }

    override fun saveShowInfoTransferState(id: Long, state: TransferState) {
        storagePreferencesInteractor.saveShowInfoTransferState(id, state)
    }

    override fun clearTransferState() {
        storagePreferencesInteractor.clearTransferState()
    }

    override fun setupInfoMessages(userId: Int) {
        storagePreferencesInteractor.setupInfoMessages(userId)
    }

    /**
     * Returns null when no message is chosen. The count and time limits it depends on come from
     * updateConfiguration through saveInfoMessagesCount and saveInfoMessagesTime.
     */
    override fun showInfoMessages(messages: List<InfoMessage>, userId: Int): InfoMessage? {
        return storagePreferencesInteractor.showInfoMessages(messages, userId)
    }

    override fun saveInfoMessagesCount(count: Int) {
        storagePreferencesInteractor.saveInfoMessagesCount(count)
    }

    override fun needSaveInfoMessagesByType(type: String): Boolean {
        return storagePreferencesInteractor.needSaveInfoMessagesByType(type)
    }

    override fun saveInfoMessagesTime(time: Int) {
        storagePreferencesInteractor.saveInfoMessagesTime(time)
    }

    /**
     * Shown banners are recorded per phone and banner id; needShowBanner receives the full
     * ClientBannerItem for its check.
     */
    override fun saveBanner(phone: String, id: Int) {
        storagePreferencesInteractor.saveBanner(phone, id)
    }

    override fun needShowBanner(phone: String, item: ClientBannerItem): Boolean {
        return storagePreferencesInteractor.needShowBanner(phone, item)
    }

    override fun isLastGeoEnabled(): Boolean {
        return storagePreferencesInteractor.isLastGeoEnabled()
    }

    override fun saveLastGeoEnabled(enabled: Boolean) {
        storagePreferencesInteractor.saveLastGeoEnabled(enabled)
    }

    /**
     * The profile, filter, task, job and offer caches are all reset by clearOfflineCache during
     * logout. The profile and filter getters can return null, while the list getters return
     * non-null lists.
     */
    override fun saveExecutorProfileCache(profile: ExecutorProfile) {
        storagePreferencesInteractor.saveExecutorProfileCache(profile)
    }

    override fun getExecutorProfileCache(): ExecutorProfile? {
        return storagePreferencesInteractor.getExecutorProfileCache()
    }

    override fun saveMainFiltersCache(filters: MainFiltersData) {
        storagePreferencesInteractor.saveMainFiltersCache(filters)
    }

    override fun getMainFiltersCache(): MainFiltersData? {
        return storagePreferencesInteractor.getMainFiltersCache()
    }

    override fun saveActiveTasksCache(tasks: List<WorkItem>) {
        storagePreferencesInteractor.saveActiveTasksCache(tasks)
    }

    override fun getActiveTasksCache(): List<WorkItem> {
        return storagePreferencesInteractor.getActiveTasksCache()
    }

    override fun saveActiveJobsCache(jobs: List<JobExtendedItem>) {
        storagePreferencesInteractor.saveActiveJobsCache(jobs)
    }

    override fun getActiveJobsCache(): List<JobExtendedItem> {
        return storagePreferencesInteractor.getActiveJobsCache()
    }

    override fun saveOffersListCache(offers: List<OffersItem>) {
        storagePreferencesInteractor.saveOffersListCache(offers)
    }

    override fun getOffersListCache(): List<OffersItem> {
        return storagePreferencesInteractor.getOffersListCache()
    }

    override fun clearOfflineCache() {
        storagePreferencesInteractor.clearOfflineCache()
    }

    /**
     * Both names are saved together, but each getter may return null on its own.
     * clearResponderName is part of the logout reset.
     */
    override fun saveResponderName(firstName: String, lastName: String) {
        storagePreferencesInteractor.saveResponderName(firstName, lastName)
    }

    override fun getResponderFirstName(): String? {
        return storagePreferencesInteractor.getResponderFirstName()
    }

    override fun getResponderLastName(): String? {
        return storagePreferencesInteractor.getResponderLastName()
    }

    override fun clearResponderName() {
        storagePreferencesInteractor.clearResponderName()
    }

    /**
     * updateConfiguration writes both values in one call. The two getters read them back
     * separately.
     */
    override fun saveEltebexUrls(url: String, urlApi: String) {
        storagePreferencesInteractor.saveEltebexUrls(url, urlApi)
    }

    override fun getEltebexUrl(): String {
        return storagePreferencesInteractor.getEltebexUrl()
    }

    override fun getEltebexUrlApi(): String {
        return storagePreferencesInteractor.getEltebexUrlApi()
    }
}
