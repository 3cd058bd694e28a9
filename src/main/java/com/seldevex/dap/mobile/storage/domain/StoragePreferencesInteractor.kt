/*
 * Persists and reads back small pieces of app state, such as addresses, banner flags, chat
 * details, URLs, registration steps, widget and transfer markers and offline caches, by routing
 * each IStoragePreferencesInteractor call to the injected storage that owns that concern. Callers
 * depend only on the interface, so which storage backs a value is decided here and nowhere else. A
 * few getters turn null into a default (a fresh chat object, an empty string or an empty list),
 * while others pass null through unchanged. The three configuration methods are suspend functions,
 * and the rest are plain calls.
 */
package com.seldevex.dap.mobile.storage.domain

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
import com.seldevex.dap.mobile.storage.IStoragePreferencesInteractor
import com.seldevex.dap.mobile.storage.data.preferences.ActivitiesSupportMessageStorage
import com.seldevex.dap.mobile.storage.data.preferences.AddressesStorage
import com.seldevex.dap.mobile.storage.data.preferences.AdjustStorage
import com.seldevex.dap.mobile.storage.data.preferences.AnalyticsStorage
import com.seldevex.dap.mobile.storage.data.preferences.BannerStorage
import com.seldevex.dap.mobile.storage.data.preferences.BlockedStorage
import com.seldevex.dap.mobile.storage.data.preferences.ChatInfoStorage
import com.seldevex.dap.mobile.storage.data.preferences.ClientSettings
import com.seldevex.dap.mobile.storage.data.preferences.ClientSettingsStorage
import com.seldevex.dap.mobile.storage.data.preferences.EmailPushesStorage
import com.seldevex.dap.mobile.storage.data.preferences.EnvironmentStorage
import com.seldevex.dap.mobile.storage.data.preferences.ForceUpdateStorage
import com.seldevex.dap.mobile.storage.data.preferences.GeoEnabledStorage
import com.seldevex.dap.mobile.storage.data.preferences.HelpStorage
import com.seldevex.dap.mobile.storage.data.preferences.IconsStorage
import com.seldevex.dap.mobile.storage.data.preferences.InfoMessageStorage
import com.seldevex.dap.mobile.storage.data.preferences.InstallationIdStorage
import com.seldevex.dap.mobile.storage.data.preferences.LogoutPersistentSettings
import com.seldevex.dap.mobile.storage.data.preferences.MLStorage
import com.seldevex.dap.mobile.storage.data.preferences.OfflineCacheStorage
import com.seldevex.dap.mobile.storage.data.preferences.OnboardingStorage
import com.seldevex.dap.mobile.storage.data.preferences.OverbookingStorage
import com.seldevex.dap.mobile.storage.data.preferences.PassportStorage
import com.seldevex.dap.mobile.storage.data.preferences.PaymentsStorage
import com.seldevex.dap.mobile.storage.data.preferences.PermanentVacanciesStorage
import com.seldevex.dap.mobile.storage.data.preferences.RegistrationStorage
import com.seldevex.dap.mobile.storage.data.preferences.SelectCategoryStorage
import com.seldevex.dap.mobile.storage.data.preferences.SelectedAddressStorage
import com.seldevex.dap.mobile.storage.data.preferences.SelfEmploymentStorage
import com.seldevex.dap.mobile.storage.data.preferences.TasksCancelledStorage
import com.seldevex.dap.mobile.storage.data.preferences.TasksStorage
import com.seldevex.dap.mobile.storage.data.preferences.UnregisterStorage
import com.seldevex.dap.mobile.storage.data.preferences.UserSettings
import com.seldevex.dap.mobile.storage.data.preferences.VacancyResponderStorage
import com.seldevex.dap.mobile.storage.data.preferences.WidgetStorage
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalCategoriesState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalDirectorCodeState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalPhoneState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserAddressState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserCityState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalUserDataState
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.GetLocalWorkRegionState
import java.net.MalformedURLException
import java.time.ZonedDateTime
import javax.inject.Inject

/**
 * Facade over the preference storages. Each method forwards to exactly one storage, except the two
 * clearUserRegAddress overloads and saveEltebexUrls, which make two calls in a fixed order. The
 * class holds no state of its own. Each clear method empties only the storage it names, so a full
 * reset has to call every one that applies.
 */
