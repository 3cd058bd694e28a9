/*
 * Holds the action shown on the detail screen and a loading flag as two state flows that the UI
 * reads only through read-only views. setScreenItem clears the loading flag before it sets the
 * item. setLoading only changes the flag.
 */
package com.seldevex.dap.mobile.feature.actionDetail.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ActionDetailViewModelScreen : ViewModel() {

    /**
     * Starts from a default ActionViewItem, so collectors get a value before setScreenItem is
     * first called.
     */
    private val item = MutableStateFlow(ActionViewItem())
    val itemState: StateFlow<ActionViewItem> = item.asStateFlow()

    private val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()

    fun setScreenItem(item: ActionViewItem) {
        viewModelScope.launch {
            loading.value = false
            this@ActionDetailViewModelScreen.item.value = item
        }
    }

    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            this@ActionDetailViewModelScreen.loading.value = loading
        }
    }

}
