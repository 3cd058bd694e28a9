/*
 * Builds the data for the profile tab by combining the user session, the profile repository, local
 * storage, feature toggles and the tax-integration interactor, and runs the profile's side
 * actions. Each load method (profile, task, messages, support messages, documents, session state)
 * returns its own state object, so the caller can request each one separately. loadProfile
 * collects the user, card, call-center phone, avatar URL, referral banners, passport banner and
 * medical-book flag, then passes them to MapToView. Changing the avatar takes three calls in
 * order: getImageFile gives a Uri to write a photo to, saveImage stores a bitmap under the avatar
 * name, and updateImage reads that stored bitmap back and uploads it. logout unsubscribes from
 * push first and then clears the session, support and deeplink state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain

import android.app.NotificationManager
import android.net.Uri

import androidx.core.content.ContextCompat

import com.seldevex.dap.mobile.analytics.domain.entity.BannerType
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.TaskTimeState
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.models.TaskTime
import com.seldevex.dap.mobile.core.domain.entity.models.payment.CardData
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.fns.IFNSInteractor
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrated
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationNeedPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationPartnership
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationSelfEmployed
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.FNSIntegrationStatus
import com.seldevex.dap.mobile.feature.components.fns.domain.entity.SetupPartnershipEntity
import com.seldevex.dap.mobile.feature.components.infoSheets.IInfoSheetInteractor
import com.seldevex.dap.mobile.feature.components.infoSheets.domain.entity.ReferralSheets
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterError
import com.seldevex.dap.mobile.feature.main.domain.entity.CallCenterSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushEntity
import com.seldevex.dap.mobile.feature.main.domain.entity.UnsubscribePushSuccess
import com.seldevex.dap.mobile.feature.main.domain.entity.UserSuccess
import com.seldevex.dap.mobile.feature.main.domain.time.TaskTimeDiffCalculator
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.IProfileRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.CardsSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileCardLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileDocumentsInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileDocumentsLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileImageLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileLoadInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSessionState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSupportMessagesInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileSupportMessagesLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileTaskInfo
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.ProfileTaskLoadState
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarError
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserAddAvatarSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.stringProvider.ProfileStringProvider
import com.seldevex.dap.mobile.feature.profile.promoCode.linkScreen.domain.entity.PromoCodeSuccess
import com.seldevex.dap.mobile.feature.timeSync.ITimeSyncRepository
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureBonuses
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureLongTempo
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureMedicalBookCompensation
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureProfileBannerViewedEvent
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureReferralBonus
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureVacancyMarket
import com.seldevex.dap.mobile.receivers.LogoutReceiver
import com.seldevex.dap.mobile.shared.domain.entity.DocumentStatus
import com.seldevex.dap.mobile.shared.domain.entity.ExecutorProfile
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.ui.util.ContentUriProvider
import com.seldevex.dap.mobile.uikit.block.data.StatusBannerItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileBannersItem
import com.seldevex.dap.mobile.uikit.screens.profile.data.ProfileTaskType
import javax.inject.Inject
import javax.inject.Named

/**
 * medBookId is the document template id that checkNeedShowMedbookCompensation looks for among the
 * executor's available documents.
 */
