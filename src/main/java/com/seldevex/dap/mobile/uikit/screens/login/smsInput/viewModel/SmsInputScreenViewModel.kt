/*
 * Keeps the code-entry screen state in five MutableStateFlows, each exposed read-only through
 * asStateFlow so that only the setters can change it. Each setter assigns its value inside a
 * coroutine launched on viewModelScope, so no write happens once that scope has been cancelled.
 */
package com.seldevex.dap.mobile.uikit.screens.login.smsInput.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.uikit.screens.login.smsInput.data.SmsInputInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SmsInputScreenViewModel: ViewModel() {
    private val phone = MutableStateFlow("")
    val phoneState = phone.asStateFlow()

    private val timer = MutableStateFlow("")
    val timerState = timer.asStateFlow()

    private val code = MutableStateFlow("")
    val codeState = code.asStateFlow()

    /**
     * Starts as an SmsInputInfo with all defaults (empty texts, length 6, type Sms) until setItem
     * supplies real data.
     */
    private val item = MutableStateFlow(SmsInputInfo())
    val itemState = item.asStateFlow()

    private val needFocus = MutableStateFlow(false)
    val needFocusState = needFocus.asStateFlow()

    fun setCode(code: String) {
        viewModelScope.launch {
            // The qualified this selects the private flow, because the parameter of the same name
            // shadows it.
            this@SmsInputScreenViewModel.code.value = code
        }
    }

    fun setFocus(needFocus: Boolean) {
        viewModelScope.launch {
            this@SmsInputScreenViewModel.needFocus.value = needFocus
        }
    }

    fun setItem(item: SmsInputInfo) {
        viewModelScope.launch {
            this@SmsInputScreenViewModel.item.value = item
        }
    }

    fun setPhone(phone: String) {
        viewModelScope.launch {
            this@SmsInputScreenViewModel.phone.value = phone
        }
    }

    fun setTimer(timer: String) {
        viewModelScope.launch {
            this@SmsInputScreenViewModel.timer.value = timer
        }
    }
}
