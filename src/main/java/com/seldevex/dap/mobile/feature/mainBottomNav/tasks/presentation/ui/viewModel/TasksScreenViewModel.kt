/*
 * Holds the tasks screen's state as separate StateFlows, each exposed read-only and changed only
 * through a setter that writes it inside viewModelScope. Tabs and the selected tab together drive
 * the segment list: setTabs and setItemSelected both rebuild the segments by comparing each tab's
 * status with the selected tab's status. Delivering tasks through setTasks clears all three
 * loading flags and the error text, while setLoading(true) empties the task map.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data.TasksScreenViewModelItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskTabItem
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TasksItem
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class TasksScreenViewModel : ViewModel() {

    private val item = MutableStateFlow(TasksScreenViewModelItem())
    val itemState: StateFlow<TasksScreenViewModelItem> = item.asStateFlow()
    fun setItem(item: TasksScreenViewModelItem) {
        viewModelScope.launch { this@TasksScreenViewModel.item.value = item }
    }

    private val screen = MutableStateFlow(ScreenState.Default)
    val screenState: StateFlow<ScreenState> = screen.asStateFlow()
    fun setScreenState(state: ScreenState) {
        viewModelScope.launch { this@TasksScreenViewModel.screen.value = state }
    }


    private val tasks = MutableStateFlow<Map<String, List<TasksItem>>>(mapOf())
    val tasksState: StateFlow<Map<String, List<TasksItem>>> = tasks.asStateFlow()
    /**
     * Tasks are keyed by a string, and each key maps to its own list.
     */
    fun setTasks(tasks: Map<String, List<TasksItem>>, isReload: Boolean) {
        viewModelScope.launch {
            // With isReload, the map is first reset to empty and then replaced, so no entries from
            // the previous map remain.
            if (isReload) this@TasksScreenViewModel.tasks.value = mapOf()
            this@TasksScreenViewModel.tasks.value = tasks

            // Any task delivery ends every loading state (top, bottom and full) and clears the
            // error text.
            loadingTop.value = false
            loadingBottom.value = false
            loading.value = false

            error.value = ""
        }
    }

    private val tabs = MutableStateFlow(listOf<TaskTabItem>())
    val tabsState: StateFlow<List<TaskTabItem>> = tabs.asStateFlow()
    fun setTabs(tabs: List<TaskTabItem>) {
        viewModelScope.launch {
            this@TasksScreenViewModel.tabs.value = tabs

            error.value = ""

            // Builds one segment per tab, in tab order. A segment is selected when its tab's
            // status matches the current selection. For example, tabs with statuses A and B and a
            // selected status of B give selected flags [false, true]. If nothing matches, no
            // segment is selected.
            this@TasksScreenViewModel.segment.value = tabs.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == this@TasksScreenViewModel.itemSelected.value.status,
                )
            }
        }
    }

    private val segment =
        MutableStateFlow(listOf<SegmentItem>())
    val segmentState: StateFlow<List<SegmentItem>> = segment.asStateFlow()

    /**
     * Holds the default TaskTabItem until setItemSelected finds a tab with the requested status.
     */
    private val itemSelected = MutableStateFlow(TaskTabItem())
    val itemSelectedState: StateFlow<TaskTabItem> = itemSelected.asStateFlow()
    fun setItemSelected(state: TaskStatus) {
        viewModelScope.launch {
            // An unknown status keeps the previous selection, but the segments are still rebuilt
            // from the current tabs.
            this@TasksScreenViewModel.tabs.value.find { it.status == state }
                ?.let { this@TasksScreenViewModel.itemSelected.value = it }
            this@TasksScreenViewModel.segment.value = this@TasksScreenViewModel.tabs.value.map {
                SegmentItem(
                    name = it.title,
                    selected = it.status == this@TasksScreenViewModel.itemSelected.value.status,
                )
            }
        }
    }

    private val loadingTop = MutableStateFlow(false)
    val loadingTopData: StateFlow<Boolean> = loadingTop.asStateFlow()
    fun setLoadingTop(loadingTop: Boolean) {
        viewModelScope.launch { this@TasksScreenViewModel.loadingTop.value = loadingTop }
    }

    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData: StateFlow<Boolean> = loadingBottom.asStateFlow()
    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch { this@TasksScreenViewModel.loadingBottom.value = loadingBottom }
    }


    private val error = MutableStateFlow("")
    val errorTextData: StateFlow<String> = error.asStateFlow()
    fun setError(errorText: String) {
        viewModelScope.launch { error.value = errorText }
    }

    /**
     * Starts true, so the screen begins in the loading state before any tasks arrive.
     */
    private val loading = MutableStateFlow(true)
    val loadingData: StateFlow<Boolean> = loading.asStateFlow()
    fun setLoading(loading: Boolean) {
        viewModelScope.launch {
            // Starting a load empties the task map. Stopping a load leaves the tasks unchanged.
            if (loading) tasks.value = mapOf()
            this@TasksScreenViewModel.loading.value = loading
        }
    }
}
