/*
 * Loads the chat message list and turns a tapped message into a navigation action. getMessages
 * uses the FNS notifications feature toggle to choose between two repository calls. It maps each
 * MessageData to a ChatMessageItem and groups the items under a date label, and the same toggle
 * decides which error state a failure becomes. openMessage first derives a MessageState from the
 * item's dataType, dispatches on it to the router, and then marks the message read if it was
 * unread. The storage manager supplies both the token sent with every repository call and the user
 * id used for analytics parameters.
 */
package com.seldevex.dap.mobile.feature.chats.messages.domain

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.NotificationSourceType
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.message.MessageData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesInteractor
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRepository
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRouter
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageActiveJobState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageBlockedUserState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageCategoriesState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageCompleteJobState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageDocumentsState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageEmptyState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageFiscalNotificationState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagePassportState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagePaymentState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageProfileState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageUnblockedUserState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessageVacancyState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataError
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesDataSuccess
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesErrorState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesSnackbarErrorState
import com.seldevex.dap.mobile.feature.chats.messages.domain.entity.MessagesSuccessState
import com.seldevex.dap.mobile.feature.chats.messages.presentation.provider.MessagesStringProvider
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.featureToggle.domain.entity.FeatureFNSNotifications
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageDataItemType
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItem
import com.seldevex.dap.mobile.uikit.screens.messages.data.ChatMessageItemType

import timber.log.Timber
import javax.inject.Inject

