/*
 * Holds the payment-check screen state as LiveData; setupCheckUrl publishes a SetupCheck state
 * carrying the given URL to observers.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.check.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldevex.dap.mobile.core.ui.BaseViewModel
import javax.inject.Inject

class PaymentCheckViewModel @Inject constructor() : BaseViewModel() {

    private val _state = MutableLiveData<PaymentCheckViewModelState>()
    val state: LiveData<PaymentCheckViewModelState> get() = _state

    fun setupCheckUrl(url: String) {
        // Setting value directly must happen on the main thread; observers then receive this
        // latest state.
        _state.value = SetupCheck(url)
    }
}
