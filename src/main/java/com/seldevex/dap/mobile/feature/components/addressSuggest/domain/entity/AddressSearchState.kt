/*
 * Result of an address search: empty, an error message, or a list of suggestions.
 */
package com.seldevex.dap.mobile.feature.components.addressSuggest.domain.entity

import com.seldevex.dap.mobile.uikit.screens.addressSuggest.data.AddressSuggestItem

/**
 * The class is sealed, so a when used as a value must cover each subclass or add an else branch.
 */
sealed class AddressSearchState {
    data object AddressSearchEmpty : AddressSearchState()

    data class AddressSearchError(val message: String) : AddressSearchState()

    data class AddressSearchSuccess(val list: List<AddressSuggestItem>) : AddressSearchState()
}
