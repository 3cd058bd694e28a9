/*
 * Holds the phone-login screen's state: the entered phone, input and empty-input error flags,
 * next-button enablement, timer text and an offer/agreements pair. Each value sits in a private
 * holder exposed read-only as a StateFlow, except the input error flag, which is Compose state.
 * Every setter writes its holder from a coroutine in viewModelScope, so writes stop once the
 * ViewModel is cleared.
 */
package com.seldevex.dap.mobile.uikit.screens.login.phoneInput.viewModel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PhoneInputScreenViewModel: ViewModel() {

    /**
     * Compose state rather than a flow, so composables reading errorInputState recompose without
     * collecting.
     */
    private val _errorInput = mutableStateOf(false)
    val errorInputState: MutableState<Boolean> = _errorInput

    private val _phone = MutableStateFlow("")
    val phoneState: StateFlow<String> = _phone.asStateFlow()

    private val _errorEmpty = MutableStateFlow(false)
    val errorEmptyState: StateFlow<Boolean> = _errorEmpty.asStateFlow()

    /**
     * Starts true, so the next action is available until setNextEnabled(false) is called.
     */
    private val _nextEnabled = MutableStateFlow(true)
    val nextEnabledState: StateFlow<Boolean> = _nextEnabled.asStateFlow()

    private val _timer = MutableStateFlow("")
    val timerState: StateFlow<String> = _timer.asStateFlow()

    /**
     * Empty until setOfferAndAgreements runs; afterwards two items, offer at index 0 and
     * agreements at index 1.
     */
    private val _agreement: MutableStateFlow<List<String>> = MutableStateFlow(emptyList())
    val agreementState: StateFlow<List<String>> = _agreement.asStateFlow()

    /**
     * Method for set input error state
     */
    fun setError(error: Boolean) {
        viewModelScope.launch {
            _errorInput.value = error
        }
    }

    /**
     * Method for set empty input error state
     */
    fun setErrorEmpty(errorEmpty: Boolean) {
        viewModelScope.launch {
            _errorEmpty.value = errorEmpty
        }
    }

    /**
     * Method for set next enabled state
     */
    fun setNextEnabled(nextEnabled: Boolean) {
        viewModelScope.launch {
            _nextEnabled.value = nextEnabled
        }
    }

    /**
     * Method for set offer and agreements
     */
    fun setOfferAndAgreements(offer: String, agreements: String) {
        viewModelScope.launch {
            _agreement.value = listOf(offer, agreements)
        }
    }

    /**
     * Method for set phone
     */
    fun setPhone(phone: String) {
        viewModelScope.launch {
            _phone.value = phone
        }
    }

    /**
     * Method for set state timer
     */
    fun setTimer(timer: String) {
        viewModelScope.launch { _timer.value = timer }
    }
}
