/*
 * Keeps the notification item a screen shows and exposes it as a read-only StateFlow. Until
 * setMessage runs, collectors see a FiscalNotificationItem built with no arguments.
 */
package com.seldevex.dap.mobile.feature.fns.notification.presentation.view.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class FiscalNotificationScreenViewModel : ViewModel() {

    private val message = MutableStateFlow(FiscalNotificationItem())
    val messageState: StateFlow<FiscalNotificationItem> = message.asStateFlow()

    fun setMessage(message: FiscalNotificationItem) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter shadows the private field of the
            // same name.
            this@FiscalNotificationScreenViewModel.message.value = message
        }
    }
}
