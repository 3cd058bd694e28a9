/*
 * Drives a role-specific help screen by pushing every change through one LiveData stream of
 * QuestionsViewModelState values. loadQuestions must run first: it emits Loading, caches the
 * interactor's question list, emits SetupQuestions and, for clients, sets the delete and
 * delayed-delete buttons. Opening a question reuses that cached list, the deletion flow emits
 * loading, outcome and reset states in turn, and navigation calls go straight to the interactor.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.viewModel

import javax.inject.Inject

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.ui.BaseViewModel
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserDeletedDelay
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity.UserNotNeedDelete
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteError
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity.SendDeleteSuccessDelay
import com.seldevex.dap.mobile.feature.questions.IQuestionsInteractor
import com.seldevex.dap.mobile.feature.questions.presentation.tutorialsProvider.QuestionsProvider
import com.seldevex.dap.mobile.feature.questions.presentation.ui.data.QuestionsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem

import kotlinx.coroutines.Dispatchers

class QuestionsViewModel @Inject constructor(
    private val interactor: IQuestionsInteractor,
    private val provider: QuestionsProvider,
    private val analytics: IAnalyticsTrackerInteractor
) : BaseViewModel() {
    /**
     * One-shot events such as dialogs and snackbars are usually followed by ClearState, so an
     * observer that subscribes later gets ClearState as the latest value instead of the event
     * again.
     */
    private val _state = MutableLiveData<QuestionsViewModelState>()
    val state: LiveData<QuestionsViewModelState> get() = _state

    /**
     * Set only by loadQuestions; until its coroutine finishes this stays empty, and setupTutorials
     * then emits its states with an empty question list.
     */
    private var questions = listOf<QuestionItem>()

    fun getScreenItem(role: UserRole): QuestionsScreenViewModelItem {
        return provider.getScreenItem(role)
    }

    fun loadQuestions(role: UserRole) {
        openScreen(role)
        _state.value = QuestionsViewModelState.Loading

        // Loading is set before this launch, so observers see it before the interactor call
        // suspends.
        viewModelScope.launch {
            questions = interactor.getQuestions(role)

            _state.value = QuestionsViewModelState.SetupQuestions(questions)

            // Runs after SetupQuestions in the same coroutine, so the delete-button states always
            // follow the question list.
            loadDeleteState(role)
        }
    }

    /**
     * The incoming list holds tutorial items and is passed on as instructions; the question list
     * sent with them is the cached field, not this parameter.
     */
    fun openQuestion(questions: List<TutorialItem>, eventType: String) {
        setupTutorials(questions, eventType)
    }

    /**
     * Screen-show analytics are sent only for the client role.
     */
    private fun openScreen(role: UserRole) {
        if (role == UserRole.CLIENT) {
            analytics.uiEvent(
                RemoteScreenType.SUPPORT_CUSTOMER_MAIN,
                EventType.Show
            )
        }
    }

    private fun setupTutorials(instructions: List<TutorialItem>, eventType: String) {
        // An empty event type skips the analytics call but still emits the tutorial states.
        if (eventType.isNotEmpty()){
            analytics.uiEvent(RemoteScreenType.INFO_SCREEN_FAQ, eventType, interactor.eventParams)
        }

        _state.value = QuestionsViewModelState.SetupTutorials(questions, instructions)
        showHelpDialog(questions, instructions)
    }

    private fun showHelpDialog(questions: List<QuestionItem>, instructions: List<TutorialItem>) {
        viewModelScope.launch {
            // The interactor decides from the instruction count whether the help dialog is due; if
            // so, the dialog state is emitted and updateHelpDialogState is called.
            if (interactor.checkNeedShowInstructionsDialog(instructions.size)) {
                _state.value = QuestionsViewModelState.SetupHelpDialog(questions)
                interactor.updateHelpDialogState()
            }
            // Emitted whether or not the dialog showed, resetting the stream after SetupTutorials
            // or SetupHelpDialog.
            _state.value = QuestionsViewModelState.ClearState
        }
    }

    fun goToSupport() {
        interactor.goToSupport()
    }

    fun goToSupport(hostController: NavHostController) {
        interactor.goToSupport(hostController)
    }

    fun goBack() {
        interactor.goBack()
    }

    fun goBack(hostController: NavHostController) {
        interactor.goBack(hostController)
    }

    fun goTutorial(items: List<TutorialItem>, hostController: NavHostController) {
        interactor.goToTutorial(
            hostController = hostController,
            item = provider.tutorialItem(items)
        )
    }

    fun navigateCopyLink(link: String) {
        interactor.goToCopyLink(link)
    }

    /**
     * The button press is logged at once; the dialog state and its show event follow inside the
     * main-dispatcher coroutine.
     */
    fun navigateDeleteDialog() {
        analytics.uiEvent(RemoteScreenType.SUPPORT_CUSTOMER_MAIN, EventType.DeleteButton)

        viewModelScope.launch(Dispatchers.Main) {
            _state.value = QuestionsViewModelState.ShowDeleteDialog(provider.deleteItem())
            _state.value = QuestionsViewModelState.ClearState

            analytics.uiEvent(RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE_DIALOG, EventType.Show)
        }
    }

    fun navigateDeleteAccount() {
        analytics.uiEvent(RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE_DIALOG, EventType.OkButtonDialog)

        viewModelScope.launch {
            _state.value = QuestionsViewModelState.Loading

            // Each result first emits HideLoading to undo the Loading above. Error and plain
            // success end with ClearState, while the delayed case leaves
            // SetupDeleteDelayButton(true) as the latest value, swapping the delete button for the
            // delay button.
            when (val state = interactor.createDeleteTicket()) {
                is SendDeleteError -> {
                    _state.value = QuestionsViewModelState.HideLoading
                    _state.value = QuestionsViewModelState.SetupError(state.message)
                    _state.value = QuestionsViewModelState.ClearState
                }

                SendDeleteSuccess -> {
                    analytics.uiEvent(RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE, EventType.Snackbar)

                    _state.value = QuestionsViewModelState.HideLoading
                    _state.value =
                        QuestionsViewModelState.ShowSnackbarSuccess(provider.deleteSnackbar())
                    _state.value = QuestionsViewModelState.ClearState
                }

                SendDeleteSuccessDelay -> {
                    _state.value = QuestionsViewModelState.HideLoading
                    _state.value = QuestionsViewModelState.SetupDeleteButton(false)
                    _state.value = QuestionsViewModelState.SetupDeleteDelayButton(true)
                }
            }
        }
    }

    /**
     * Only logs the cancel press; no state is emitted.
     */
    fun abortDeleteAccount() {
        analytics.uiEvent(RemoteScreenType.SUPPORT_SCREEN_MAIN_DELETE_DIALOG, EventType.CancelButtonDialog)
    }

    /**
     * Non-client roles get no delete-button states. For a client, UserNeedDelete gives delete true
     * and delay false, UserNotNeedDelete hides both, and UserDeletedDelay gives delete false and
     * delay true.
     */
    private fun loadDeleteState(role: UserRole) {
        if (role == UserRole.CLIENT) {
            viewModelScope.launch {
                when (interactor.checkDeletedState()) {
                    UserNeedDelete -> {
                        _state.value = QuestionsViewModelState.SetupDeleteButton(true)
                        _state.value = QuestionsViewModelState.SetupDeleteDelayButton(false)
                    }

                    UserNotNeedDelete -> {
                        _state.value = QuestionsViewModelState.SetupDeleteButton(false)
                        _state.value = QuestionsViewModelState.SetupDeleteDelayButton(false)
                    }

                    UserDeletedDelay -> {
                        _state.value = QuestionsViewModelState.SetupDeleteButton(false)
                        _state.value = QuestionsViewModelState.SetupDeleteDelayButton(true)
                    }
                }
            }
        }
    }
}