class MessagesInteractor @Inject constructor(
    private val repository: IMessagesRepository,
    private val router: IMessagesRouter,
    private val stringProvider: MessagesStringProvider,
    private val storageManager: StorageManager,
    private val featureToggleInteractor: IFeatureToggleInteractor,
    private val mapToView: MapToView
) : IMessagesInteractor {

    /**
     * The toggle is read once and the same value drives both the repository choice and the error
     * mapping, so one load never mixes the V2 request with the non-V2 error state.
     */
    override suspend fun getMessages(): MessagesDataState {
        val isFNSEnabled = isFNSNotificationFeatureEnabled()

        val entity = if (isFNSEnabled) {
            repository.getMessagesV2(getUuid())
        } else {
            repository.getMessages(getUuid())
        }

        // The repository's error message is passed through unchanged. On success, the whole list
        // is converted and grouped before it is returned.
        return when (entity) {
            is MessagesDataError -> getErrorState(isFNSEnabled, entity.message)
            is MessagesDataSuccess -> MessagesSuccessState(getMessageViews(entity.messages))
        }
    }

    override fun goBack(hostController: NavHostController) = router.routBack(hostController)

    /**
     * Navigation runs first and read-marking second, keyed by the item's own id rather than its
     * dataId. If the router call throws, the message stays unread.
     */
    override suspend fun openMessage(message: ChatMessageItem, hostController: NavHostController) {
        val messageId = message.id
        val state = getMessageState(message)

        when (state) {
            // Empty and unblocked messages only log, but they still fall through to the
            // read-marking step below.
            MessageEmptyState, MessageUnblockedUserState -> {
                Timber.d(
                    LogsMessages.NoActionRequired.message,
                    LogsTypes.NoActionRequiredType
                )
            }

            // The tutorial content comes from the string provider and is converted by mapToView
            // before it is handed to the router together with the host controller.
            MessageBlockedUserState -> router.routTutorial(
                mapToView.mapItem(
                    stringProvider.tutorialItem()
                ), hostController
            )

            is MessageCompleteJobState -> router.routCompletedActivity(state.data)
            MessagePaymentState -> router.routPaymentInfo()
            is MessageVacancyState -> router.routVacancy(state.id, state.state)
            MessageCategoriesState -> router.routCategories()

            is MessageActiveJobState -> router.routActiveJob(state.data)
            MessageDocumentsState -> router.routDocuments()
            MessagePassportState -> router.routPassport()
            MessageProfileState -> router.routProfile()

            is MessageFiscalNotificationState -> navigateFNSNotifications(state.message)
        }

        // Only unread messages cause a repository call, sent as a one-element list; for example,
        // an unread item with id 42 sends [42].
        if (message.isUnread) markReadMessages(listOf(messageId))
    }

    /**
     * The user id is turned into a string so that the map holds only strings, with the ExecutorId
     * tag as its single key.
     */
    override fun getParams(): Map<String, String> {
        val executorId = storageManager.getUserData().id
        return mapOf(ParameterType.ExecutorId.tag to executorId.toString())
    }

    /**
     * Only the FiscalNotification item type maps to the Fiscal source; every other type reports
     * VentraGo. Both entries share the same executor id lookup as the overload above.
     */
    override fun getParams(type: ChatMessageItemType): Map<String, String> {
        val executorId = storageManager.getUserData().id
        val source = if (type == ChatMessageItemType.FiscalNotification) {
            NotificationSourceType.Fiscal
        } else {
            NotificationSourceType.VentraGo
        }
        return mapOf(
            ParameterType.ExecutorId.tag to executorId.toString(),
            ParameterType.NotificationSource.tag to source.tag
        )
    }

    /**
     * The when over dataType lists every case with no else branch. Most types map to object
     * states, and only ActiveJob, CompletedJob, the vacancy types and Fiscal carry data from the
     * item.
     */
    private fun getMessageState(messageItem: ChatMessageItem): MessageState {
        val id = messageItem.id
        val dataId = messageItem.dataId
        val type = messageItem.dataType

        return when (type) {
            ChatMessageDataItemType.Blocked -> MessageBlockedUserState
            ChatMessageDataItemType.UnBlocked -> MessageUnblockedUserState
            ChatMessageDataItemType.Categories -> MessageCategoriesState
            // ActiveJob is the only state that carries the message id alongside dataId, both
            // packed into an ActivityRequestData.
            ChatMessageDataItemType.ActiveJob -> MessageActiveJobState(
                ActivityRequestData(id, dataId)
            )

            ChatMessageDataItemType.CompletedJob -> MessageCompleteJobState(dataId)
            // The four vacancy data types collapse into one MessageVacancyState that differs only
            // in its VacancyState. For example, VacancyReject with dataId 7 becomes (7, REJECTED).
            ChatMessageDataItemType.VacancyDefault -> MessageVacancyState(
                dataId,
                VacancyState.DEFAULT
            )

            ChatMessageDataItemType.VacancyReject -> MessageVacancyState(
                dataId,
                VacancyState.REJECTED
            )

            ChatMessageDataItemType.VacancyNew -> MessageVacancyState(dataId, VacancyState.NEW)
            ChatMessageDataItemType.VacancyApprove -> MessageVacancyState(
                dataId,
                VacancyState.APPROVED
            )

            ChatMessageDataItemType.Passport -> MessagePassportState
            ChatMessageDataItemType.Payment -> MessagePaymentState
            ChatMessageDataItemType.Profile -> MessageProfileState
            ChatMessageDataItemType.Documents -> MessageDocumentsState
            // Here mapMessageItem takes a ChatMessageItem and yields the FiscalNotificationItem
            // passed on to navigateFNSNotifications. This differs from the MessageData mapping
            // used in getMessageViews.
            ChatMessageDataItemType.Fiscal -> MessageFiscalNotificationState(mapToView.mapMessageItem(messageItem))
            ChatMessageDataItemType.Empty -> MessageEmptyState
        }
    }

    /**
     * groupBy keeps keys in first-seen order and items in input order within each group, so the
     * sections follow the repository's order. Messages whose dates format to the same label share
     * one list, and an empty input gives an empty map.
     */
    private fun getMessageViews(messages: List<MessageData>): Map<String, List<ChatMessageItem>> {
        return messages.map { mapToView.mapMessageItem(it) }
            .groupBy { stringProvider.date(it.updatedDate) }
    }

    private suspend fun markReadMessages(ids: List<Int>) {
        repository.markReadMessages(getUuid(), ids)
    }

    /**
     * Both branches carry the same message; only the resulting state type depends on the toggle.
     */
    private fun getErrorState(isFNSEnabled: Boolean, message: String): MessagesDataState {
        return if (isFNSEnabled) {
            MessagesSnackbarErrorState(message)
        } else {
            MessagesErrorState(message)
        }
    }

    /**
     * The toggle is queried afresh on every call, so the value seen at load time and at tap time
     * can differ.
     */
    private fun isFNSNotificationFeatureEnabled(): Boolean {
        return featureToggleInteractor.checkFeatureEnabled(FeatureFNSNotifications)
    }

    /**
     * The toggle is checked again at tap time. If it is off, a fiscal message already shown in the
     * list only logs when tapped, although it is still marked read.
     */
    private fun navigateFNSNotifications(message: FiscalNotificationItem) {
        if (isFNSNotificationFeatureEnabled()) {
            router.routFNSNotification(message)
        } else {
            Timber.d("openMessage - no need action")
        }
    }

    /**
     * The stored token is what every repository call receives as its uuid argument.
     */
    private fun getUuid() = storageManager.getToken()
}
