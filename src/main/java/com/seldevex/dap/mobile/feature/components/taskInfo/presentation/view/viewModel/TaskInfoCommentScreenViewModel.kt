/*
 * Holds the comment screen's error text and loading flag as read-only state flows, which change
 * only through the setter methods and clearData.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TaskInfoCommentScreenViewModel : ViewModel() {

    /**
     * An empty string means there is no error, and clearData resets it to that.
     */
    private val error = MutableStateFlow("")
    val errorState = error.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingState = loading.asStateFlow()

    fun setError(error: String) {
        // The value is written inside viewModelScope, so a call made after the view model is
        // cleared has no effect.
        viewModelScope.launch {
            this@TaskInfoCommentScreenViewModel.error.value = error
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@TaskInfoCommentScreenViewModel.loading.value = loading
        }
    }

    /**
     * Only the error is reset; loading keeps its last value.
     */
    fun clearData() {
        viewModelScope.launch {
            error.value = ""
        }
    }

}
