/*
 * State holding a single Boolean, isClient, compared by value.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

data class SetupClientMode(val isClient: Boolean): RateViewModelState()
