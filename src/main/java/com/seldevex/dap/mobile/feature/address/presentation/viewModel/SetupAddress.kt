/*
 * Search-results state; its empty default is what a failed search emits.
 */
package com.seldevex.dap.mobile.feature.address.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem

data class SetupAddress(
    val searchItems: List<AddressInfoItem> = listOf()
): AddressViewModelState()
