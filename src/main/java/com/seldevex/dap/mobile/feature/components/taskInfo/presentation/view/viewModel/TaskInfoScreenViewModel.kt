/*
 * Keeps a single loading flag for the task info screen, exposed read-only and changed only through
 * setLoading.
 */
package com.seldevex.dap.mobile.feature.components.taskInfo.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TaskInfoScreenViewModel : ViewModel() {

    private val loading = MutableStateFlow(false)
    val loadingState = loading.asStateFlow()

    fun setLoading(loading: Boolean) {
        // The value is written inside viewModelScope, so a call made after the view model is
        // cleared has no effect.
        viewModelScope.launch {
            this@TaskInfoScreenViewModel.loading.value = loading
        }
    }

}
