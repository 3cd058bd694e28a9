/*
 * States pushed to the outlet-exists view: Outlets carries loaded screen content, while ClearState
 * carries no data.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.viewModel

import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem

sealed class OutletExistViewModelState {
    data class Outlets(val item: OutletExistScreenItem) : OutletExistViewModelState()
    data object ClearState : OutletExistViewModelState()
}
