/*
 * Defines the closed set of states a questions view model publishes: objects for loading, hiding
 * the loader and clearing, plus classes carrying question lists, tutorials, button visibility,
 * messages or a delete dialog item.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.viewModel

import com.seldevex.dap.mobile.uikit.dialogs.action.data.DialogItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem

sealed class QuestionsViewModelState {
    data object Loading : QuestionsViewModelState()
    data object HideLoading : QuestionsViewModelState()
    data object ClearState : QuestionsViewModelState()
    /**
     * The list is private, so observers cannot read it, yet as a data class property it still
     * counts in equals and toString.
     */
    data class SetupHelpDialog(private val questions: List<QuestionItem>) : QuestionsViewModelState()
    data class SetupQuestions(val questions: List<QuestionItem>) : QuestionsViewModelState()
    data class SetupTutorials(private val questions: List<QuestionItem>, val list: List<TutorialItem>) : QuestionsViewModelState()
    data class SetupDeleteDelayButton(val visible: Boolean) : QuestionsViewModelState()
    data class SetupDeleteButton(val visible: Boolean) : QuestionsViewModelState()
    data class SetupError(val message: String) : QuestionsViewModelState()
    data class ShowSnackbarSuccess(val message: String) : QuestionsViewModelState()
    data class ShowDeleteDialog(val item: DialogItem) : QuestionsViewModelState()
}