class ProfileInteractor @Inject constructor(
    private val repository: IProfileRepository,
    private val storageManager: StorageManager,
    private val mapToView: MapToView,
    private val timeSyncRepository: ITimeSyncRepository,
    private val taskTimeDiffCalculator: TaskTimeDiffCalculator,
    private val fnsInteractor: IFNSInteractor,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val imagesRepository: IImagesRepository,
    private val stringProvider: ProfileStringProvider,
    private val userSessionInteractor: IUserSessionInteractor,
    private val infoSheetsInteractor: IInfoSheetInteractor,
    private val supportInteractor: ISupportInteractor,
    @Named("medBookId") private val medBookId: Int
) : IProfileInteractor {

    /**
     * Decides whether the screen should send the banner-viewed analytics event.
     */
    override fun isFeatureBannerViewedEnabled(): Boolean =
        featureToggleInteractor.checkFeatureEnabled(FeatureProfileBannerViewedEvent)

    /**
     * Each of these helpers asks the toggle interactor again on every call, so a toggle that
     * changes between calls is seen at once.
     */
    private fun isReferralBonus(): Boolean = featureToggleInteractor.checkFeatureEnabled(FeatureReferralBonus)
    private fun isLongTempo(): Boolean = featureToggleInteractor.checkFeatureEnabled(FeatureLongTempo)
    private fun isFeatureVacancyMarketEnabled() = featureToggleInteractor.checkFeatureEnabled(FeatureVacancyMarket)
    private fun isBonusesFeatureEnabled() = featureToggleInteractor.checkFeatureEnabled(FeatureBonuses)

    /**
     * The requests run one after another in the order written. The user is loaded first because
     * the card lookup needs user.id and the referral banners need the user's referral flag.
     */
    override suspend fun loadProfile(): ProfileLoadState {
        val user = getUserProfile()

        // Only the first card of a successful response is used. Any other response gives null,
        // which selects ProfileLoadInfo below.
        val card = getUserCard(user.id)
        // A failed call-center request becomes an empty phone string and does not stop the profile
        // from loading.
        val number = getCallCenterNumber()
        val avatar = storageManager.getImageUrl(user.avatar)
        val referral = getUserReferral(user)
        val pass = getPassportStatus()

        val medbookCompensation = checkNeedShowMedbookCompensation()
        val isLongTempo = isLongTempo()
        val isVacancyMarketEnabled = isFeatureVacancyMarketEnabled()

        // isVacancyMarketEnabled is passed by position between named arguments, so it must stay in
        // the seventh parameter slot of mapUser. A null isReferralDisabled is treated as enabled.
        val userItem = mapToView.mapUser(
            userData = user,
            avatar = avatar,
            statusBanners = pass,
            referralBanners = referral,
            medBookBanner = medbookCompensation,
            longTempo = isLongTempo,
            isVacancyMarketEnabled,
            isReferralDisabled = user.isReferralDisabled ?: false,
            isBonusesEnabled = isBonusesFeatureEnabled()
        )
        val userInfo = mapToView.mapUserInfo(user)

        // Example: a successful card response with two cards gives ProfileCardLoadInfo with the
        // first card. A failed response or an empty list gives ProfileLoadInfo, which has no card
        // field.
        return if (card != null) {
            ProfileCardLoadInfo(
                profile = userItem,
                profileInfo = userInfo,
                card = card,
                phone = number,
                user = user
            )
        } else {
            ProfileLoadInfo(
                profile = userItem,
                profileInfo = userInfo,
                phone = number,
                user = user
            )
        }
    }

    /**
     * Returns true only when long tempo is off, the compensation toggle is on, and the executor
     * has a document with template medBookId whose status is not Approve. Example: a medical book
     * with status Reject gives true. A missing executor or a missing document gives false.
     */
    private suspend fun checkNeedShowMedbookCompensation(): Boolean {
        // Long tempo comes first and hides the compensation banner whatever the toggle says.
        if (isLongTempo()) {
            return false
        }

        if (!featureToggleInteractor.checkFeatureEnabled(FeatureMedicalBookCompensation)) {
            return false
        }

        val documents = userSessionInteractor.getExecutor()?.documentsAvailable.orEmpty()
        val medBook = documents.find { document ->
            document.templateId == medBookId
        } ?: return false
        return medBook.status != DocumentStatus.Approve
    }

    /**
     * Maps the computed time state to a view type. Empty gives a default ProfileTaskInfo. Expired
     * gives Attention with no ticks or id. ExpiredCanStart keeps the times under Expired. The five
     * default and started states all become Started with the times. The when has no else branch,
     * so a new TaskTimeState value needs a branch here before the code compiles.
     */
    override suspend fun loadTask(): ProfileTaskLoadState {
        val task = loadActiveTask()
        return when (task.state) {
            TaskTimeState.Empty -> ProfileTaskInfo()
            TaskTimeState.ExpiredCanStart -> {
                ProfileTaskInfo(
                    ticks = task.time,
                    id = task.id,
                    ticksStop = task.timeStop,
                    type = ProfileTaskType.Expired
                )
            }
            TaskTimeState.Expired -> {
                ProfileTaskInfo(type = ProfileTaskType.Attention)
            }
            TaskTimeState.Default,
            TaskTimeState.Start,
            TaskTimeState.Started,
            TaskTimeState.StartedNotFinish,
            TaskTimeState.StartedNotStart -> {
                ProfileTaskInfo(
                    ticks = task.time,
                    id = task.id,
                    ticksStop = task.timeStop,
                    type = ProfileTaskType.Started
                )
            }
        }
    }

    /**
     * A missing executor or missing unread counts both give 0.
     */
    override suspend fun loadMessages(): ProfileMessagesLoadState {
        val messages = userSessionInteractor.getExecutor()?.messagesUnreadCount

        val total = messages?.total ?: 0
        return ProfileMessagesInfo(total)
    }

    override suspend fun loadSupportMessages(): ProfileSupportMessagesLoadState {
        val messages = getSupportMessages()
        return ProfileSupportMessagesInfo(messages)
    }

    /**
     * The documents banner is needed when the passport is not added or when any available document
     * is rejected. A null executor counts as having no rejected documents.
     */
    override suspend fun loadDocuments(): ProfileDocumentsLoadState {
        val executor = userSessionInteractor.getExecutor()
        val passportStatusDismiss = userSessionInteractor.getPassportNotAdded()
        val rejectStatusDimiss = getRejectDocuments(executor)
        val needShow = passportStatusDismiss || rejectStatusDimiss
        return ProfileDocumentsInfo(needShow)
    }

    private suspend fun getSupportMessages(): Int {
        return supportInteractor.unreadMessagesCount()
    }

    /**
     * Null executor or null document list becomes an empty list, for which any returns false.
     */
    private fun getRejectDocuments(data: ExecutorProfile?): Boolean {
        return data?.documentsAvailable.orEmpty().any { document ->
            document.status == DocumentStatus.Reject
        }
    }

    private suspend fun getUserProfile(): UserData {
        // Any result other than UserSuccess falls back to the locally stored user data, so this
        // never returns null.
        return when (val profile = userSessionInteractor.loadExecutorProfile()) {
            is UserSuccess -> profile.user
            else -> storageManager.getUserData()
        }
    }

    /**
     * Precedence is: referral disabled gives a single empty banner, then long tempo gives a single
     * long-tempo banner, and only after that is the network asked using the stored token. A null
     * isReferralDisabled does not count as disabled.
     */
    private suspend fun getUserReferral(user: UserData): List<ProfileBannersItem> {
        if (user.isReferralDisabled == true) {
            return listOf(mapToView.mapProfileBannerEmpty())
        }

        if (isLongTempo()) {
            return listOf(mapToView.mapProfileBannerLongTempo())
        }

        val uuid = getUuid()

        // With the referral-bonus toggle on, the richer referral profile is tried first. Otherwise
        // only the plain referral link is requested, and any non-success response gives an empty
        // list.
        return if (isReferralBonus()) {
            getReferralBonus(uuid)
        } else {
            val promoCode = repository.getReferral(uuid) as? PromoCodeSuccess
            promoCode?.item?.let { referalLink ->
                listOf(mapToView.mapProfileBannerPromo(referralBonus = referalLink.referralBonus))
            } ?: listOf()
        }
    }

    /**
     * Makes at most two requests. If the referral profile has a non-empty myBonus it is shown and
     * the second request is skipped. A non-empty myBonus implies promoCode and its item are
     * non-null, which is what the !! below relies on.
     */
    private suspend fun getReferralBonus(uuid: String): List<ProfileBannersItem> {
        val promoCode = repository.getReferralProfile(uuid) as? PromoCodeSuccess

        if (!promoCode?.item?.myBonus.isNullOrEmpty()) {
            return listOf(mapToView.mapProfileReferralBannerPromo(referralProfile = promoCode!!.item))
        }

        // Reached when the profile request failed or had no bonus; falls back to the plain
        // referral link banner.
        val promoLink = repository.getReferral(uuid) as? PromoCodeSuccess

        promoLink?.item?.let { referalLink ->
            return listOf(mapToView.mapProfileBannerPromo(referralBonus = referalLink.referralBonus))
        }

        // Both requests failed or returned no item, so no referral banner is shown.
        return listOf()
    }

    /**
     * Returns one passport banner when the session reports the passport as not added, otherwise an
     * empty list.
     */
    private suspend fun getPassportStatus(): List<StatusBannerItem> {
        val status = userSessionInteractor.getPassportNotAdded()

        return if (status) {
            listOf(mapToView.mapProfileStatusBannerPassport())
        } else {
            emptyList()
        }
    }

    private suspend fun getUserCard(
        executorId: Int
    ): CardData? {
        val cards = repository.getCards(executorId = executorId)
        // Any response type other than CardsSuccess, and an empty card list, both give null.
        return if (cards is CardsSuccess) {
            cards.items.firstOrNull()
        } else {
            null
        }
    }

    private suspend fun getCallCenterNumber(): String {
        val number = repository.getCallCenterNumber()

        // The when has no else branch, so these two results are the only ones it handles; an error
        // turns into an empty string.
        return when (number) {
            is CallCenterSuccess -> number.phone
            is CallCenterError -> ""
        }
    }

    /**
     * Non-executor roles and executors without a nearest activity get a default-constructed
     * TaskTime, and the time calculator is not called.
     */
    private suspend fun loadActiveTask(): TaskTime {
        // The role is read from stored user data, not from the freshly loaded profile.
        if (storageManager.getUserData().role != UserRole.EXECUTOR) {
            return TaskTime()
        }

        val nearestState = userSessionInteractor.getExecutor()?.nearestActivity ?: return TaskTime()

        return taskTimeDiffCalculator.calculateNearestTime(nearestState)
    }

    /**
     * Only a fully integrated tax status goes on to the referral sheet. Self-employed and
     * partnership statuses map directly to fiscal states, and the two partnership states carry the
     * partnership item text.
     */
    override suspend fun loadSessionState(): ProfileSessionState {
        return when (getFNSIntegrationStatus()) {
            is FNSIntegrated -> {
                loadReferral()
            }
            is FNSIntegrationSelfEmployed -> ProfileSessionState.FiscalSelfState
            is FNSIntegrationPartnership -> ProfileSessionState.FiscalState(stringProvider.partnershipItem())
            is FNSIntegrationNeedPartnership -> ProfileSessionState.FiscalNeedState(stringProvider.partnershipItem())
        }
    }

    private suspend fun getFNSIntegrationStatus(): FNSIntegrationStatus {
        return fnsInteractor.getFNSIntegrationStatus()
    }

    /**
     * A disabled referral gives EmptyState without requesting the sheet, and so does any sheet
     * result other than ReferralSheets. A null executor does not count as disabled.
     */
    private suspend fun loadReferral(): ProfileSessionState {
        val profile = userSessionInteractor.getExecutor()
        if (profile?.isReferralDisabled == true) {
            return ProfileSessionState.EmptyState
        }

        return when (val referral = infoSheetsInteractor.getReferralSheet()) {
            is ReferralSheets -> ProfileSessionState.ReferralState(referral.item)
            else -> ProfileSessionState.EmptyState
        }
    }

    override suspend fun setupPartnership(): SetupPartnershipEntity {
        return fnsInteractor.setupPartnership()
    }

    override fun isNewUser(): Boolean = storageManager.isNewUser()

    /**
     * These parameter builders read stored user data each time they are called, so they reflect
     * the stored values at the moment of the event.
     */
    override fun getOpenParams(): Map<String, String> =
        mapOf(ParameterType.RegState.tag to storageManager.getUserData().executorStatus.tag)

    override fun getPhotoParams(type: EventType): Map<String, String> = mapOf(ParameterType.Type.tag to type.tag)

    /**
     * Example: stored executor id 42 gives the ExecutorId value "42" next to the registration
     * state tag.
     */
    override fun getExecutorParams(): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.RegState.tag to userData.executorStatus.tag,
            ParameterType.ExecutorId.tag to userData.id.toString()
        )
    }

    override fun getBannerParams(type: BannerType): Map<String, String> {
        val userData = storageManager.getUserData()
        return mapOf(
            ParameterType.RegState.tag to userData.executorStatus.tag,
            ParameterType.ExecutorId.tag to userData.id.toString(),
            ParameterType.BannerType.tag to type.tag
        )
    }

    override fun getCallParams(type: EventType): Map<String, String> = mapOf(ParameterType.Type.tag to type.tag)

    /**
     * The logout-route flag is reset first, then a push unsubscribe is attempted before any
     * session state is cleared. The entity it returns is not checked, so a failed unsubscribe
     * still leads to the clearing steps and the final session logout.
     */
    override suspend fun logout() {
        LogoutReceiver.setLogoutRoutExecutorPhoneInput(false)

        unsubscribePush()

        userSessionInteractor.clear()
        supportInteractor.logout()
        storageManager.clearDeeplink()
        userSessionInteractor.logout()
    }

    /**
     * cancelAll removes the notifications this app has shown. If the service cannot be obtained,
     * cancelling is skipped but the startup type is still cleared.
     */
    override suspend fun clearNotification() {
        val systemService = ContextCompat.getSystemService(stringProvider.context(), NotificationManager::class.java)
        systemService?.cancelAll()

        userSessionInteractor.clearStartupType()
    }

    /**
     * Returns null when the avatar file cannot be created. Otherwise it returns a content Uri
     * built with the repository's file-provider authority, so another component can write the
     * photo into that file.
     */
    override fun getImageFile(): Uri? {
        val file = imagesRepository.createImageFile(PhotoType.Avatar.value) ?: return null
        return ContentUriProvider.getUriForFile(
            context = stringProvider.context(),
            authority = imagesRepository.getFileProviderPath(),
            file
        )
    }

    /**
     * Uploads the bitmap saved earlier under the avatar name. If none is saved, it returns an
     * empty link without a network call. An upload error also gives an empty link, while success
     * turns the returned link into a full URL through storageManager.getImageUrl.
     */
    override suspend fun updateImage(): ProfileImageLoadState {
        val bitmap = imagesRepository.getSavedImage(PhotoType.Avatar.value)
        if (bitmap == null) {
            return ProfileImageLoadInfo(link = "")
        }

        val uuid = getUuid()
        val links = repository.updateProfileImage(uuid, bitmap)

        val url = when (links) {
            is UserAddAvatarError -> ""
            is UserAddAvatarSuccess -> storageManager.getImageUrl(links.link.link)
        }
        return ProfileImageLoadInfo(link = url)
    }

    /**
     * If the Uri cannot be decoded into a bitmap, nothing is stored and no error is reported, so a
     * later updateImage will find no saved image or an older one.
     */
    override suspend fun saveImage(uri: Uri) {
        val bitmap = imagesRepository.getBitmap(uri)

        bitmap?.let { image ->
            val avatarName = PhotoType.Avatar.value
            imagesRepository.saveImageBitmapLocal(image, avatarName)
        }
    }

    /**
     * When the stored token is empty, the installation id is used as the identifier. Without a
     * push token there is nothing to unsubscribe, so success is returned and no request is made.
     */
    private suspend fun unsubscribePush(): UnsubscribePushEntity {
        val uuid = getUuid().ifEmpty { storageManager.getInstallationId() }
        val pushToken = storageManager.getPushToken()

        if (pushToken.isEmpty()) {
            return UnsubscribePushSuccess
        }
        return repository.unsubscribePush(uuid, pushToken)
    }

    /**
     * The stored token is the uuid passed to the referral requests, the avatar upload and the push
     * unsubscribe.
     */
    private fun getUuid(): String = storageManager.getToken()

    companion object
}
