package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.CallsType

/**
 * Records each call made to the main stack screen, in order.
 */
class OnMainStackScreenCallUseCase {

    private val calls = mutableListOf<CallsType>()

    fun addCall(type: CallsType) {
        calls.add(type)
    }
}
