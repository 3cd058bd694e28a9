/*
 * Screen state carrying the full set of strings for the error screen to show.
 */
package com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.viewModel

import com.seldevex.dap.mobile.feature.fns.fnsAccessError.presentation.view.viewModel.data.FNSAccessErrorStrings

data class ShowText(val texts: FNSAccessErrorStrings) : FNSAccessErrorViewModelState()
