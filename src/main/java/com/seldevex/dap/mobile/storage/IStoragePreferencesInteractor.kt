/*
 * Declares the contract for the app's locally persisted state: remote configuration, URLs and
 * numeric limits, caches of the profile, tasks, offers, filters and jobs, and many show-once flags
 * for dialogs, banners, widgets and push sheets. Only the three configuration methods are suspend
 * functions, so they must be called from a coroutine, while all other members are ordinary calls.
 * Most data is written through a save, put or mark method and read back through a matching get,
 * is, check or need method. Those pairs must receive the same key (id, uuid, phone, type or
 * isAuto) to refer to the same entry. Some reads return nullable values and others return a
 * GetLocal...State wrapper, so each caller handles absence in the way its member declares.
 */
package com.seldevex.dap.mobile.storage

import com.seldevex.dap.mobile.core.domain.entity.enums.GeocodingType
import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.enums.TransferState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserFlowZoneType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetClosedType
import com.seldevex.dap.mobile.core.domain.entity.enums.WidgetType
import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.address.AddressData
import com.seldevex.dap.mobile.core.domain.entity.models.address.HistoryAddressData
import com.seldevex.dap.mobile.core.domain.entity.models.category.CategoryWithStatusItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.InfoMessage
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.RemoteConfiguration
import com.seldevex.dap.mobile.core.domain.entity.models.filters.MainFiltersData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.passport.PassportData
import com.seldevex.dap.mobile.core.domain.entity.models.push.UserPushData
import com.seldevex.dap.mobile.core.domain.entity.models.user.RoomUserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserInfoChatDetails
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegCityData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserRegistrationData
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkRegion
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.domain.entity.JobExtendedItem
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalCategoriesState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalDirectorCodeState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserDataState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalWorkRegionState

import java.net.MalformedURLException
import java.time.ZonedDateTime

/**
 * Callers depend only on this type, so any implementation must keep the nullability and key
 * pairing declared below.
 */
interface IStoragePreferencesInteractor {

    /**
     * The nullable result obliges callers to handle the absent case before reading any field, for
     * example by falling back to defaults.
     */
    suspend fun getConfiguration(): RemoteConfiguration?
    suspend fun saveConfiguration(config: RemoteConfiguration)
    suspend fun clearConfiguration()

