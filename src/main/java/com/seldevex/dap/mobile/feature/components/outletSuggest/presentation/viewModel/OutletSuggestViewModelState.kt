/*
 * Lists the kinds of update the outlet suggestion view model can publish; the view model often
 * sets an OutletState and then a data value, and the last value set is what its paging check
 * reads.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestCreateItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem

sealed class OutletSuggestViewModelState {

    data class OutletState(val state: AddressSuggestState) : OutletSuggestViewModelState()

    data class OutletList(val data: List<OutletSuggestItem>) : OutletSuggestViewModelState()

    data class OutletListCompleted(val data: List<OutletSuggestItem>, val item: OutletSuggestCreateItem) : OutletSuggestViewModelState()

    /**
     * True while a next-page request runs, false once it ends.
     */
    data class OutletBottomLoad(val show: Boolean) : OutletSuggestViewModelState()

    data class OutletError(val message: String) : OutletSuggestViewModelState()

    data object ClearState : OutletSuggestViewModelState()
}
