package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.fnsAccessError.FNSAccessErrorResource
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data.FNSAccessErrorStrings

/**
 * Each getter returns the text set for one error state. A new FNSAccessErrorResource is built for
 * every provider instance.
 */
class FNSAccessErrorStringProvider {
    private val resource = FNSAccessErrorResource()

    fun getCheckTransferState(): FNSAccessErrorStrings = resource.getCheckTransferItem()
    fun getFiscalState(): FNSAccessErrorStrings = resource.getFiscalItem()
}
