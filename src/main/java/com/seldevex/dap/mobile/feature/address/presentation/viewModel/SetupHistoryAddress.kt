/*
 * State carrying mapped history items, emitted after history loads for Project addresses.
 */
package com.seldevex.dap.mobile.feature.address.presentation.viewModel

import com.seldevex.dap.mobile.uikit.screens.address.data.AddressInfoItem

data class SetupHistoryAddress(
    val historyItems: List<AddressInfoItem>
): AddressViewModelState()
