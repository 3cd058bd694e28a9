/*
 * Fetches role-specific question lists and sends account-deletion support messages, turning
 * network and support results into domain entities. Both suspend methods do their work inside the
 * injected coroutine context through withContext, so the caller's dispatcher does not decide where
 * the calls run. getQuestions asks the information controller for tutorials by role string and
 * maps each network item through MapNetworkEntity. createDeleteTicket sends a support message with
 * custom attributes attached and reduces the returned state to a success or an error holding the
 * state's text. No state is kept between calls.
 */
package com.seldevex.dap.mobile.feature.questions.data

import javax.inject.Inject

import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsEntity
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsError
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsSuccess
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.network.controller.information.IInformationController
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkError
import com.seldevex.dap.mobile.network.controller.information.entity.TutorialNetworkSuccess
import com.seldevex.dap.mobile.network.entity.NetworkQuestionItem
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

internal class QuestionsRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IInformationController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
) : IQuestionsRepository {

    override suspend fun getQuestions(role: String): GetQuestionsEntity =
        withContext(coroutineContext) {
            // A network error becomes GetQuestionsError with none of its details kept, and only
            // the success branch reaches the item mapping.
            when (val entity = controller.getTutorials(role)) {
                is TutorialNetworkError -> GetQuestionsError
                is TutorialNetworkSuccess -> GetQuestionsSuccess(
                    questions = mapItems(entity.list),
                )
            }
        }

    override suspend fun createDeleteTicket(
        subject: String,
        message: String,
    ): SendDeleteTaskEntity =
        withContext(coroutineContext) {
            // Custom attributes are read on every call, just before sending, so the message
            // carries their values at send time.
            val state = supportInteractor.sendMessage(
                customAttributes = customAttributesManager.getAttributes(),
                subject = subject,
                text = message,
            )
            // Only a SendChatItem state counts as sent, and every other SupportState becomes an
            // error.
            if (state is SupportState.SendChatItem) {
                SendSuccess
            } else {
                // The error text is the state's toString output, so its wording depends on how
                // that state type renders itself.
                SendError(message = state.toString())
            }
        }

    /**
     * Maps items one-to-one and keeps their order. An empty input gives an empty list, which the
     * interactor treats as a reason to fall back to local questions.
     */
    private fun mapItems(items: List<NetworkQuestionItem>): List<Question> =
        items.map { mapNetworkEntity.mapNetworkQuestionItem(it) }
}
