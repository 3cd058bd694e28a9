/*
 * Keeps the screen state in private MutableStateFlows and exposes each one read-only, so only
 * these setters can change it. Each setter makes its write inside viewModelScope.launch, so the
 * new value lands in a coroutine rather than during the call itself. setReasons loads the list and
 * seeds the current selection from it. reasonClicked then toggles that selection by id.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.data.SelectWorkCancelReasonItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SelectWorkCancelScreenViewModel : ViewModel() {
    private val errorEmptySnackbar = MutableStateFlow(false)
    val errorEmptySnackbarState = errorEmptySnackbar.asStateFlow()

    private val successTaskSnackbar = MutableStateFlow(false)
    val successTaskSnackbarState = successTaskSnackbar.asStateFlow()

    private val comment = MutableStateFlow<String?>(null)
    val commentState = comment.asStateFlow()

    private val reasons = MutableStateFlow(emptyList<SelectWorkCancelReasonItem>())
    val reasonsState = reasons.asStateFlow()

    private val reasonChecked = MutableStateFlow<SelectWorkCancelReasonItem?>(null)
    val reasonCheckedState = reasonChecked.asStateFlow()

    fun setReasons(reasons:List<SelectWorkCancelReasonItem>) {
        viewModelScope.launch {
            this@SelectWorkCancelScreenViewModel.reasons.value = reasons
            // Takes the first item flagged checked, or null if none is flagged, so any later
            // checked flags are ignored.
            reasonChecked.value = reasons.firstOrNull { it.checked }
        }
    }

    fun reasonClicked(reason: SelectWorkCancelReasonItem) {
        viewModelScope.launch {
            // Matching is by id, not full equality, so clicking the selected reason again clears
            // it even if its other fields differ. For example, with id 3 selected, clicking id 3
            // gives null and clicking id 5 selects 5.
            reasonChecked.value = if (reasonChecked.value?.id == reason.id) {
                null
            } else {
                reason
            }
        }
    }

    fun setErrorEmptySnackbar(errorEmptySnackbar: Boolean) {
        viewModelScope.launch {
            this@SelectWorkCancelScreenViewModel.errorEmptySnackbar.value = errorEmptySnackbar
        }
    }
    fun setSuccessTaskSnackbar(successTaskSnackbar: Boolean) {
        viewModelScope.launch {
            this@SelectWorkCancelScreenViewModel.successTaskSnackbar.value = successTaskSnackbar
        }
    }
    fun setComment(comment: String) {
        viewModelScope.launch {
            // Empty text is stored as null, so observers see a single value for no comment.
            this@SelectWorkCancelScreenViewModel.comment.value = if (comment.isEmpty()) null else comment
        }
    }
}
