/*
 * Holds the state of an executor-invite screen: a check state, an optional executor type, a
 * profile item, phone, id, timer text and a focus flag. Each value lives in a private
 * MutableStateFlow, and only a read-only StateFlow view of it is public, so the UI collects the
 * values but can change them only through the setters. clearData returns the screen to its
 * starting values.
 */
package com.seldevex.dap.mobile.feature.components.inviteExecutor.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorState
import com.seldevex.dap.mobile.core.domain.entity.enums.CheckExecutorType
import com.seldevex.dap.mobile.uikit.screens.inviteExecutor.data.InviteSheetProfileItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class InviteExecutorScreenViewModel : ViewModel() {

    /**
     * Starts at CheckExecutorState.Default, the same value clearData restores.
     */
    private val state = MutableStateFlow(CheckExecutorState.Default)
    val stateData: StateFlow<CheckExecutorState> = state.asStateFlow()

    /**
     * Starts as null, and clearData sets it back to null.
     */
    private val stateExecutor = MutableStateFlow<CheckExecutorType?>(null)
    val stateExecutorData: StateFlow<CheckExecutorType?> = stateExecutor.asStateFlow()

    private val executor = MutableStateFlow(InviteSheetProfileItem())
    val executorData: StateFlow<InviteSheetProfileItem> = executor.asStateFlow()

    private val phone = MutableStateFlow("")
    val phoneData: StateFlow<String> = phone.asStateFlow()

    private val id = MutableStateFlow("")
    val idData: StateFlow<String> = id.asStateFlow()

    /**
     * Kept as ready-to-show text, so collectors receive exactly the string passed to setTimer.
     */
    private val timer = MutableStateFlow("")
    val timerData: StateFlow<String> = timer.asStateFlow()

    private val needFocus = MutableStateFlow(false)
    val needFocusState: StateFlow<Boolean> = needFocus.asStateFlow()

    /**
     * Each setter assigns inside a coroutine launched in viewModelScope, so once the ViewModel is
     * cleared the scope is cancelled and the call has no effect. StateFlow skips a value equal to
     * the current one, so repeating it emits nothing.
     */
    fun setState(state: CheckExecutorState) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.state.value = state
        }
    }

    fun setExecutorState(state: CheckExecutorType?) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.stateExecutor.value = state
        }
    }

    fun setExecutor(executor: InviteSheetProfileItem) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.executor.value = executor
        }
    }

    fun setPhone(phone: String) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.phone.value = phone
        }
    }

    fun setId(id: String) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.id.value = id
        }
    }

    fun setTimer(timer: String) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.timer.value = timer
        }
    }

    fun setFocus(needFocus: Boolean) {
        viewModelScope.launch {
            this@InviteExecutorScreenViewModel.needFocus.value = needFocus
        }
    }

    /**
     * Resets six flows inside one coroutine but leaves needFocus unchanged, so the focus request
     * outlives a clear.
     */
    fun clearData() {
        viewModelScope.launch {
            state.value = CheckExecutorState.Default
            stateExecutor.value = null
            phone.value = ""
            id.value = ""
            timer.value = ""
            executor.value = InviteSheetProfileItem()
        }
    }
}
