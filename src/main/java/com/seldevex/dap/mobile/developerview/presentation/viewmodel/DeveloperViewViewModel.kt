/*
 * Loads developer settings from the interactor and turns the result into
 * DeveloperViewViewModelState values posted on state. setup starts loadSettings, which also caches
 * the domain EnvironmentItem list in environments. saveEnvironment later searches that cache, so
 * it finds nothing until a load has filled it.
 */
package com.seldevex.dap.mobile.developerview.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.EnvironmentItem
import com.seldevex.dap.mobile.developerview.domain.entity.AuthState
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsEmptyState
import com.seldevex.dap.mobile.developerview.domain.entity.EnvironmentsListState
import com.seldevex.dap.mobile.developerview.presentation.IDeveloperViewInteractor
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class DeveloperViewViewModel @Inject constructor(
    private val interactor: IDeveloperViewInteractor
) : ViewModel() {

    private val _state = MutableLiveData<DeveloperViewViewModelState>()
    val state: LiveData<DeveloperViewViewModelState> = _state

    /**
     * Replaced on every load. It is empty for AuthState and EnvironmentsEmptyState, so
     * saveEnvironment does nothing in those states.
     */
    private var environments = listOf<EnvironmentItem>()

    private fun loadSettings() {
        viewModelScope.launch {
            // Every branch resets environments first and ends with the version and user update.
            // Only AuthState passes a user; the others get the default empty name.
            when (val settingState = interactor.getSettings()) {
                is AuthState -> {
                    environments = listOf()
                    setupVersionAndUser(settingState.version, settingState.user)
                }
                is EnvironmentsEmptyState -> {
                    environments = listOf()
                    _state.value = ShowError(settingState.message)
                    setupVersionAndUser(settingState.version)
                }
                is EnvironmentsListState -> {
                    environments = settingState.items
                    _state.value = SetupEnvironments(settingState.itemsView)
                    setupVersionAndUser(settingState.version)
                }
            }
        }
    }

    /**
     * The update runs in a new coroutine dispatched to Main, so SetupVersion and SetupName arrive
     * after any ShowError or SetupEnvironments set just before. LiveData keeps only the latest
     * value, so an inactive observer sees only SetupName.
     */
    private fun setupVersionAndUser(version: String, name: String = "") {
        viewModelScope.launch(Dispatchers.Main) {
            _state.value = SetupVersion(version)
            _state.value = SetupName(name)
        }
    }

    fun saveEnvironment(item: DeveloperSetting) {
        viewModelScope.launch {
            // Matches the item's text against dap. With duplicates the first match wins, and no
            // match skips saving.
            environments.firstOrNull { it.dap == item.text }?.let {
                interactor.saveEnvironment(it)
            }
        }
    }

    fun setup() {
        loadSettings()
    }
}
