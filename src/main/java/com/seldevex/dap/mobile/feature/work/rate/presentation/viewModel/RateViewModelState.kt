/*
 * Sealed root of the states, so a when over them can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

sealed class RateViewModelState
