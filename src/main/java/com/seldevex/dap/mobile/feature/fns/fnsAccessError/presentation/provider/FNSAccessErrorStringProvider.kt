/*
 * Supplies the error screen's text sets from one FNSAccessErrorResource: one getter for the
 * check-transfer state, one for the fiscal state.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.fnsAccessError.FNSAccessErrorResource
import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data.FNSAccessErrorStrings
import javax.inject.Inject

class FNSAccessErrorStringProvider @Inject constructor() {
    /**
     * Created here rather than injected, so the injected constructor takes no arguments.
     */
    private val resource = FNSAccessErrorResource()

    fun getCheckTransferState(): FNSAccessErrorStrings = resource.getCheckTransferItem()
    fun getFiscalState(): FNSAccessErrorStrings = resource.getFiscalItem()
}
