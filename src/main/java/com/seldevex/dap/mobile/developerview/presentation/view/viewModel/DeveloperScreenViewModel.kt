/*
 * Keeps developer-screen state in private MutableStateFlows, each exposed read-only through
 * asStateFlow. setSettings loads the groups, collapses all of them and preselects the checked
 * Environment entry. settingsClicked and settingsEnvironmentClicked then toggle group expansion
 * and the environment selection, and clearData resets both. Every setter writes its value from
 * inside a coroutine launched on viewModelScope.
 */
package com.seldevex.dap.mobile.developerview.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.core.domain.entity.enums.DeveloperSettingsType
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSetting
import com.seldevex.dap.mobile.developerview.presentation.view.data.DeveloperSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DeveloperScreenViewModel : ViewModel() {

    private val settings = MutableStateFlow<List<DeveloperSettings>>(listOf())
    val settingsState = settings.asStateFlow()

    /**
     * Types of the currently expanded groups; each type appears at most once because
     * settingsClicked only adds a type that is absent.
     */
    private val settingsExpanded = MutableStateFlow<List<DeveloperSettingsType>>(listOf())
    val settingsExpandedData = settingsExpanded.asStateFlow()

    /**
     * The selected Environment entry, or null when none is selected.
     */
    private val environmentChecked = MutableStateFlow<DeveloperSetting?>(null)
    val environmentCheckedState = environmentChecked.asStateFlow()

    private val error = MutableStateFlow("")
    val errorState = error.asStateFlow()

    private val version = MutableStateFlow("")
    val versionState = version.asStateFlow()

    private val user = MutableStateFlow("")
    val userState = user.asStateFlow()

    /**
     * Resets expansion and environment selection only; settings, error, version and user keep
     * their values.
     */
    fun clearData() {
        viewModelScope.launch {
            settingsExpanded.value = listOf()
            environmentChecked.value = null
        }
    }

    fun setError(error: String) {
        viewModelScope.launch {
            this@DeveloperScreenViewModel.error.value = error
        }
    }

    fun setSettings(settings: List<DeveloperSettings>) {
        viewModelScope.launch {
            this@DeveloperScreenViewModel.settings.value = settings
            // Collapses every group so that no group expanded for an earlier list stays open.
            settingsExpanded.value = listOf()
            // Preselect the checked entry of the environment group, if any
            environmentChecked.value =
                settings.firstOrNull { it.type == DeveloperSettingsType.Environment }?.settings?.firstOrNull { it.checked }
        }
    }

    fun setUser(user: String) {
        viewModelScope.launch {
            this@DeveloperScreenViewModel.user.value = user
        }
    }

    fun setVersion(version: String) {
        viewModelScope.launch {
            this@DeveloperScreenViewModel.version.value = version
        }
    }

    fun settingsClicked(id: DeveloperSettingsType) {
        viewModelScope.launch {
            val expanded = settingsExpanded.value.toMutableList()
            if (expanded.contains(id)) {
                expanded.remove(id)
            } else {
                expanded.add(id)
            }
            settingsExpanded.value = expanded
        }
    }

    fun settingsEnvironmentClicked(setting: DeveloperSetting) {
        viewModelScope.launch {
            // Compares ids, not whole objects. Clicking the selected entry again (for example id 3
            // while 3 is selected) clears the selection, and any other id replaces it.
            if (environmentChecked.value?.id == setting.id) {
                environmentChecked.value = null
            } else {
                environmentChecked.value = setting
            }
        }
    }

}