internal class StoragePreferencesInteractor @Inject constructor(
    private val addressesStorage: AddressesStorage,
    private val bannerStorage: BannerStorage,
    private val chatInfoStorage: ChatInfoStorage,
    private val clientSettingsStorage: ClientSettingsStorage,
    private val environmentStorage: EnvironmentStorage,
    private val selfEmploymentStorage: SelfEmploymentStorage,
    private val selectCategoryStorage: SelectCategoryStorage,
    private val registrationStorage: RegistrationStorage,
    private val onboardingStorage: OnboardingStorage,
    private val passportStorage: PassportStorage,
    private val selectedAddressStorage: SelectedAddressStorage,
    private val analyticsStorage: AnalyticsStorage,
    private val installationIdStorage: InstallationIdStorage,
    private val permanentVacanciesStorage: PermanentVacanciesStorage,
    private val unregisterStorage: UnregisterStorage,
    private val adjustStorage: AdjustStorage,
    private val blockedStorage: BlockedStorage,
    private val helpStorage: HelpStorage,
    private val logoutPersistentSettings: LogoutPersistentSettings,
    private val iconsStorage: IconsStorage,
    private val forceUpdateStorage: ForceUpdateStorage,
    private val tasksStorage: TasksStorage,
    private val tasksCancelledStorage: TasksCancelledStorage,
    private val userSettings: UserSettings,
    private val mlStorage: MLStorage,
    private val emailPushesStorage: EmailPushesStorage,
    private val activitiesSupportMessageStorage: ActivitiesSupportMessageStorage,
    private val overbookingStorage: OverbookingStorage,
    private val widgetStorage: WidgetStorage,
    private val paymentsStorage: PaymentsStorage,
    private val infoMessageStorage: InfoMessageStorage,
    private val clientSettings: ClientSettings,
    private val geoEnabledStorage: GeoEnabledStorage,
    private val offlineCacheStorage: OfflineCacheStorage,
    private val vacancyResponderStorage: VacancyResponderStorage
): IStoragePreferencesInteractor {
    // Reads the suggestion history written by putHistorySuggestAddress; saved HistoryAddressData
    // entries go through putAddress and getAllAddresses instead.
    override fun getAllHistorySuggestAddress(): List<Address> {
        return addressesStorage.getAllSuggestAddress()
    }

    // The return hands back the storage call's Unit result, which matches the override's Unit
    // return type.
    override fun putHistorySuggestAddress(data: Address) {
        return addressesStorage.putSuggestAddress(data)
    }

    override fun putAddress(data: HistoryAddressData) {
        return addressesStorage.putAddress(data)
    }

    override fun getAllAddresses(): List<HistoryAddressData> {
        return addressesStorage.getAllAddresses()
    }

    // addressesStorage holds both the suggestion history and the saved address list, and this is
    // the clear call for that storage.
    override fun clearAddressStorage() {
        addressesStorage.clearFile()
    }

    // The current work id and the three hide flags below all go to bannerStorage, the one storage
    // that clearBannerStorage clears.
    override fun saveCurrentWorkId(id: Int) {
        bannerStorage.saveCurrentWorkId(id)
    }

    override fun saveCurrentWorkUserHideBanner(show: Boolean) {
        bannerStorage.saveCurrentWorkUserHideBanner(show)
    }

    override fun savePassportUserHideBanner(show: Boolean) {
        bannerStorage.savePassportUserHideBanner(show)
    }

    override fun savePayInfoUserHideBanner(show: Boolean) {
        bannerStorage.savePayInfoUserHideBanner(show)
    }

    override fun getCurrentWorkId(): Int {
        return bannerStorage.getCurrentWorkId()
    }

    override fun isUserHideWorkBanner(): Boolean {
        return bannerStorage.isUserHideWorkBanner()
    }

    override fun isUserHidePassportBanner(): Boolean {
        return bannerStorage.isUserHidePassportBanner()
    }

    override fun isUserHidePayInfoBanner(): Boolean {
        return bannerStorage.isUserHidePayInfoBanner()
    }

    override fun clearBannerStorage() {
        bannerStorage.clearFile()
    }

    // Accepts null and passes it on; the getter below replaces a stored null with a default.
    override fun saveSupportInfo(userInfo: UserInfoChatDetails?) {
        chatInfoStorage.saveSupportInfo(userInfo)
    }

    // When chatInfoStorage returns null, a new UserInfoChatDetails from its default constructor is
    // returned, so callers never get null. That instance is not written back, so each such call
    // builds another one.
    override fun getSupportInfo(): UserInfoChatDetails {
        return chatInfoStorage.getSupportInfo() ?: UserInfoChatDetails()
    }

    override fun saveRoomInfo(userInfo: RoomUserInfoChatDetails?) {
        chatInfoStorage.saveRoomInfo(userInfo)
    }

    // Same null handling as getSupportInfo: a null room info becomes a freshly built default
    // RoomUserInfoChatDetails.
    override fun getRoomInfo(): RoomUserInfoChatDetails {
        return chatInfoStorage.getRoomInfo() ?: RoomUserInfoChatDetails()
    }

    override fun saveRoomName(roomName: String) {
        chatInfoStorage.saveRoomName(roomName)
    }

    // Unlike the two chat getters above, a missing room name stays null here.
    override fun getRoomName(): String? {
        return chatInfoStorage.getRoomName()
    }

    override fun clearChatStorage() {
        chatInfoStorage.clearFile()
    }

    // Takes no argument, so the time recorded is chosen inside clientSettingsStorage.
    // getNeedShowConfirmDialog is answered by the same storage that holds this time and the
    // confirm period.
    override fun putConfirmLastTime() {
        clientSettingsStorage.putConfirmLastTime()
    }

    override fun putConfirmPeriod(value: Int) {
        clientSettingsStorage.putConfirmPeriod(value)
    }

    override fun getNeedShowConfirmDialog(): Boolean {
        return clientSettingsStorage.getNeedShowConfirmDialog()
    }

    override fun clearClientSettingStorage() {
        clientSettingsStorage.clearFile()
    }

    override fun saveUrls(environment: EnvironmentItem) {
        environmentStorage.saveUrls(environment)
    }

    // Whenever environmentStorage returns null for the given key, the caller gets an empty string
    // instead. getBaseUrl and getSdrUrl keep null.
    override fun getUrl(url: String): String {
       return environmentStorage.getUrl(url).orEmpty()
    }

    override fun getBaseUrl(): String? {
        return environmentStorage.getBaseUrl()
    }

    override fun getOffertaUrl(): String {
        return environmentStorage.getOffertaUrl()
    }

    override fun getAgreementUrl(): String {
        return environmentStorage.getAgreementUrl()
    }

    override fun getNdaUrl(): String {
        return environmentStorage.getNdaUrl()
    }

    // @Throws only declares MalformedURLException for Java callers. Nothing here catches, so an
    // exception from environmentStorage.getSdrUrl reaches the caller unchanged, and a null result
    // is passed on as well.
    @Throws(MalformedURLException::class)
    override fun getSdrUrl(): String? {
        return environmentStorage.getSdrUrl()
    }

    // The url may be null; turning it into the returned non-null String, null case included, is
    // left to environmentStorage.
    override fun getImageUrl(url: String?): String {
        return environmentStorage.getImageUrl(url)
    }

    override fun getEnvironmentUrl(): String {
        return environmentStorage.getEnvironmentUrl()
    }

    override fun clearEnvironmentStorage() {
        environmentStorage.clearFile()
    }

    // Reads the flag that saveSelectSelfEmployment sets. That setter takes no value, so in this
    // class the only way to reset the flag is clearSelfEmploymentStorage.
    override fun getSelectSaveEmployment(): Boolean {
        return selfEmploymentStorage.getSelectSaveEmployment()
    }

    override fun saveSelectSelfEmployment() {
        selfEmploymentStorage.saveSelectSelfEmployment()
    }

    override fun getNeedCheckSelfEmploymentAndPartnership(): Boolean {
        return selfEmploymentStorage.getNeedCheckSelfEmploymentAndPartnership()
    }

    override fun saveNeedCheckSelfEmploymentAndPartnership(needCheck: Boolean) {
        selfEmploymentStorage.saveNeedCheckSelfEmploymentAndPartnership(needCheck)
    }

    override fun clearSelfEmploymentStorage() {
        selfEmploymentStorage.clearFile()
    }

    // Forwards to selectCategoryStorage.getNeedShowHelpDialog; the setter below pairs with it
    // through putNeedShowHelpDialog.
    override fun getNeedShowCategoryHelpDialog(): Boolean {
        return selectCategoryStorage.getNeedShowHelpDialog()
    }

    override fun putNeedShowCategoryHelpDialog(value: Boolean) {
        selectCategoryStorage.putNeedShowHelpDialog(value)
    }

    // Registration values are saved as plain values but read back as GetLocal…State objects built
    // by registrationStorage. Because those return types are non-null, an absent value has to be
    // expressed through the state object and not through null.
    override fun savePhone(phone: String) {
        registrationStorage.savePhone(phone)
    }

    override fun getPhone(): GetLocalPhoneState {
        return registrationStorage.getPhone()
    }

    override fun saveDirectorCode(code: String) {
        registrationStorage.saveDirectorCode(code)
    }

    override fun getDirectorCode(): GetLocalDirectorCodeState {
        return registrationStorage.getDirectorCode()
    }

    override fun saveCategories(categories: List<CategoryWithStatusItem>) {
        registrationStorage.saveCategories(categories)
    }

    override fun getCategories(): GetLocalCategoriesState {
        return registrationStorage.getCategories()
    }

    override fun saveUserRegistrationData(data: UserRegistrationData) {
        registrationStorage.saveUserRegistrationData(data)
    }

    override fun getUserRegistrationData(): GetLocalUserDataState {
        return registrationStorage.getUserRegistrationData()
    }

    override fun saveWorkRegion(region: WorkRegion) {
        registrationStorage.saveWorkRegion(region)
    }

    override fun getWorkRegion(): GetLocalWorkRegionState {
        return registrationStorage.getWorkRegion()
    }

    // registrationStorage backs all five registration getters above: phone, director code,
    // categories, user data and work region.
    override fun clearRegistrationStorage() {
        registrationStorage.clearFile()
    }

    override fun getNeedShowOnboardingDialog(): Boolean {
        return onboardingStorage.getNeedShowOnboardingDialog()
    }

    override fun putNeedShowOnboardingDialog(value: Boolean) {
        onboardingStorage.putNeedShowOnboardingDialog(value)
    }

    override fun savePassportData(data: PassportData) {
        passportStorage.savePassportData(data)
    }

    // Returns null when passportStorage has nothing stored; no default is substituted.
    override fun getPassportData(): PassportData? {
        return passportStorage.getPassportData()
    }

    override fun clearPassportStorage() {
        passportStorage.clearFile()
    }

    // The clear call for selectedAddressStorage is clearSelectedAddressStorage, placed further
    // down.
    override fun saveSelectedAddress(address: AddressData) {
        selectedAddressStorage.saveSelectedAddress(address)
    }

    override fun getSelectedAddress(): AddressData? {
        return selectedAddressStorage.getSelectedAddress()
    }

    // First launch is tracked in analyticsStorage, while checkAppRunFirstTime uses a different
    // storage. saveFirstLaunch writes to analyticsStorage and nowhere else, so it does not change
    // the other flag.
    override fun isFirstLaunch(): Boolean {
        return analyticsStorage.isFirstLaunch()
    }

    override fun saveFirstLaunch() {
        analyticsStorage.saveFirstLaunch()
    }

    override fun saveInstallationId(id: String) {
        installationIdStorage.saveInstallationId(id)
    }

    override fun getInstallationId(): String {
        return installationIdStorage.getInstallationId()
    }

    override fun savePermanentVacanciesLink(link: String) {
        permanentVacanciesStorage.savePermanentVacanciesLink(link)
    }

    override fun getPermanentVacanciesLink(): String {
        return permanentVacanciesStorage.getPermanentVacanciesLink()
    }

    // Clears only the selected address storage; the address history is cleared by
    // clearAddressStorage.
    override fun clearSelectedAddressStorage() {
        selectedAddressStorage.clearFile()
    }

    override fun isShowTasksFirstTime(): Boolean {
        return unregisterStorage.isShowTaskFirstTime()
    }

    override fun saveShowTasksFirstTime() {
        unregisterStorage.saveShowTaskFirstTime()
    }

    // unregisterStorage also backs the activation, passport activation and deeplink methods below,
    // as well as the registration city and address methods further down.
    override fun clearUnregisterStorage() {
        unregisterStorage.clearFile()
    }

    override fun isShowActivationTime(): Boolean {
        return unregisterStorage.isShowActivationTime()
    }

    // A null time is handed to the storage as is.
    override fun saveActivationTime(time: ZonedDateTime?) {
        unregisterStorage.saveActivationTime(time)
    }

    override fun saveActivationHours(hours: Int) {
        unregisterStorage.saveActivationHours(hours)
    }

    override fun savePassportActivation(isActivation: Boolean) {
        unregisterStorage.savePassportActivation(isActivation)
    }

    override fun isPassportActivation(): Boolean {
        return unregisterStorage.isPassportActivation()
    }

    override fun saveShowPassportActivation(show: Boolean) {
        unregisterStorage.saveShowPassportActivation(show)
    }

    override fun isShowPassportActivation(): Boolean {
        return unregisterStorage.isShowPassportActivation()
    }

    // Accepts null, but getDeeplink returns a non-null String, so how a saved null reads back is
    // decided by unregisterStorage. This deeplink lives apart from the one behind
    // getAdjustDeeplink, and clearDeeplink clears only this one.
    override fun saveDeeplink(deeplink: String?) {
        unregisterStorage.saveDeeplink(deeplink)
    }

    override fun getDeeplink(): String {
        return unregisterStorage.getDeeplink()
    }

    override fun clearDeeplink() {
        unregisterStorage.clearDeeplink()
    }

    // Reads checkFirstTimeRunApp from a different storage than the one isFirstLaunch uses.
    override fun checkAppRunFirstTime(): Boolean {
        return adjustStorage.checkFirstTimeRunApp()
    }

    override fun saveAppRunFirstTime() {
        adjustStorage.saveFirstTimeRunApp()
    }

    override fun saveAdjustDeeplink(deeplink: String?) {
        adjustStorage.saveDeeplink(deeplink)
    }

    override fun getAdjustDeeplink(): String {
        return adjustStorage.getDeeplink()
    }

    override fun clearAdjustDeeplink() {
        adjustStorage.clearDeeplink()
    }

    // isTemporaryBlocked is answered by blockedStorage from whatever saveBlockedTime stored.
    // Passing null is allowed and forwarded as is.
    override fun isTemporaryBlocked(): Boolean {
        return blockedStorage.isTemporaryBlocked()
    }

    override fun saveBlockedTime(time: ZonedDateTime?) {
        blockedStorage.saveBlockedTime(time)
    }

    override fun clearBlockedStorage() {
        blockedStorage.clearFile()
    }

    // Affects only helpStorage; widget sessions are started separately through
    // startWidgetNewSession.
    override fun startNewSession() {
        helpStorage.startNewSession()
    }

    // Contact phone hours, shop numbers, geocoding and flow zone types, offline distance, call
    // attempts, stories and the remote configuration all go to logoutPersistentSettings.
    // clearSettingStorage calls clearFile on that storage, and clearConfiguration is a separate
    // suspend call.
    override fun getContactPhoneHours(): Int {
        return logoutPersistentSettings.getContactPhoneHours()
    }

    override fun saveContactPhoneHours(hours: Int) {
        logoutPersistentSettings.saveContactPhoneHours(hours)
    }

    override fun clearSettingStorage() {
        logoutPersistentSettings.clearFile()
    }

    // Shop numbers are passed with a phone on both save and read, so a value saved as
    // saveShopNumber(phone, shop) is requested with that same phone.
    override fun getShopNumber(phone: String): String {
        return logoutPersistentSettings.getShopNumber(phone)
    }

    override fun saveShopNumber(phone: String, shop: String) {
        logoutPersistentSettings.saveShopNumber(phone, shop)
    }

    override fun getGeocodingType(): GeocodingType {
        return logoutPersistentSettings.getGeocodingType()
    }

    override fun saveGeocodingType(type: GeocodingType) {
        logoutPersistentSettings.saveGeocodingType(type)
    }

    override fun getUserFlowZoneType(): UserFlowZoneType {
        return logoutPersistentSettings.getUserFlowZoneType()
    }

    override fun saveUserFlowZoneType(type: UserFlowZoneType) {
        logoutPersistentSettings.saveUserFlowZoneType(type)
    }

    // The four icon URLs share iconsStorage. The setters call storage methods without the Url
    // suffix, for example savePassportIconUrl calls savePassportIcon.
    override fun savePassportIconUrl(url: String) {
        iconsStorage.savePassportIcon(url)
    }

    override fun getPassportIconUrl(): String {
        return iconsStorage.getPassportIconUrl()
    }

    override fun saveMedIconUrl(url: String) {
        iconsStorage.saveMedIcon(url)
    }

    override fun getMedIconUrl(): String {
        return iconsStorage.getMedIconUrl()
    }

    override fun saveDriverIconUrl(url: String) {
        iconsStorage.saveDriverIcon(url)
    }

    override fun getDriverIconUrl(): String {
        return iconsStorage.getDriverIconUrl()
    }

    override fun savePassPhotoIconUrl(url: String) {
        iconsStorage.savePassPhotoIcon(url)
    }

    override fun getPassPhotoIconUrl(): String {
        return iconsStorage.getPassPhotoIconUrl()
    }

    // Accepts null while getOfflineDistance returns a plain Int, so what a saved null reads back
    // as is up to logoutPersistentSettings. The storage methods drop the Offline prefix.
    override fun saveOfflineDistance(distance: Int?) {
        logoutPersistentSettings.saveDistance(distance)
    }

    override fun getOfflineDistance(): Int {
        return logoutPersistentSettings.getDistance()
    }

    // Same shape as the distance pair: a nullable save and a non-null Int read from
    // logoutPersistentSettings.
    override fun saveCallAttempts(attempts: Int?) {
        logoutPersistentSettings.saveCallAttempts(attempts)
    }

    override fun getCallAttempts(): Int {
        return logoutPersistentSettings.getCallAttempts()
    }

    // The result is a Set, so an id saved twice appears once. Saving story 3 twice for one phone
    // yields a set that contains 3 a single time.
    override fun getStories(phone: String): Set<Int> {
        return logoutPersistentSettings.getStories(phone)
    }

    // Passes one story id per call to saveStory together with the phone.
    override fun saveStories(phone: String, storyId: Int) {
        logoutPersistentSettings.saveStory(phone, storyId)
    }

    // The unlimited-balance flag shares clientSettingsStorage with the confirm-dialog values, so
    // clearClientSettingStorage affects the storage that holds it too.
    override fun putUnlimitedBalance(isUnlimited: Boolean) {
        clientSettingsStorage.putUnlimitedBalance(isUnlimited)
    }

    override fun isUnlimitedBalance(): Boolean {
        return clientSettingsStorage.isUnlimitedBalance()
    }

    // saveConfiguration, getConfiguration and clearConfiguration are suspend functions and must be
    // called from a coroutine or another suspend function. getConfiguration may return null, and
    // no default is applied.
    override suspend fun saveConfiguration(config: RemoteConfiguration){
        logoutPersistentSettings.saveConfiguration(config)
    }

    override suspend fun getConfiguration(): RemoteConfiguration? {
        return logoutPersistentSettings.getConfiguration()
    }

    override suspend fun clearConfiguration() {
        logoutPersistentSettings.clearConfiguration()
    }

    // Holds a plain count. Neither method compares it against a limit, so any threshold check is
    // the caller's.
    override fun getRecommendedUpdateCount(): Int {
        return forceUpdateStorage.getRecommendedUpdateCount()
    }

    override fun saveRecommendedUpdateCount(count: Int) {
        forceUpdateStorage.saveRecommendedUpdateCount(count)
    }

    // Both the task id and the TaskTimeState go to tasksStorage, and saveShowTaskDialog takes the
    // same pair, so the shown marker is tracked per id and state combination.
    override fun checkNeedShowTaskDialog(taskId: Int, taskState: TaskTimeState): Boolean {
        return tasksStorage.checkNeedShowTaskDialog(taskId, taskState)
    }

    override fun saveShowTaskDialog(taskId: Int, taskState: TaskTimeState) {
        tasksStorage.saveShowTaskDialog(taskId, taskState)
    }

    override fun saveFirstTaskFinished() {
        tasksStorage.saveFirstTaskFinished()
    }

    override fun isTaskAlreadyFinished(): Boolean {
        return tasksStorage.isTaskAlreadyFinished()
    }

    override fun clearTasksStorage() {
        tasksStorage.clearFile()
    }

    // Deleted-account marks are passed with the phone on save and check alike.
    // clearUserSettingStorage clears userSettings, which also backs push, suggest, outlet and
    // Eltebex settings further down.
    override fun isDeletedAccount(phone: String): Boolean {
        return userSettings.isDeletedAccount(phone)
    }

    override fun saveDeletedAccount(phone: String) {
        userSettings.saveDeletedAccount(phone)
    }

    override fun clearUserSettingStorage() {
        userSettings.clearFile()
    }

    // The getter may return null; no default is applied here, unlike the offline distance getter.
    override fun saveMlErrorSnackbarDuration(duration: Int?) {
        mlStorage.saveErrorSnackbarDuration(duration)
    }

    override fun getMLErrorSnackbarDuration(): Int? {
        return mlStorage.getErrorSnackbarDuration()
    }

    // Sent and granted are two separate flags, each with its own getter and setter in
    // userSettings.
    override fun isPushPermissionSent(): Boolean {
        return userSettings.isPushPermissionSent()
    }

    override fun isPushPermissionGranted(): Boolean {
        return userSettings.isPushPermissionGranted()
    }

    override fun savePushPermissionSent(sent: Boolean) {
        userSettings.savePushPermissionSent(sent)
    }

    override fun savePushPermissionGranted(granted: Boolean) {
        userSettings.savePushPermissionGranted(granted)
    }

    // checkPushData receives the same UserPushData type that savePushData stores, and the
    // comparison itself happens inside userSettings.
    override fun savePushData(item: UserPushData) {
        userSettings.savePushData(item)
    }

    override fun checkPushData(item: UserPushData): Boolean {
        return userSettings.checkPushData(item)
    }

    override fun clearPushData() {
        userSettings.clearPushData()
    }

    // Each check calls a storage getter named getNeedShow…. All six push-sheet methods take the
    // uuid, so each answer is requested per uuid from emailPushesStorage.
    override fun checkNeedShowSupportPushSheet(uuid: String): Boolean {
        return emailPushesStorage.getNeedShowSupportPushSheet(uuid)
    }

    override fun checkNeedShowDocsSendPushSheet(uuid: String): Boolean {
        return emailPushesStorage.getNeedShowDocsSendPushSheet(uuid)
    }

    override fun checkNeedShowFirstTaskTakenPushSheet(uuid: String): Boolean {
        return emailPushesStorage.getNeedShowFirstTaskTakenPushSheet(uuid)
    }

    override fun saveNeedShowSupportPushSheet(uuid: String, needShow: Boolean) {
        emailPushesStorage.saveNeedShowSupportPushSheet(uuid, needShow)
    }

    override fun saveNeedShowFirstTaskTakenPushSheet(uuid: String, needShow: Boolean) {
        emailPushesStorage.saveNeedShowFirstTaskTakenPushSheet(uuid, needShow)
    }

    override fun saveNeedShowDocsSendPushSheet(uuid: String, needShow: Boolean) {
        emailPushesStorage.saveNeedShowDocsSendPushSheet(uuid, needShow)
    }

    // The finish count is a single Int in emailPushesStorage with no uuid attached, unlike the
    // push-sheet flags above.
    override fun saveTaskFinishCount(count: Int) {
        emailPushesStorage.saveTaskFinishCount(count)
    }

    override fun getTaskFinishCount(): Int {
        return emailPushesStorage.getTaskFinishCount()
    }

    // Returns the activity ids stored for the uuid. Each save call below passes one activityId
    // with the uuid.
    override fun getActivitiesFarForOutletMessageSend(uuid: String): List<Int> {
        return activitiesSupportMessageStorage.getActivitiesFarForOutletMessageSend(uuid)
    }

    override fun saveActivityFarForOutletMessageSend(uuid: String, activityId: Int) {
        activitiesSupportMessageStorage.saveActivityFarForOutletMessageSend(uuid, activityId)
    }

    override fun getActivitiesNoGeoMessageSend(uuid: String): List<Int> {
        return activitiesSupportMessageStorage.getActivitiesNoGeoMessageSend(uuid)
    }

    override fun saveActivityNoGeoMessageSend(uuid: String, activityId: Int) {
        activitiesSupportMessageStorage.saveActivityNoGeoMessageSend(uuid, activityId)
    }

    // Forwards to clearActivitiesInitSupportMessages. The take-message markers saved by
    // saveActivityTakeMessageSend further down live in the same activitiesSupportMessageStorage.
    override fun clearActivitiesSupportMessages() {
        activitiesSupportMessageStorage.clearActivitiesInitSupportMessages()
    }

    // Time before, time after and time start are three separate Int values in tasksStorage, each
    // with its own setter and getter. No relation between them is enforced here.
    override fun saveTimeBefore(time: Int) {
        tasksStorage.saveTimeBefore(time)
    }

    override fun getTimeBefore(): Int {
        return tasksStorage.getTimeBefore()
    }

    override fun saveTimeAfter(time: Int) {
        tasksStorage.saveTimeAfter(time)
    }

    override fun getTimeAfter(): Int {
        return tasksStorage.getTimeAfter()
    }

    override fun saveTimeStart(time: Int) {
        tasksStorage.saveTimeStart(time)
    }

    override fun getTimeStart(): Int {
        return tasksStorage.getTimeStart()
    }

    // isAuto reaches unregisterStorage unchanged in the save, get and clear calls alike, so a
    // value is looked up with the flag it was saved under.
    override fun saveUserRegCity(data: UserRegCityData, isAuto: Boolean) {
        unregisterStorage.saveUserRegCity(data, isAuto)
    }

    override fun saveUserRegAddress(data: Address, isAuto: Boolean) {
        unregisterStorage.saveUserRegAddress(data, isAuto)
    }

    // Req in these interface names maps to the storage's saveUserRegCityName and
    // getUserRegCityName. The city name is stored through methods separate from the
    // UserRegCityData ones.
    override fun saveUserReqCityName(city: String) {
        unregisterStorage.saveUserRegCityName(city)
    }

    override fun getUserReqCityName(): String {
        return unregisterStorage.getUserRegCityName()
    }

    override fun getUserRegCity(isAuto: Boolean): GetLocalUserCityState {
        return unregisterStorage.getUserRegCity(isAuto)
    }

    override fun getUserRegAddress(isAuto: Boolean): GetLocalUserAddressState {
        return unregisterStorage.getUserRegAddress(isAuto)
    }

    override fun clearUserRegCity(isAuto: Boolean) {
        unregisterStorage.clearUserRegCity(isAuto)
    }

    // Calls clearUserRegCity before clearUserRegAddress with the same isAuto, so one call resets
    // both the city and the address for that flag. clearUserRegCity on its own does not touch the
    // address.
    override fun clearUserRegAddress(isAuto: Boolean) {
        unregisterStorage.clearUserRegCity(isAuto)
        unregisterStorage.clearUserRegAddress(isAuto)
    }

    // This no-argument overload runs the same pair in the same order through the storage's
    // no-argument versions, without choosing an isAuto value here.
    override fun clearUserRegAddress() {
        unregisterStorage.clearUserRegCity()
        unregisterStorage.clearUserRegAddress()
    }

    // Maps to getActivityAlreadySend and saveActivityAlreadySend; the record is keyed by
    // activityId alone.
    override fun isOverbookingMessageAlreadySend(activityId: Int): Boolean {
        return overbookingStorage.getActivityAlreadySend(activityId)
    }

    override fun saveSendOverbookingMessage(activityId: Int) {
        overbookingStorage.saveActivityAlreadySend(activityId)
    }

    // saveUserBalance stores a Float. getUserBalance takes the current balance and returns a
    // Boolean worked out by widgetStorage, not the stored balance itself.
    override fun saveUserBalance(balance: Float) {
        widgetStorage.saveUserBalance(balance)
    }

    override fun getUserBalance(currentBalance: Float): Boolean {
        return widgetStorage.getUserBalance(currentBalance)
    }

    // checkWidgetNeedShow and closeWidget each have three overloads, picked by the static type of
    // the second argument. (type) goes to the WidgetType storage method, (type, 42) to the Int
    // version and (type, 10.5f) to the Float version. The Int and Float versions hand
    // widgetStorage only that second argument.
    override fun checkWidgetNeedShow(type: WidgetType): Boolean {
        return widgetStorage.checkWidgetNeedShow(type)
    }

    override fun updateWidgetState(type: WidgetType) {
        widgetStorage.updateWidgetState(type)
    }

    override fun checkWidgetNeedShow(type: WidgetType, activityId: Int): Boolean {
        return widgetStorage.checkWidgetNeedShow(activityId)
    }

    override fun closeWidget(type: WidgetType, activityId: Int) {
        widgetStorage.closeWidget(activityId)
    }

    override fun checkWidgetNeedShow(type: WidgetType, balance: Float): Boolean {
        return widgetStorage.checkWidgetNeedShow(balance)
    }

    override fun closeWidget(type: WidgetType, balance: Float) {
        widgetStorage.closeWidget(balance)
    }

    // Takes a WidgetClosedType rather than a WidgetType, so it goes to a different storage method
    // than clearClosedWidget below.
    override fun clearDocumentsClosedWidget(closedType: WidgetClosedType) {
        widgetStorage.clearDocumentsClosedWidget(closedType)
    }

    override fun clearClosedWidget(type: WidgetType) {
        widgetStorage.clearClosedWidget(type)
    }

    // Widget sessions are separate from helpStorage's startNewSession; calling one does not call
    // the other.
    override fun startWidgetNewSession() {
        widgetStorage.startWidgetNewSession()
    }

    override fun closeWidget(type: WidgetType) {
        widgetStorage.closeWidget(type)
    }

    override fun cancelWidget(type: WidgetType) {
        widgetStorage.cancelWidget(type)
    }

    // clearWidgets calls a separate storage method from clearClosedWidget(type), which takes a
    // single WidgetType.
    override fun clearWidgets() {
        widgetStorage.clearWidgets()
    }

    // The exist flag and the widget phone are plain values in widgetStorage. saveWidgetPhone has
    // no matching getter in this class.
    override fun saveWidgetExist(exist: Boolean) {
        widgetStorage.saveWidgetExist(exist)
    }

    override fun getWidgetExist(): Boolean {
        return widgetStorage.getWidgetExist()
    }

    override fun saveWidgetPhone(phone: String) {
        widgetStorage.saveWidgetPhone(phone)
    }

    // Maps to getActivityTakeAlreadySend and saveActivityTakeAlreadySend, keyed by activityId
    // alone.
    override fun isActivityTakeMessageSend(activityId: Int): Boolean {
        return activitiesSupportMessageStorage.getActivityTakeAlreadySend(activityId)
    }

    override fun saveActivityTakeMessageSend(activityId: Int) {
        activitiesSupportMessageStorage.saveActivityTakeAlreadySend(activityId)
    }

    // Suggest timeout, limit and accuracy, plus outlet limit and accuracy, are five separate Int
    // values in userSettings. Nothing here checks ranges, so any Int passed in is handed on.
    override fun saveSuggestTimeout(timeout: Int) {
        userSettings.saveSuggestTimeout(timeout)
    }

    override fun getSuggestTimeout(): Int {
        return userSettings.getSuggestTimeout()
    }

    override fun saveSuggestLimit(limit: Int) {
        userSettings.saveSuggestLimit(limit)
    }

    override fun getSuggestLimit(): Int {
        return userSettings.getSuggestLimit()
    }

    override fun saveSuggestAccuracy(accuracy: Int) {
        userSettings.saveSuggestAccuracy(accuracy)
    }

    override fun getSuggestAccuracy(): Int {
        return userSettings.getSuggestAccuracy()
    }

    override fun saveOutletLimit(limit: Int) {
        userSettings.saveOutletLimit(limit)
    }

    override fun getOutletLimit(): Int {
        return userSettings.getOutletLimit()
    }

    override fun saveOutletAccuracy(accuracy: Int) {
        userSettings.saveOutletAccuracy(accuracy)
    }

    override fun getOutletAccuracy(): Int {
        return userSettings.getOutletAccuracy()
    }

    // saveFirstTasksOpening takes no value and isFirstTasksOpening reads the result, both through
    // tasksStorage's TaskOpening methods.
    override fun saveFirstTasksOpening() {
        tasksStorage.saveFirstTaskOpening()
    }

    override fun isFirstTasksOpening(): Boolean {
        return tasksStorage.isFirstTaskOpening()
    }

    // Pairs with getAndClearOpenedFromNearbyDistanceFilter, which is a single tasksStorage call;
    // any reset after reading happens inside that storage.
    override fun setOpenedFromNearbyDistanceFilter(value: Boolean) {
        tasksStorage.setOpenedFromNearbyDistanceFilter(value)
    }

    override fun getAndClearOpenedFromNearbyDistanceFilter(): Boolean {
        return tasksStorage.getAndClearOpenedFromNearbyDistanceFilter()
    }

    // Cancelled-task ids live in tasksCancelledStorage, not tasksStorage, so clearTasksStorage
    // does not reach them; clearTaskCancelledByExecutor is their own clear call.
    override fun saveTaskCancelledByExecutor(id: Int) {
        tasksCancelledStorage.saveTaskCancelledByExecutor(id)
    }

    override fun checkTaskCancelledByExecutor(id: Int): Boolean {
        return tasksCancelledStorage.checkTaskCancelledByExecutor(id)
    }

    override fun clearTaskCancelledByExecutor() {
        tasksCancelledStorage.clearTaskCancelledByExecutor()
    }

    // Saved rating and shown rating are two separate per-id markers in tasksStorage, checked by
    // isSaveTaskRating and isShowTaskRating.
    override fun saveTaskRating(id: Int) {
        tasksStorage.saveTaskRating(id)
    }

    override fun showTaskRating(id: Int) {
        tasksStorage.showTaskRating(id)
    }

    override fun isShowTaskRating(id: Int): Boolean {
        return tasksStorage.isShowTaskRating(id)
    }

    override fun isSaveTaskRating(id: Int): Boolean {
        return tasksStorage.isSaveTaskRating(id)
    }

    // Transfer ids are Long, and each check pairs the id with a TransferState. Wallet and info
    // markers use separate storage methods, and clearTransferState calls clearFile on
    // paymentsStorage.
    override fun needShowWalletTransferState(id: Long, state: TransferState): Boolean {
        return paymentsStorage.needShowWalletTransferState(id, state)
    }

    override fun saveShowWalletTransferState(id: Long, state: TransferState) {
        paymentsStorage.saveShowWalletTransferState(id, state)
    }

    override fun needShowInfoTransferState(id: Long, state: TransferState): Boolean {
        return paymentsStorage.needShowInfoTransferState(id, state)
    }

    override fun saveShowInfoTransferState(id: Long, state: TransferState) {
        paymentsStorage.saveShowInfoTransferState(id, state)
    }

    override fun clearTransferState() {
        paymentsStorage.clearFile()
    }

    // setupInfoMessages and showInfoMessages both take the user id. showInfoMessages returns at
    // most one message, chosen by infoMessageStorage from the list, or null.
    override fun setupInfoMessages(userId: Int) {
        infoMessageStorage.setup(userId)
    }

    override fun showInfoMessages(messages: List<InfoMessage>, userId: Int): InfoMessage? {
        return infoMessageStorage.showInfoMessages(messages, userId)
    }

    // The count, the per-type check (needSaveCount) and the time all go to infoMessageStorage
    // under shorter storage method names.
    override fun saveInfoMessagesCount(count: Int) {
        infoMessageStorage.saveCount(count)
    }

    override fun needSaveInfoMessagesByType(type: String): Boolean {
        return infoMessageStorage.needSaveCount(type)
    }

    override fun saveInfoMessagesTime(time: Int) {
        infoMessageStorage.saveTime(time)
    }

    // Goes to clientSettings, an injected object distinct from clientSettingsStorage. Banners are
    // saved by phone and id and checked by phone and ClientBannerItem.
    override fun saveBanner(phone: String, id: Int) {
        clientSettings.saveBanner(phone, id)
    }

    override fun needShowBanner(phone: String, item: ClientBannerItem): Boolean {
        return clientSettings.needShowBanner(phone, item)
    }

    // Maps to geoEnabledStorage.getGeoEnabled and saveGeoEnabled.
    override fun isLastGeoEnabled(): Boolean {
        return geoEnabledStorage.getGeoEnabled()
    }

    override fun saveLastGeoEnabled(enabled: Boolean) {
        geoEnabledStorage.saveGeoEnabled(enabled)
    }

    // The profile and filters getters return null when nothing is cached; no default is applied.
    override fun saveExecutorProfileCache(profile: ExecutorProfile) {
        offlineCacheStorage.saveExecutorProfile(profile)
    }

    override fun getExecutorProfileCache(): ExecutorProfile? {
        return offlineCacheStorage.getExecutorProfile()
    }

    override fun saveMainFiltersCache(filters: MainFiltersData) {
        offlineCacheStorage.saveMainFilters(filters)
    }

    override fun getMainFiltersCache(): MainFiltersData? {
        return offlineCacheStorage.getMainFilters()
    }

    override fun saveActiveTasksCache(tasks: List<WorkItem>) {
        offlineCacheStorage.saveActiveTasks(tasks)
    }

    // A null list from offlineCacheStorage becomes an empty list, so an empty result cannot tell
    // an absent cache from a saved empty list. The jobs and offers getters below do the same.
    override fun getActiveTasksCache(): List<WorkItem> {
        return offlineCacheStorage.getActiveTasks().orEmpty()
    }

    override fun saveActiveJobsCache(jobs: List<JobExtendedItem>) {
        offlineCacheStorage.saveActiveJobs(jobs)
    }

    override fun getActiveJobsCache(): List<JobExtendedItem> {
        return offlineCacheStorage.getActiveJobs().orEmpty()
    }

    override fun saveOffersListCache(offers: List<OffersItem>) {
        offlineCacheStorage.saveOffersList(offers)
    }

    override fun getOffersListCache(): List<OffersItem> {
        return offlineCacheStorage.getOffersList().orEmpty()
    }

    // Calls the storage's clearOfflineCache, not clearFile.
    override fun clearOfflineCache() {
        offlineCacheStorage.clearOfflineCache()
    }

    // Both names go to the storage in one call but are read back separately, and either getter may
    // return null.
    override fun saveResponderName(firstName: String, lastName: String) {
        vacancyResponderStorage.saveResponderName(firstName, lastName)
    }

    override fun getResponderFirstName(): String? {
        return vacancyResponderStorage.getResponderFirstName()
    }

    override fun getResponderLastName(): String? {
        return vacancyResponderStorage.getResponderLastName()
    }

    override fun clearResponderName() {
        vacancyResponderStorage.clearResponderName()
    }

    // Writes url before urlApi as two separate calls, so if the second call throws, the first
    // value has already been saved. The getters read the two values back independently.
    override fun saveEltebexUrls(url: String, urlApi: String) {
        userSettings.saveEltebexUrl(url)
        userSettings.saveEltebexUrlApi(urlApi)
    }

    override fun getEltebexUrl(): String {
        return userSettings.getEltebexUrl()
    }

    override fun getEltebexUrlApi(): String {
        return userSettings.getEltebexUrlApi()
    }
}
