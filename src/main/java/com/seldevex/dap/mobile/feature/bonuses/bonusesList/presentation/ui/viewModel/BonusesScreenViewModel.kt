/*
 * Holds the bonuses screen state as read-only StateFlows, each backed by a private mutable flow,
 * which the UI collects while callers push data in through the setter methods. Every setter
 * launches a coroutine on viewModelScope and writes there, so a change is applied after the call
 * returns, not during it. The segment list mirrors the tabs, with a selected flag taken from
 * itemSelected, so it is rebuilt both when tabs arrive and when a status is picked. Delivering
 * bonuses clears every loading flag and the error text.
 */
package com.seldevex.dap.mobile.feature.bonuses.bonusesList.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusStatus
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusTabItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusViewItem
import com.seldevex.dap.mobile.uikit.screens.bonuses.data.BonusesScreenViewModelItem
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class BonusesScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(
        BonusesScreenViewModelItem()
    )

    val itemData: StateFlow<BonusesScreenViewModelItem> = item.asStateFlow()

    private val bonuses = MutableStateFlow(emptyList<BonusViewItem>())

    val bonusesData: StateFlow<List<BonusViewItem>> = bonuses.asStateFlow()

    private val tabs = MutableStateFlow(emptyList<BonusTabItem>())

    val tabsData: StateFlow<List<BonusTabItem>> = tabs.asStateFlow()

    private val segment = MutableStateFlow(emptyList<SegmentItem>())

    val segmentData: StateFlow<List<SegmentItem>> = segment.asStateFlow()

    private val itemSelected = MutableStateFlow(
        BonusTabItem()
    )

    val itemSelectedData: StateFlow<BonusTabItem> = itemSelected.asStateFlow()

    private val loadingTop = MutableStateFlow(false)

    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()

    private val loadingBottom = MutableStateFlow(false)

    val loadingBottomData: StateFlow<Boolean> = loadingBottom.asStateFlow()

    private val errorText = MutableStateFlow("")

    val errorTextData: StateFlow<String> = errorText.asStateFlow()

    private val completedText = MutableStateFlow("")

    val completedTextData: StateFlow<String> = completedText.asStateFlow()

    /**
     * Starts true, so the screen begins in its loading state until setBonuses or setLoading(false)
     * runs.
     */
    private val loading = MutableStateFlow(true)

    val loadingData: StateFlow<Boolean> = loading.asStateFlow()

    /**
     * Null means no scroll target has been set.
     */
    private val scrollId = MutableStateFlow<Long?>(null)

    val scrollIdData: StateFlow<Long?> = scrollId.asStateFlow()

    fun setItem(
        item: BonusesScreenViewModelItem
    ){
        viewModelScope.launch {
            this@BonusesScreenViewModel.item.value = item
        }
    }

    fun setScrollId(
        id: Long?
    ){
        viewModelScope.launch {
            scrollId.value = id
        }
    }

    fun setBonuses(
        bonuses: List<BonusViewItem>,
        isReload: Boolean
    ){
        viewModelScope.launch {
            // On reload the list is emptied before the new one is written; because StateFlow
            // conflates values, a collector may see only the final list.
            if(isReload) this@BonusesScreenViewModel.bonuses.value = emptyList()
            this@BonusesScreenViewModel.bonuses.value = bonuses
            // Any delivered list ends all three loading indicators and drops an earlier error
            // message.
            loadingTop.value = false
            loadingBottom.value = false
            loading.value = false
            errorText.value = ""
        }
    }

    fun setTabs(
        tabs: List<BonusTabItem>
    ){
        viewModelScope.launch {
            this@BonusesScreenViewModel.tabs.value = tabs
            errorText.value = ""
            // Each tab becomes a segment with the same title; for example, tabs with statuses
            // Active and Completed, while itemSelected holds the Completed tab, give segments
            // marked false and true.
            segment.value = tabs.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == itemSelected.value.status
                )
            }
        }
    }

    fun setItemSelected(
        state: BonusStatus
    ){
        viewModelScope.launch {
            // If no tab has the given status, itemSelected keeps its previous value, yet the
            // segments and completedText are still recomputed.
            tabs.value.find {
                it.status == state
            }?.let {
                itemSelected.value = it
            }
            // Rebuilt from the current tabs so that the selected flags follow the new selection.
            segment.value = tabs.value.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == itemSelected.value.status
                )
            }
            // Only the Completed status shows the screen item's textCompleted; any other status
            // clears it, and clearCompletedText also clears it.
            completedText.value = when {
                state == BonusStatus.Completed -> {
                    item.value.textCompleted
                }
                else -> ""
            }
        }
    }

    fun setLoadingTop(
        loadingTop: Boolean
    ){
        viewModelScope.launch {
            this@BonusesScreenViewModel.loadingTop.value = loadingTop
        }
    }

    fun setLoadingBottom(
        loadingBottom: Boolean
    ){
        viewModelScope.launch {
            this@BonusesScreenViewModel.loadingBottom.value = loadingBottom
        }
    }

    fun setError(
        errorText: String
    ){
        viewModelScope.launch {
            this@BonusesScreenViewModel.errorText.value = errorText
        }
    }

    fun clearCompletedText(){
        viewModelScope.launch {
            completedText.value = ""
        }
    }

    fun setLoading(
        loading: Boolean
    ){
        viewModelScope.launch {
            // Starting a load empties the list so old bonuses are not shown under the indicator;
            // ending a load leaves the list as it is.
            if(loading) bonuses.value = emptyList()
            this@BonusesScreenViewModel.loading.value = loading
        }
    }

}
