/*
 * Turns received push messages into app navigation and keeps the server's push registration in
 * step with local storage. updatePushData gathers the stored auth token, the Galvenor device UUID
 * and the phone, lets storageManager decide whether a send is needed, and saves the data only
 * after a successful send. requestIntent maps a PushMessage to a deeplink state, an Intent state
 * built by pushRouter, or PushMainState; many branches depend on feature toggles read at call
 * time. checkPermissionEnabled and sendPushPermission report the notification permission through
 * updatePushData, using the stored sent and granted flags and an in-progress flag to avoid extra
 * sends.
 */
package com.seldevex.dap.mobile.push.domain

import android.content.Intent

import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

import com.seldevex.dap.mobile.core.domain.entity.enums.PushType
import com.seldevex.dap.mobile.core.domain.entity.enums.PushType.*
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.push.PushMessage
import com.seldevex.dap.mobile.core.domain.entity.models.push.UserPushData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureAsyncFns
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureCashierCategory
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeaturePaymentItems
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureRecommender
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureScanQRCode
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureTaskArbitration
import com.seldevex.dap.mobile.push.IPushInteractor
import com.seldevex.dap.mobile.push.IPushRepository
import com.seldevex.dap.mobile.push.IPushRouter
import com.seldevex.dap.mobile.push.domain.entity.PushDeeplinkState
import com.seldevex.dap.mobile.push.domain.entity.PushIntentState
import com.seldevex.dap.mobile.push.domain.entity.PushMainState
import com.seldevex.dap.mobile.push.domain.entity.PushSendState
import com.seldevex.dap.mobile.push.domain.entity.PushState
import com.seldevex.dap.mobile.push.domain.entity.PushUnsubscribeEntity
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhone
import com.seldevex.dap.mobile.storage.data.preferences.localDataStates.LocalPhoneEmpty
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.payments.data.PaymentsStatus
import javax.inject.Inject

/**
 * Apart from processingSendPushPermission, no state is kept here: tokens, phone, flags and feature
 * toggles are read from storageManager or featureToggleInteractor on each call, so the same push
 * can route differently once a toggle or stored value changes.
 */
