/*
 * Keeps the registration screen's data in a state flow that starts from a default item; callers
 * replace it through setRegistrationInfo and observers collect the read-only view.
 */
package com.seldevex.dap.mobile.feature.components.registration.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RegistrationScreenViewModel: ViewModel() {

    private val registrationInfo = MutableStateFlow(RegistrationScreenViewModelItem())
    val registrationInfoData: StateFlow<RegistrationScreenViewModelItem> = registrationInfo.asStateFlow()

    /**
     * The assignment runs in a coroutine on viewModelScope, so it is skipped once the view model
     * is cleared, and a value equal to the current one wakes no collectors.
     */
    fun setRegistrationInfo(registrationInfo: RegistrationScreenViewModelItem) {
        viewModelScope.launch {
            this@RegistrationScreenViewModel.registrationInfo.value = registrationInfo
        }
    }
}
