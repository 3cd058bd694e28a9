/*
 * ViewModel states for address suggest: an error, a suggestion list, a wrapped
 * AddressSuggestState, or a clear signal.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.AddressSuggestState
import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

/**
 * The class is sealed, so a when stays exhaustive only while every subclass is handled.
 */
sealed class AddressSuggestViewModelState {
    data class AddressError(val message: String) : AddressSuggestViewModelState()

    data class AddressList(val data: List<AddressSuggestItem>) : AddressSuggestViewModelState()

    data class AddressState(val state: AddressSuggestState) : AddressSuggestViewModelState()

    /**
     * A data object, so every use refers to the same instance and compares equal.
     */
    data object ClearState : AddressSuggestViewModelState()
}
