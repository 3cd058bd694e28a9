/*
 * Holds the state of a vacancy executors screen as read-only StateFlows, each backed by a private
 * MutableStateFlow that only this view model writes. Callers push new values through the setter
 * methods, and each setter writes inside a coroutine launched on viewModelScope. The setItems and
 * updateUser methods also change the loading flag and the screen state.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsState
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.presentation.view.data.VacancyExecutorScreenItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorItem
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.ExecutorState
import com.seldevex.dap.mobile.uikit.segmentPicker.data.SegmentItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class VacancyExecutorsViewModelScreen: ViewModel() {
    private val segment = MutableStateFlow<List<SegmentItem>>(emptyList())
    val segmentData: StateFlow<List<SegmentItem>> = segment.asStateFlow()

    private val screenItem = MutableStateFlow(VacancyExecutorScreenItem())
    val screenItemData: StateFlow<VacancyExecutorScreenItem> = screenItem.asStateFlow()

    /**
     * The screen starts in LoadingFirst and leaves it only through setState or updateUser.
     */
    private val state = MutableStateFlow(VacancyExecutorsState.LoadingFirst)
    val stateData: StateFlow<VacancyExecutorsState> = state.asStateFlow()
    private val loadingBottom = MutableStateFlow(false)
    val loadingBottomData: StateFlow<Boolean> = loadingBottom.asStateFlow()
    private val items = MutableStateFlow<List<ExecutorItem>>(emptyList())
    val itemsState: StateFlow<List<ExecutorItem>> = items.asStateFlow()

    private val error = MutableStateFlow("")
    val errorData: StateFlow<String> = error.asStateFlow()
    private val invite = MutableStateFlow("")
    val inviteData: StateFlow<String> = invite.asStateFlow()

    /**
     * Both values are written in one coroutine, with the screen item written before the segment
     * list.
     */
    fun setScreenItem(screenItem: VacancyExecutorScreenItem, segment: List<SegmentItem>) {
        viewModelScope.launch {
            this@VacancyExecutorsViewModelScreen.screenItem.value = screenItem
            this@VacancyExecutorsViewModelScreen.segment.value = segment
        }
    }

    fun setState(state: VacancyExecutorsState) {
        viewModelScope.launch { this@VacancyExecutorsViewModelScreen.state.value = state }
    }

    fun setLoadingBottom(loadingBottom: Boolean) {
        viewModelScope.launch { this@VacancyExecutorsViewModelScreen.loadingBottom.value = loadingBottom }
    }

    /**
     * Replaces the whole list, then clears the bottom loading flag through setLoadingBottom, which
     * launches a coroutine of its own.
     */
    fun setItems(items: List<ExecutorItem>) {
        viewModelScope.launch { this@VacancyExecutorsViewModelScreen.items.value = items
            setLoadingBottom(false)}
    }

    /**
     * Rebuilds the list, giving the new status to every matching entry and keeping all other
     * entries unchanged. With id 0, only the phone can match. With id 7, an entry whose id is 7
     * matches even when its phone differs.
     */
    fun updateUser(phone: String, id: Int, status: ExecutorState) {
        viewModelScope.launch {
            // setState launches its own coroutine, so this state write is not ordered with the
            // list update below.
            setState(VacancyExecutorsState.List)
            // An executor matches by phone, or by a non-zero id
            items.value = items.value.map { item -> if (item.phone == phone || (id != 0 && item.id != 0 && item.id == id)) item.copy(status = status) else item }
        }
    }

    fun setError(error: String) {
        viewModelScope.launch { this@VacancyExecutorsViewModelScreen.error.value = error }
    }

    fun setInvite(invite: String) {
        viewModelScope.launch { this@VacancyExecutorsViewModelScreen.invite.value = invite }
    }
}
