/*
 * Keeps the questions screen's UI state in separate state flows that the UI collects and the
 * setters write. Each mutable flow is private and exposed only as a read-only view, so only these
 * setters change state. Every setter assigns inside a coroutine on the view-model scope, so writes
 * stop once the view model is cleared. Loading starts true and turns false when the question list
 * arrives.
 */
package com.seldevex.dap.mobile.feature.questions.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.questions.presentation.ui.data.QuestionsScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.questions.data.QuestionItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class QuestionsScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(QuestionsScreenViewModelItem())
    val itemState: StateFlow<QuestionsScreenViewModelItem> = item.asStateFlow()

    /**
     * Empty until setQuestions supplies the list.
     */
    private val questions = MutableStateFlow<List<QuestionItem>>(listOf())
    val questionsData: StateFlow<List<QuestionItem>> = questions.asStateFlow()

    /**
     * Starts true so the screen shows loading before any questions arrive.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    private val deleteVisible = MutableStateFlow(false)
    val deleteVisibleData: StateFlow<Boolean> = deleteVisible.asStateFlow()

    private val supportTextVisible = MutableStateFlow(false)
    val supportTextVisibleData: StateFlow<Boolean> = supportTextVisible.asStateFlow()

    private val chatVisible = MutableStateFlow(false)
    val chatVisibleData: StateFlow<Boolean> = chatVisible.asStateFlow()

    fun setItem(item: QuestionsScreenViewModelItem) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.item.value = item
        }
    }

    /**
     * Stores the list and then ends loading in one coroutine, so the questions are set before
     * loading turns false; an empty list still ends loading.
     */
    fun setQuestions(questions: List<QuestionItem>) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.questions.value = questions

            loading.value = false
        }
    }

    /**
     * Lets callers turn loading back on; the next setQuestions call turns it off again.
     */
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.loading.value = loading
        }
    }

    fun setDeleteVisible(deleteVisible: Boolean) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.deleteVisible.value = deleteVisible
        }
    }

    fun setSupportTextVisible(supportTextVisible: Boolean) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.supportTextVisible.value = supportTextVisible
        }
    }

    fun setChatVisible(chatVisible: Boolean) {
        viewModelScope.launch {
            this@QuestionsScreenViewModel.chatVisible.value = chatVisible
        }
    }
}