    /**
     * getUrl takes a non-null string, while getImageUrl accepts null and still declares a non-null
     * String, so a null input produces some string rather than propagating null.
     */
    fun getUrl(url: String): String
    fun getImageUrl(url: String?): String
    /**
     * These Int getters are non-nullable. Their writers are saveCallAttempts and
     * saveOfflineDistance, which accept Int?, so a saved null must come back as some Int. The
     * other writers, such as saveTimeStart, take a plain Int.
     */
    fun getCallAttempts(): Int
    fun getTimeStart(): Int
    fun getTimeBefore(): Int
    fun getTimeAfter(): Int
    fun getContactPhoneHours(): Int
    fun getOfflineDistance(): Int
    /**
     * This is the only numeric getter that can return null, and saveMlErrorSnackbarDuration
     * accepts Int?, so a null can be stored and read back.
     */
    fun getMLErrorSnackbarDuration(): Int?
    fun getOutletLimit(): Int
    fun getOutletAccuracy(): Int
    fun getRecommendedUpdateCount(): Int
    fun getSuggestAccuracy(): Int
    fun getSuggestLimit(): Int
    fun getSuggestTimeout(): Int
    fun getTaskFinishCount(): Int
    /**
     * In each cache pair, list readers return a non-null List, so absence shows up as an empty
     * list. The profile and filters readers return null instead.
     */
    fun getExecutorProfileCache(): ExecutorProfile?
    fun saveExecutorProfileCache(profile: ExecutorProfile)
    fun getActiveTasksCache(): List<WorkItem>
    fun saveActiveTasksCache(tasks: List<WorkItem>)
    fun getMainFiltersCache(): MainFiltersData?
    fun saveMainFiltersCache(filters: MainFiltersData)
    fun getOffersListCache(): List<OffersItem>
    fun saveOffersListCache(offers: List<OffersItem>)
    fun getAndClearOpenedFromNearbyDistanceFilter(): Boolean
    fun setOpenedFromNearbyDistanceFilter(value: Boolean)
    /**
     * Absence or failure is conveyed through the GetLocalPhoneState type rather than a nullable
     * String. savePhone is the matching writer.
     */
    fun getPhone(): GetLocalPhoneState
    fun saveCallAttempts(attempts: Int?)
    fun savePhone(phone: String)
    /**
     * getBaseUrl is nullable, while getEltebexUrl and the other URL readers below declare non-null
     * String results.
     */
    fun getBaseUrl(): String?
    fun getEltebexUrl(): String
    fun getEltebexUrlApi(): String
    fun getAgreementUrl(): String
    fun getOffertaUrl(): String
    fun getNdaUrl(): String
    fun getPermanentVacanciesLink(): String
    fun getDriverIconUrl(): String
    fun getMedIconUrl(): String
    fun getPassportIconUrl(): String
    fun getPassPhotoIconUrl(): String
    fun getEnvironmentUrl(): String
    @Throws(MalformedURLException::class)
    fun getSdrUrl(): String?
    fun saveUrls(environment: EnvironmentItem)
    /**
     * The two strings correspond to getEltebexUrl and getEltebexUrlApi respectively, so the
     * argument order matters.
     */
    fun saveEltebexUrls(url: String, urlApi: String)
    fun clearAddressStorage()
    fun getResponderFirstName(): String?
    fun getResponderLastName(): String?
    fun saveResponderName(firstName: String, lastName: String)
    fun clearResponderName()
    fun isLastGeoEnabled(): Boolean
    fun saveLastGeoEnabled(enabled: Boolean)
    fun clearTransferState()
    fun saveGeocodingType(type: GeocodingType)
    fun getGeocodingType(): GeocodingType
    fun isPushPermissionSent(): Boolean
    fun isPushPermissionGranted(): Boolean
    fun savePushPermissionSent(sent: Boolean)
    fun savePushPermissionGranted(granted: Boolean)
    /**
     * The entry is keyed by both id and state, so needShowWalletTransferState(7, s) reflects only
     * a save made with id 7 and the same state s. The explicit Unit return type is equivalent to
     * omitting it.
     */
    fun saveShowWalletTransferState(id: Long, state: TransferState): Unit
    fun needShowWalletTransferState(id: Long, state: TransferState): Boolean
    fun clearSelfEmploymentStorage()
    fun clearUnregisterStorage()
    fun clearBannerStorage()
    fun getWorkRegion(): GetLocalWorkRegionState
    fun saveWorkRegion(region: WorkRegion)
    fun isShowTasksFirstTime(): Boolean
    fun saveShowTasksFirstTime()
    /**
     * Info messages are scoped by a String type here and by userId in setupInfoMessages and
     * showInfoMessages. saveInfoMessagesCount and saveInfoMessagesTime store the related limits.
     */
    fun needSaveInfoMessagesByType(type: String): Boolean
    fun setupInfoMessages(userId: Int)
    /**
     * At most one message from the given list is returned, and the result is null when none is
     * selected.
     */
    fun showInfoMessages(messages: List<InfoMessage>, userId: Int): InfoMessage?
    fun clearPushData()
    fun putUnlimitedBalance(isUnlimited: Boolean)
    fun isUnlimitedBalance(): Boolean
    fun isShowActivationTime(): Boolean
    /**
     * The writer accepts null for the activation time, while saveActivationHours takes a non-null
     * hour count.
     */
    fun saveActivationTime(time: ZonedDateTime?)
    fun saveActivationHours(hours: Int)
    fun getCategories(): GetLocalCategoriesState
    fun saveCategories(categories: List<CategoryWithStatusItem>)
    fun putNeedShowCategoryHelpDialog(value: Boolean)
    fun getNeedShowCategoryHelpDialog(): Boolean
    fun putNeedShowOnboardingDialog(value: Boolean)
    fun getNeedShowOnboardingDialog(): Boolean
    fun getNeedShowConfirmDialog(): Boolean
    fun getNeedCheckSelfEmploymentAndPartnership(): Boolean
    fun saveNeedCheckSelfEmploymentAndPartnership(needCheck: Boolean)
    fun getSelectSaveEmployment(): Boolean
    fun saveSelectSelfEmployment()
    fun getDirectorCode(): GetLocalDirectorCodeState
    fun getCurrentWorkId(): Int
    fun saveCurrentWorkId(id: Int)
    fun saveDirectorCode(code: String)
    fun clearTasksStorage()
    fun clearOfflineCache()
    fun getActiveJobsCache(): List<JobExtendedItem>
    fun saveActiveJobsCache(jobs: List<JobExtendedItem>)
    fun isFirstTasksOpening(): Boolean
    fun saveFirstTasksOpening()
    fun clearSettingStorage()
    fun clearClientSettingStorage()
    fun clearUserSettingStorage()
    fun clearChatStorage()
    fun clearSelectedAddressStorage()
    /**
     * The key is a phone string that pairs with saveDeletedAccount, so the deleted state is
     * tracked per phone number and not per installation.
     */
    fun isDeletedAccount(phone: String): Boolean
    /**
     * There are two independent id-keyed pairs here: isShowTaskRating with showTaskRating, and
     * isSaveTaskRating with saveTaskRating. Each pair must be given the same task id.
     */
    fun isShowTaskRating(id: Int): Boolean
    fun showTaskRating(id: Int)
    fun isSaveTaskRating(id: Int): Boolean
    fun saveTaskRating(id: Int)
    fun isPassportActivation(): Boolean
    fun savePassportActivation(isActivation: Boolean)

