/*
 * Keeps two separate observable values for a task review screen: the screen's text bundle and the
 * task item. Callers push new values through the two setters. Collectors read them through
 * read-only StateFlow views, which hand the latest value to each new subscriber.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.data.TaskReviewScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TaskReviewScreenViewModel : ViewModel() {

    /**
     * Starts from a default-constructed bundle, so collectors get a value before any setter runs.
     */
    private val itemScreen = MutableStateFlow(
        TaskReviewScreenViewModelItem()
    )
    val itemScreenState: StateFlow<TaskReviewScreenViewModelItem> = itemScreen.asStateFlow()

    private val item = MutableStateFlow(
        TaskReviewItem()
    )
    val itemState: StateFlow<TaskReviewItem> = item.asStateFlow()

    fun setItem(item: TaskReviewItem) {
        // The assignment runs in a coroutine on viewModelScope, so nothing is written once the
        // ViewModel has been cleared.
        viewModelScope.launch { this@TaskReviewScreenViewModel.item.value = item }
    }

    fun setItemScreen(itemScreen: TaskReviewScreenViewModelItem) {
        // StateFlow skips emitting when the new bundle equals the current one. Data-class equality
        // compares all three strings, so sending identical text again does not notify collectors.
        viewModelScope.launch { this@TaskReviewScreenViewModel.itemScreen.value = itemScreen }
    }

}
