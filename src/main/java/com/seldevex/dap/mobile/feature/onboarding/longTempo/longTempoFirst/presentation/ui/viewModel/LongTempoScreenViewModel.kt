/*
 * Holds one LongTempoViewItem in a MutableStateFlow that is exposed read-only; setItem writes it
 * inside viewModelScope, so the update takes effect when that coroutine runs.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LongTempoScreenViewModel: ViewModel() {

    private val item : MutableStateFlow<LongTempoViewItem> = MutableStateFlow(LongTempoViewItem())
    val itemState : StateFlow<LongTempoViewItem> = item.asStateFlow()

    fun setItem(item: LongTempoViewItem) {
        viewModelScope.launch {
            // The qualified this is needed because the parameter named item shadows the property.
            this@LongTempoScreenViewModel.item.value = item
        }
    }

}