    fun cancelWidget(type: WidgetType)
    fun checkAppRunFirstTime(): Boolean
    /**
     * Each push-sheet check is keyed by a uuid and pairs with the saveNeedShow...PushSheet method
     * of the same name, which takes that uuid and a Boolean.
     */
    fun checkNeedShowDocsSendPushSheet(uuid: String): Boolean
    fun checkNeedShowFirstTaskTakenPushSheet(uuid: String): Boolean
    fun checkNeedShowSupportPushSheet(uuid: String): Boolean
    /**
     * The flag is keyed by both taskId and TaskTimeState and pairs with saveShowTaskDialog, so one
     * task can hold a separate flag for each state.
     */
    fun checkNeedShowTaskDialog(taskId: Int, taskState: TaskTimeState): Boolean
    fun checkPushData(item: UserPushData): Boolean
    fun checkTaskCancelledByExecutor(id: Int): Boolean
    fun checkWidgetNeedShow(type: WidgetType): Boolean
    /**
     * The Float and Int overloads are chosen at compile time. checkWidgetNeedShow(type, 5)
     * resolves to the activityId version, while checkWidgetNeedShow(type, 5f) resolves to the
     * balance version. The closeWidget overloads follow the same rule, and the check must use the
     * same overload as its close.
     */
    fun checkWidgetNeedShow(type: WidgetType, balance: Float): Boolean
    fun checkWidgetNeedShow(type: WidgetType, activityId: Int): Boolean
    fun clearActivitiesSupportMessages()
    fun clearAdjustDeeplink()
    fun clearBlockedStorage()
    fun clearClosedWidget(type: WidgetType)
    fun clearDeeplink()
    fun clearDocumentsClosedWidget(closedType: WidgetClosedType)
    fun clearEnvironmentStorage()
    fun clearPassportStorage()
    fun clearRegistrationStorage()
    fun clearTaskCancelledByExecutor()
    fun clearUserRegAddress()
    /**
     * The isAuto flag selects one of two slots for the registration address and city.
     * getUserRegAddress, saveUserRegAddress and the city methods must receive the same value for
     * the same slot.
     */
    fun clearUserRegAddress(isAuto: Boolean)
    fun clearUserRegCity(isAuto: Boolean)
    fun clearWidgets()
    fun closeWidget(type: WidgetType)
    fun closeWidget(type: WidgetType, balance: Float)
    fun closeWidget(type: WidgetType, activityId: Int)
    /**
     * The result holds activity ids recorded for this uuid through
     * saveActivityFarForOutletMessageSend. The no-geo list works the same way with
     * saveActivityNoGeoMessageSend.
     */
    fun getActivitiesFarForOutletMessageSend(uuid: String): List<Int>
    fun getActivitiesNoGeoMessageSend(uuid: String): List<Int>
    fun getAdjustDeeplink(): String
    fun getAllAddresses(): List<HistoryAddressData>
    fun getAllHistorySuggestAddress(): List<Address>
    fun getDeeplink(): String
    fun getInstallationId(): String
    fun getPassportData(): PassportData?
    fun getRoomInfo(): RoomUserInfoChatDetails
    fun getRoomName(): String?
    fun getSelectedAddress(): AddressData?
    fun getShopNumber(phone: String): String
    fun getStories(phone: String): Set<Int>
    fun getSupportInfo(): UserInfoChatDetails
    /**
     * The method takes the current balance and answers with a Boolean. saveUserBalance is the
     * writer for the stored balance.
     */
    fun getUserBalance(currentBalance: Float): Boolean
    fun getUserFlowZoneType(): UserFlowZoneType
    fun getUserRegAddress(isAuto: Boolean): GetLocalUserAddressState
    fun getUserRegCity(isAuto: Boolean): GetLocalUserCityState
    fun getUserRegistrationData(): GetLocalUserDataState
    fun getUserReqCityName(): String
    fun getWidgetExist(): Boolean
    fun isActivityTakeMessageSend(activityId: Int): Boolean
    fun isFirstLaunch(): Boolean
    fun isOverbookingMessageAlreadySend(activityId: Int): Boolean
    fun isShowPassportActivation(): Boolean
    fun isTaskAlreadyFinished(): Boolean
    fun isTemporaryBlocked(): Boolean
    fun isUserHidePassportBanner(): Boolean
    fun isUserHidePayInfoBanner(): Boolean
    fun isUserHideWorkBanner(): Boolean
    /**
     * The check takes the whole ClientBannerItem, while saveBanner records only an Int id under
     * the same phone, so the id must come from that item.
     */
    fun needShowBanner(phone: String, item: ClientBannerItem): Boolean
    fun needShowInfoTransferState(id: Long, state: TransferState): Boolean
    fun putAddress(data: HistoryAddressData)
    fun putConfirmLastTime()
    fun putConfirmPeriod(value: Int)
    fun putHistorySuggestAddress(data: Address)
    fun saveActivityFarForOutletMessageSend(uuid: String, activityId: Int)
    fun saveActivityNoGeoMessageSend(uuid: String, activityId: Int)
    fun saveActivityTakeMessageSend(activityId: Int)
    fun saveAdjustDeeplink(deeplink: String?)
    fun saveAppRunFirstTime()
    fun saveBanner(phone: String, id: Int)
    fun saveBlockedTime(time: ZonedDateTime?)
    fun saveContactPhoneHours(hours: Int)
    fun saveCurrentWorkUserHideBanner(show: Boolean)
    fun saveDeeplink(deeplink: String?)
    fun saveDeletedAccount(phone: String)
    fun saveDriverIconUrl(url: String)
    fun saveFirstLaunch()
    fun saveFirstTaskFinished()
    fun saveInfoMessagesCount(count: Int)
    fun saveInfoMessagesTime(time: Int)
    fun saveInstallationId(id: String)
    fun saveMedIconUrl(url: String)
    fun saveMlErrorSnackbarDuration(duration: Int?)
    fun saveNeedShowDocsSendPushSheet(uuid: String, needShow: Boolean)
    fun saveNeedShowFirstTaskTakenPushSheet(uuid: String, needShow: Boolean)
    fun saveNeedShowSupportPushSheet(uuid: String, needShow: Boolean)
    fun saveOfflineDistance(distance: Int?)
    fun saveOutletAccuracy(accuracy: Int)
    fun saveOutletLimit(limit: Int)
    fun savePassPhotoIconUrl(url: String)
    fun savePassportData(data: PassportData)
    fun savePassportIconUrl(url: String)
    fun savePassportUserHideBanner(show: Boolean)
    fun savePayInfoUserHideBanner(show: Boolean)
    fun savePermanentVacanciesLink(link: String)
    fun savePushData(item: UserPushData)
    fun saveRecommendedUpdateCount(count: Int)
    /**
     * saveRoomInfo and saveSupportInfo accept null, whereas getRoomInfo and getSupportInfo declare
     * non-null results, so a saved null must be read back as some non-null object.
     */
    fun saveRoomInfo(userInfo: RoomUserInfoChatDetails?)
    fun saveRoomName(roomName: String)
    fun saveSelectedAddress(address: AddressData)
    fun saveSendOverbookingMessage(activityId: Int)
    /**
     * The shop number is stored per phone and read back with getShopNumber using the same phone
     * string.
     */
    fun saveShopNumber(phone: String, shop: String)
    fun saveShowInfoTransferState(id: Long, state: TransferState)
    fun saveShowPassportActivation(show: Boolean)
    fun saveShowTaskDialog(taskId: Int, taskState: TaskTimeState)
    /**
     * Stories accumulate per phone as a Set of ids, so saving the same storyId twice leaves a
     * single entry.
     */
    fun saveStories(phone: String, storyId: Int)
    fun saveSuggestAccuracy(accuracy: Int)
    fun saveSuggestLimit(limit: Int)
    fun saveSuggestTimeout(timeout: Int)
    fun saveSupportInfo(userInfo: UserInfoChatDetails?)
    fun saveTaskCancelledByExecutor(id: Int)
    fun saveTaskFinishCount(count: Int)
    fun saveTimeAfter(time: Int)
    fun saveTimeBefore(time: Int)
    fun saveTimeStart(time: Int)
    fun saveUserBalance(balance: Float)
    fun saveUserFlowZoneType(type: UserFlowZoneType)
    /**
     * The writer takes an Address, but getUserRegAddress returns a GetLocalUserAddressState, and
     * both are selected by the isAuto slot.
     */
    fun saveUserRegAddress(data: Address, isAuto: Boolean)
    fun saveUserRegCity(data: UserRegCityData, isAuto: Boolean)
    fun saveUserRegistrationData(data: UserRegistrationData)
    fun saveUserReqCityName(city: String)
    fun saveWidgetExist(exist: Boolean)
    fun saveWidgetPhone(phone: String)
    fun startNewSession()
    fun startWidgetNewSession()
    fun updateWidgetState(type: WidgetType)
}
