/*
 * Holds the state of an actions screen as separate read-only StateFlows: a screen item, segment
 * picker items, top and bottom loading flags, a shimmer flag and the action list. Each setter
 * writes its value from a coroutine in viewModelScope, so no write happens once the view model is
 * cleared. Setting the action list also resets all three loading and shimmer flags. Callers
 * therefore only raise those flags before a load and never have to lower them.
 */
package com.seldevex.dap.mobile.feature.actions.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.actions.presentation.view.data.ActionsScreenItem
import com.seldevex.dap.mobile.uikit.action.data.ActionViewItem
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class ActionsViewModelScreen : ViewModel() {
    /**
     * Holds a default ActionsScreenItem until setScreenItem is called.
     */
    private val screenItem = MutableStateFlow(ActionsScreenItem())
    val screenItemState = screenItem.asStateFlow()
    fun setScreenItem(item: ActionsScreenItem) {
        viewModelScope.launch { screenItem.value = item }
    }

    private val segmentPickerItems = MutableStateFlow<List<SegmentItem>>(emptyList())
    val segmentPickerItemsState = segmentPickerItems.asStateFlow()
    fun setSegmentPickerItems(items: List<SegmentItem>) {
        viewModelScope.launch { segmentPickerItems.value = items }
    }

    private val loadingTop = MutableStateFlow(false)
    val loadingTopState = loadingTop.asStateFlow()
    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch { this@ActionsViewModelScreen.loadingTop.value = loadingTop }
    }

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomState = loadingBottom.asStateFlow()
    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch { this@ActionsViewModelScreen.loadingBottom.value = loadingBottom }
    }

    private val showShimmers = MutableStateFlow(false)
    val showShimmersState = showShimmers.asStateFlow()
    fun setShowShimmers(show: Boolean) {
        viewModelScope.launch { this@ActionsViewModelScreen.showShimmers.value = show }
    }

    private val items = MutableStateFlow<List<ActionViewItem>>(emptyList())
    val itemsState = items.asStateFlow()
    /**
     * Writes the list first, then clears each flag through its own setter, which launches one more
     * coroutine. Any list, even an empty one, ends the loading and shimmer states.
     */
    fun setItems(items: List<ActionViewItem>) {
        viewModelScope.launch {
            this@ActionsViewModelScreen.items.value = items
            setLoadingBottom(false)
            setLoadingTop(false)
            setShowShimmers(false)
        }
    }
}
