/*
 * Singleton state with no data, one shared instance for every emission.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

data object ClearState : RateViewModelState()
