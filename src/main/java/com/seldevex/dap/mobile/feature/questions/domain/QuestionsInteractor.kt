/*
 * Drives the questions screen. It loads role-specific questions with local fallbacks, decides
 * whether to show the instructions help dialog, passes navigation on to the router, and runs the
 * account-deletion request. Questions come from the repository; when it fails or returns an empty
 * list, QuestionsProvider supplies local ones, and the result is converted to view items through
 * MapToView. Deletion state lives in StorageManager, keyed by the user's phone: createDeleteTicket
 * records it after a successful send, and checkDeletedState reads it back.
 */
package com.seldevex.dap.mobile.feature.questions.domain

import javax.inject.Inject

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.core.domain.entity.enums.HelpType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.help.IHelpInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeleteSate
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeletedDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccessDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteTaskState
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor
import com.seldevex.dap.mobile.feature.questions.IQuestionsRepository
import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsError
import com.seldevex.dap.mobile.feature.questions.domain.entity.GetQuestionsSuccess
import com.seldevex.dap.mobile.feature.questions.domain.entity.Question
import com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider.QuestionsProvider
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem

internal class QuestionsInteractor @Inject constructor(
    private val repository: IQuestionsRepository,
    private val router: IQuestionsRouter,
    private val questionsProvider: QuestionsProvider,
    private val storageManager: StorageManager,
    private val helpInteractor: IHelpInteractor,
    private val mapToView: MapToView,
) : IQuestionsInteractor {

    /**
     * Only EXECUTOR selects the executor questions. Every other role, including any role besides
     * CLIENT, gets the client list.
     */
    override suspend fun getQuestions(role: UserRole): List<QuestionItem> {
        val list = if (role == UserRole.EXECUTOR) {
            getExecutorQuestions()
        } else {
            getClientQuestions()
        }
        return list.map { mapToView.mapQuestion(it) }
    }

    /**
     * Falls back to the local executor list both on a repository error and on a successful but
     * empty response, so an empty server answer is handled like a failure.
     */
    private suspend fun getExecutorQuestions(): List<Question> =
        when (val entity = repository.getQuestions(UserRole.EXECUTOR.value)) {
            is GetQuestionsError -> questionsProvider.getExecutorLocalQuestions()
            is GetQuestionsSuccess -> {
                if (entity.questions.isEmpty()) {
                    questionsProvider.getExecutorLocalQuestions()
                } else {
                    entity.questions
                }
            }
        }

    /**
     * Uses the same fallback rule as the executor path, but with the general local questions and
     * the CLIENT role string.
     */
    private suspend fun getClientQuestions() =
        when (val entity = repository.getQuestions(UserRole.CLIENT.value)) {
            is GetQuestionsError -> questionsProvider.getLocalQuestions()
            is GetQuestionsSuccess -> {
                if (entity.questions.isEmpty()) {
                    questionsProvider.getLocalQuestions()
                } else {
                    entity.questions
                }
            }
        }

    /**
     * The map is rebuilt from the stored user's id on every read, so changes a caller makes to one
     * returned map do not carry into later reads.
     */
    override val eventParams: MutableMap<String, String>
        get() = mutableMapOf(
            ParameterType.ExecutorId.tag to storageManager.getUserData().id.toString()
        )

    /**
     * The help interactor is consulted only when there is more than one instruction, because &&
     * short-circuits. For example, a size of 1 returns false without any check, while a size of 3
     * returns whatever the INSTRUCTIONS help check says.
     */
    override fun checkNeedShowInstructionsDialog(instructionsSize: Int): Boolean {
        return instructionsSize > 1 && helpInteractor.checkNeedShowHelpDialog(HelpType.INSTRUCTIONS)
    }

    /**
     * Uses the same HelpType.INSTRUCTIONS key that checkNeedShowInstructionsDialog reads.
     */
    override fun updateHelpDialogState() {
        helpInteractor.updateHelpDialogState(HelpType.INSTRUCTIONS)
    }

    /**
     * The no-argument overload uses the router's bottom-navigation support route, while the
     * NavHostController overload below navigates within the given host.
     */
    override fun goToSupport() {
        router.routSupportBottomNav()
    }

    override fun goBack() {
        router.routBack()
    }

    override fun goToSupport(hostController: NavHostController) {
        router.routSupport(hostController)
    }

    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToCopyLink(link: String) {
        router.routCopyLink(link)
    }

    /**
     * The tutorial data is mapped to its view form before routing.
     */
    override fun goToTutorial(hostController: NavHostController, item: TutorialsData) {
        router.routTutorial(mapToView.mapItem(item), hostController)
    }

    /**
     * The deletion flag is looked up by the stored phone number, not by the user id.
     */
    override suspend fun checkDeletedState(): UserDeleteSate {
        val phone = storageManager.getUserData().phone
        return if (storageManager.isDeletedAccount(phone)) {
            UserDeletedDelay
        } else {
            UserNeedDelete
        }
    }

    override suspend fun createDeleteTicket(): SendDeleteTaskState {
        val userData = storageManager.getUserData()
        // The subject is built from the current user data and the text comes from the provider,
        // and both are sent as one support message.
        return when (val entity = repository.createDeleteTicket(questionsProvider.messageSubject(userData), questionsProvider.messageText())) {
            is SendError -> {
                // The repository's error text is passed on unchanged.
                SendDeleteError(message = entity.message)
            }
            // The phone is saved only on success, so after a failed send checkDeletedState still
            // returns UserNeedDelete and the request can be sent again.
            SendSuccess -> {
                storageManager.saveDeletedAccount(userData.phone)
                SendDeleteSuccessDelay
            }
        }
    }
}