class PushInteractor @Inject constructor(
    private val repository: IPushRepository,
    private val pushRouter: IPushRouter,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
) : IPushInteractor {
    /**
     * True only while sendPushPermission is running; a call arriving then returns at once without
     * sending. It is reset in a finally block, so an exception during the send does not leave it
     * set.
     */
    private var processingSendPushPermission: Boolean = false
    /**
     * Returns PushSuccess with no repository call when checkPushData returns false; otherwise it
     * returns the repository's state. On PushError nothing is saved.
     */
    override suspend fun updatePushData(
        isNotificationsEnabled: Boolean,
        pushToken: String,
    ): PushSendState {
        val uuid = getUuid()
        val deviceUuid: String = getGalvenorDeviceUuid()
        // An empty stored phone becomes null, so "" is sent and stored as null rather than as an
        // empty string.
        val phone = storageManager.getUserData().phone.ifEmpty { null }

        val userPushData = UserPushData(
            isNotificationsEnabled,
            deviceUuid,
            pushToken,
            phone,
            uuid,
        )

        // The same UserPushData object is both checked here and saved below, so the saved copy
        // matches exactly what was sent.
        if (storageManager.checkPushData(userPushData).not()) {
            return PushSendState.PushSuccess
        } else {
            val pushSendState = repository.updatePushData(
                uuid,
                isNotificationsEnabled,
                deviceUuid,
                pushToken,
                phone,
            )
            if (pushSendState is PushSendState.PushSuccess) {
                // Saved only after PushSuccess, which sendPushPermission relies on to mark the
                // permission as sent.
                storageManager.savePushData(userPushData)
            }
            return pushSendState
        }
    }

    /**
     * Returns whatever the callback has written by the time subscribeDeviceUuid returns; if the
     * callback has not run by then, the result is the initial empty string.
     */
    private fun getGalvenorDeviceUuid(): String {
        var deviceUuid = ""
        Galvenor.subscribeDeviceUuid { result ->
            deviceUuid = result
        }
        return deviceUuid
    }

    /**
     * The stored auth token is used as the identifier, with the installation ID as a fallback. For
     * example, when getToken returns "", the unsubscribe is sent with getInstallationId().
     */
    override suspend fun unsubscribePush(
        data: String,
    ): PushUnsubscribeEntity {
        var id = getUuid()
        if (id.isEmpty()) {
            id = storageManager.getInstallationId()
        }
        return repository.unsubscribePush(
            id,
            data,
        )
    }

    /**
     * The token and service go straight to the repository; unlike savePushToken, nothing is
     * written to storageManager here.
     */
    override fun updateGalvenorPushToken(
        token: String,
        service: GalvenorPushService,
    ) {
        repository.updateGalvenorPushToken(token, service)
    }

    /**
     * This stored token is also what sendPushPermission resends with the permission flag.
     */
    override fun getPushToken(): String = storageManager.getPushToken()

    override fun savePushToken(token: String) {
        storageManager.savePushToken(token)
    }

    override fun clearPushToken() {
        storageManager.clearPushToken()
    }

    /**
     * A non-empty link wins unless the type is SIGNATURE_REQUIRED, whose link is used by
     * getCategoriesSignIntent instead. Any other case goes through getPushIntent, and a null
     * Intent there (an unmapped type, a disabled feature or missing data) becomes PushMainState.
     */
    override suspend fun requestIntent(pushMessage: PushMessage): PushState {
        val deepLink: String? = pushMessage.link

        return when {
            !deepLink.isNullOrEmpty() && pushMessage.type != PushType.SIGNATURE_REQUIRED -> {
                // This line runs only after the non-empty check above, so the fallback to "" is
                // never taken and deepLinkValue equals the link.
                val deepLinkValue = pushMessage.link ?: ""
                PushDeeplinkState(deeplink = deepLinkValue)
            }
            else -> {
                val pushIntent = getPushIntent(pushMessage)
                if (pushIntent != null) PushIntentState(intent = pushIntent) else PushMainState
            }
        }
    }

    /**
     * The id comes from getNumericId. Nullable numeric fields (activityId, dataId, vacancyId,
     * templateId) are converted with toInt and default to 0 when null, so routes receive 0 rather
     * than failing. Types not listed fall to else and yield null.
     */
    private fun getPushIntent(pushMessage: PushMessage): Intent? {
        val id = pushMessage.getNumericId()

        return with(pushMessage) {
                when (type) {
                    EMAIL_ACTIVATED -> getProfileIntent()

                    VACANCY_CREATE -> pushRouter.routVacancy(id, VacancyState.NEW, isRecommender = false)
                    VACANCY_APPROVE ->
                        pushRouter.routVacancy(
                            id,
                            VacancyState.APPROVED,
                            isRecommender = false,
                        )

                    // Both decline types share routVacancyDecline, so a change there affects both.
                    VACANCY_DECLINE, EXECUTORS_ACTIVITY_DECLINE -> routVacancyDecline(id)

                    // When activityId is null the worker route is opened with id 0.
                    HOURS_AUTO_CONFIRM ->  pushRouter.routRequestWorker(activityId?.toInt() ?: 0)

                    // All five work-time reminders share one target, chosen by
                    // FeatureTaskArbitration in getActivityBeginIntent.
                    ACTIVITY_WORK_BEGINNING,
                    ACTIVITY_WORK_SOON,
                    ACTIVITY_WORK_STARTED,
                    ACTIVITY_WORK_SOON_STARTED,
                    ACTIVITY_WORK_TOMORROW_STARTED,
                    -> getActivityBeginIntent(id)

                    PASSPORT_APPROVE,
                    PASSPORT_ADDED,
                    -> pushRouter.routPassport()

                    PAY_INFO_APPROVE,
                    PAY_INFO_DECLINE,
                    -> pushRouter.routPay()

                    CATEGORIES_APPROVE -> getCategoriesIntent()
                    CATEGORIES_DECLINE -> pushRouter.routCategories()

                    // For SIGNATURE_REQUIRED, requestIntent ignores the link as a deeplink, and it
                    // is used here instead. With an empty link or the cashier-category toggle off,
                    // the result is null and the app shows PushMainState.
                    SIGNATURE_REQUIRED -> getCategoriesSignIntent(pushMessage.link)

                    DOCUMENT_DECLINE -> getDocumentsIntent()

                    // This branch opens the request in complete mode; the other routRequestItem
                    // call in this method does not.
                    ACTIVITY_COMPLETE ->
                        pushRouter.routRequestItem(
                            ActivityRequestData(id, dataId?.toInt() ?: 0),
                            completeMode = true,
                        )

                    // A missing dataId becomes 0 and a missing message becomes "", so routTaskCard
                    // always gets non-null values.
                    ACTIVITY_WORK_CONTINUE ->
                        getActivityContinueIntent(id, dataId?.toInt() ?: 0, message ?: "")

                    ACTIVITY_EXECUTOR_COMPLETE,
                    PUSH_EXECUTORS_VACANCY_DECLINE,
                    ->
                        pushRouter.routWorkCompleted(
                            id = id,
                        )

                    // Заявка завершена
                    PUSH_DAP_RESOLVED,
                    PUSH_CLIENT_ACCEPTED,
                    ->
                        if (isTaskArbitrationFeature()) {
                            // This gives the same choice as getArbitrationIntent, used for
                            // PUSH_CLIENT_ADJUSTED: the task screen with FeatureTaskArbitration
                            // on, the work-completed screen with it off.
                            pushRouter.routMainTask(id)
                        } else {
                            pushRouter.routWorkCompleted(id = id)
                        }

                    PUSH_CLIENT_ADJUSTED -> getArbitrationIntent(id)

                    // documentId may be null; getDocumentApproveIntent then falls back to the
                    // general documents screen.
                    DOCUMENT_APPROVE -> getDocumentApproveIntent(documentId)

                    CHAT_NEW_MESSAGE,
                    CHAT_NEW_MESSAGE_ELTEBEX,
                    -> {
                        // Счётчик сообщений чата изменился
                        pushRouter.notifyMessagesCountChanged("chat-messages-count-changed")

                        // The message-count notification above is sent before this Intent is
                        // returned, so it fires even if the Intent is never launched.
                        getChatIntent()
                    }

                    // Uses vacancyId rather than the numeric message id; when it is null the route
                    // gets 0.
                    ACTIVITY_CONFIRM_REQUIRED ->
                        getActivityRequiredIntent(vacancyId?.toInt() ?: 0)

                    // The three reminder types open the request in non-complete mode, passing
                    // vacancyId (0 when null) as the second value.
                    VACANCY_NOT_FILLED_BEFORE_15_HOUR,
                    VACANCY_NOT_FILLED_BEFORE_8_HOUR,
                    VACANCY_NOT_FILLED_BEFORE_2_HOUR,
                    ->
                        pushRouter.routRequestItem(
                            ActivityRequestData(
                                id,
                                vacancyId?.toInt() ?: 0,
                            ),
                            completeMode = false,
                        )

                    // A null vacancyId becomes 0, and getFavoriteIntent then opens the favourites
                    // list instead of a single vacancy.
                    FAVORITE_PROJECT_NEW_VACANCY -> getFavoriteIntent(vacancyId?.toInt() ?: 0)

                    // Mapped to null on purpose, so requestIntent returns PushMainState for this
                    // type.
                    AVAILABLE_TASKS_FOR_UNAUTHORIZED_EXECUTOR -> null

                    // Yields null when no phone is stored; see getAdditionalDataIntent.
                    ADDITIONAL_DATA_FOR_UNAUTHORIZED_USER -> getAdditionalDataIntent()

                    PASSPORT_PHOTO_FOR_UNAUTHORIZED_USER -> pushRouter.routOnboardingPassport()

                    REFERAL_PHONE_CONFIRMED,
                    REFERAL_ADDED_PASSPORT,
                    ->
                        pushRouter.routReferralBonus()

                    // All three document-expiry types open one profile document by templateId;
                    // when templateId is null the route gets 0.
                    EXECUTOR_DOCUMENT_EXPIRE_IN_WEEK,
                    EXECUTOR_DOCUMENT_EXPIRED,
                    EXECUTOR_DOCUMENT_REJECTED,
                    ->
                        getProfileDocumentIntent(templateId?.toInt() ?: 0)

                    // The tab opened depends on FeatureAsyncFns; see getPaymentsHistoryIntent.
                    MONEY_TRANSFER_FAILED,
                    MONEY_TRANSFER_SUCCESS,
                    ->
                        getPaymentsHistoryIntent()

                    // Every MONEY_TRANSFER type below goes through routAsync. With FeatureAsyncFns
                    // off they all yield null and end in PushMainState. The wallet or SMZ Intent
                    // is built before the toggle is checked.
                    MONEY_TRANSFER_OK,
                    MONEY_TRANSFER_ERROR_CARD ->
                        routAsync(routWallet())

                    MONEY_TRANSFER_ERROR ->
                        routAsync(routWallet())

                    MONEY_TRANSFER_ERROR_SMZ ->
                        routAsync(pushRouter.routMainSmz())

                    MONEY_TRANSFER_ERROR_PARTNER ->
                        routAsync(routWallet())

                    MONEY_TRANSFER_OTHER_FNS_ERROR ->
                        routAsync(pushRouter.routMainSmz())

                    // Отклонили выполнение с QR-ошибкой
                    PUSH_REJECT_QR_CODE_MARK ->
                        routScanError(
                            id,
                            notificationTitle ?: "",
                            notificationBody ?: "",
                        )

                    // Yields null unless FeaturePaymentItems is enabled.
                    PUSH_DAP_UNITS_RESOLVED ->
                        routCompleted(id)


                    else -> null
                }
        }
    }

    private fun routVacancyDecline(id: Int): Intent {
        // With FeatureRecommender on, the canceled recommender task is opened for the id; with it
        // off, the main bottom navigation opens.
        return if (featureToggleInteractor.checkFeatureEnabled(FeatureRecommender)) {
            pushRouter.routRecommenderTaskCanceled(id)
        } else {
            pushRouter.routMainBottomNav()
        }
    }

    /**
     * The caller has already built the Intent; this check only decides whether it is returned or
     * dropped.
     */
    private fun routAsync(intent: Intent): Intent? {
        return if (isAsyncFNSFeature()) {
            intent
        } else {
            null
        }
    }

    private fun routCompleted(id: Int): Intent? {
        return if (isPaymentsFeature()) {
            pushRouter.routTaskCardCompleted(id)
        } else {
            null
        }
    }

    /**
     * Title and body arrive already defaulted to "" by the caller, so routTaskScanError never
     * receives nulls.
     */
    private fun routScanError(id: Int, title: String, message: String): Intent? {
        return if (isScanQRCodeFeature()) {
            pushRouter.routTaskScanError(id, title, message)
        } else {
            null
        }
    }

    private fun routWallet(): Intent = pushRouter.routMainWalletProfile()

    private fun getDocumentsIntent(): Intent {
        return pushRouter.routProfileDocuments()
    }

    private fun getArbitrationIntent(id: Int): Intent {
        return if (isTaskArbitrationFeature()) {
            pushRouter.routMainTask(id)
        } else {
            pushRouter.routWorkCompleted(id = id)
        }
    }

    private fun getCategoriesIntent(): Intent {
        return if (isCategorySignFeature()) {
            pushRouter.routOffers()
        } else {
            pushRouter.routCategories()
        }
    }

    private fun getCategoriesSignIntent(link: String?): Intent? {
        // Both the toggle and a non-empty link are required. For example, toggle on with link "x"
        // calls routCategorySign("x"), while toggle on with link "" or null returns null.
        return if (isCategorySignFeature() && link.isNullOrEmpty().not()) {
            pushRouter.routCategorySign(link.orEmpty())
        } else {
            null
        }
    }

    /**
     * Returns false for the listed types and true for every other type. The list is independent of
     * getPushIntent: MONEY_TRANSFER_OK and SIGNATURE_REQUIRED are routed there but give true here,
     * while ROOM_CHAT_NEW_MESSAGE gives false here but falls to getPushIntent's else branch.
     */
    override fun checkPushIsCommon(pushMessage: PushMessage): Boolean {
        return when (pushMessage.type) {
            PushType.EMAIL_ACTIVATED,
            PushType.VACANCY_CREATE,
            PushType.VACANCY_APPROVE,
            PushType.VACANCY_DECLINE,
            PushType.EXECUTORS_ACTIVITY_DECLINE,
            PushType.HOURS_AUTO_CONFIRM,
            PushType.ACTIVITY_WORK_BEGINNING,
            PushType.ACTIVITY_WORK_SOON,
            PushType.PASSPORT_APPROVE,
            PushType.PASSPORT_ADDED,
            PushType.PAY_INFO_APPROVE,
            PushType.PAY_INFO_DECLINE,
            PushType.CATEGORIES_APPROVE,
            PushType.CATEGORIES_DECLINE,
            PushType.DOCUMENT_DECLINE,
            PushType.ACTIVITY_COMPLETE,
            PushType.ACTIVITY_WORK_CONTINUE,
            PushType.ACTIVITY_EXECUTOR_COMPLETE,
            PushType.PUSH_EXECUTORS_VACANCY_DECLINE,
            PushType.PUSH_DAP_RESOLVED,
            PushType.PUSH_CLIENT_ACCEPTED,
            PushType.PUSH_CLIENT_ADJUSTED,
            PushType.DOCUMENT_APPROVE,
            PushType.CHAT_NEW_MESSAGE,
            PushType.CHAT_NEW_MESSAGE_ELTEBEX,
            PushType.ACTIVITY_CONFIRM_REQUIRED,
            PushType.VACANCY_NOT_FILLED_BEFORE_15_HOUR,
            PushType.VACANCY_NOT_FILLED_BEFORE_8_HOUR,
            PushType.VACANCY_NOT_FILLED_BEFORE_2_HOUR,
            PushType.ADDITIONAL_DATA_FOR_UNAUTHORIZED_USER,
            PushType.PASSPORT_PHOTO_FOR_UNAUTHORIZED_USER,
            PushType.REFERAL_PHONE_CONFIRMED,
            PushType.REFERAL_ADDED_PASSPORT,
            PushType.ROOM_CHAT_NEW_MESSAGE,
            ->
                false

            else ->
                true
        }
    }

    /**
     * Обертка для получения токена
     */
    private fun getUuid(): String {
        // The same value is sent as the uuid in updatePushData and is tried first as the
        // identifier in unsubscribePush.
        return storageManager.getToken()
    }

    private fun getActivityBeginIntent(id: Int): Intent {
        // With arbitration on, the task list opens and id is not used; with it off, the single
        // task card opens.
        return if (isTaskArbitrationFeature()) {
            pushRouter.routTasks()
        } else {
            pushRouter.routTaskCard(id)
        }
    }

    private fun getActivityContinueIntent(messageId: Int, dataId: Int, message: String): Intent {
        return pushRouter.routTaskCard(
            id = messageId,
            dataId = dataId,
            message = message,
        )
    }

    /**
     * Falls back to routDocuments in two cases: documentId is null, or routDocumentsApproved
     * returns null for it.
     */
    private fun getDocumentApproveIntent(documentId: Int?): Intent {
        documentId?.let {
            pushRouter.routDocumentsApproved(it)?.also { intent ->
                return intent
            }
        }
        return pushRouter.routDocuments()
    }

    private fun getChatIntent(): Intent {
        return pushRouter.routMainChatBottomNav()
    }

    private fun getActivityRequiredIntent(id: Int): Intent {
        return pushRouter.routTaskHoursAcceptWithVacancyId(vacancyId = id)
    }

    private fun getProfileDocumentIntent(id: Int): Intent {
        return pushRouter.routProfileDocument(id)
    }

    private fun getAdditionalDataIntent(): Intent? {
        // The when covers both phone states with no else branch. LocalPhoneEmpty gives null, so
        // requestIntent shows PushMainState.
        return when (val phone = storageManager.getPhone()) {
            is LocalPhone ->
                pushRouter.routOnboardingAdditionalData(
                    phone = phone.phone,
                )

            LocalPhoneEmpty -> null
        }
    }

    private fun getPaymentsHistoryIntent(): Intent {
        // With FeatureAsyncFns on, the Requests tab opens; with it off, the History tab opens.
        return if (isAsyncFNSFeature()) {
            pushRouter.routPaymentsHistory(PaymentsStatus.Requests)
        } else {
            pushRouter.routPaymentsHistory(PaymentsStatus.History)
        }
    }

    private fun getFavoriteIntent(id: Int): Intent {
        // Zero or a negative id opens the favourites list. This covers the null-vacancyId case,
        // which reaches here as 0.
        return if (id > 0) {
            pushRouter.routFavoriteVacancyPushBottomNav(id)
        } else {
            pushRouter.routFavoriteVacanciesPushBottomNav()
        }
    }

    private fun getProfileIntent(): Intent {
        return pushRouter.routProfileBottomNav()
    }

    /**
     * Отправляем PushPermission, если
     * 1. Разрешение ещё не отправлено
     * 2. Передан force
     * 3. Системное разрешение не совпадает с локально сохраненным
     *
     * @param pushPermissionGrantedNow - системное разрешение
     */
    override suspend fun checkPermissionEnabled(
        pushPermissionGrantedNow: Boolean,
        force: Boolean,
    ) {
        // Trace: sent=true, stored=true, now=false takes the first branch. sent=true with now
        // equal to stored and force=false returns. sent=false, or force=true, takes the last
        // branch.
        val push = storageManager.isPushPermissionSent()
        val permissionNow = storageManager.isPushPermissionGranted()

        /**
         * Для валидации:
         * 1. Если push отправлен и системное разрешение изменилось - отправляем
         * 2. Если force true - всегда отправляем
         * 3. Если push не отправлен - отправляем
         */
        if (push && permissionNow != pushPermissionGrantedNow) {
            // force is not passed here. A grant that differs from the stored one is enough for
            // sendPushPermission to continue past its own check.
            sendPushPermission(pushPermissionGrantedNow)
        } else if (push && force.not()) {
            return
        } else {
            // Reached when the permission was never sent, or when it was sent and force is true;
            // force is passed through.
            sendPushPermission(pushPermissionGrantedNow, force)
        }
    }

    private suspend fun sendPushPermission(
        permissionEnabled: Boolean,
        force: Boolean = false,
    ) {
        // A second call made while the first is suspended in updatePushData returns here without
        // sending.
        if (processingSendPushPermission) return

        processingSendPushPermission = true
        try {

        val permissionNow = storageManager.isPushPermissionGranted()
        val push = storageManager.isPushPermissionSent()

        // Stored state is read again here. An unforced call whose grant equals the stored one, when
        // that grant was already sent, ends without a request.
        if (!force && permissionEnabled == permissionNow && push) {
            processingSendPushPermission = false
            return
        }

        // Sends the stored push token, which may differ from any token the caller holds.
        val savedToken = storageManager.getPushToken()
        when (
            updatePushData(
                permissionEnabled,
                savedToken,
            )
        ) {
            // On success, both the grant and the sent flag are stored. Later unforced calls with
            // the same grant then stop in checkPermissionEnabled.
            PushSendState.PushSuccess -> {
                storageManager.savePushPermissionGranted(permissionEnabled)
                storageManager.savePushPermissionSent(true)
            }
            PushSendState.PushError -> {
                // Marking the permission as not sent makes the next checkPermissionEnabled call
                // try again through its last branch, even without force.
                storageManager.savePushPermissionSent(false)
            }
        }
        } finally {
            // Runs on every exit, including exceptions from updatePushData, so later calls are not
            // blocked.
            processingSendPushPermission = false
        }
    }

    /**
     * Each toggle helper queries featureToggleInteractor on every call; no result is cached, so
     * routing follows the toggle's current value.
     */
    private fun isAsyncFNSFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureAsyncFns)
    }

    private fun isTaskArbitrationFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureTaskArbitration)
    }

    private fun isCategorySignFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureCashierCategory)
    }

    private fun isScanQRCodeFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureScanQRCode)
    }

    private fun isPaymentsFeature(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeaturePaymentItems)
    }

}
