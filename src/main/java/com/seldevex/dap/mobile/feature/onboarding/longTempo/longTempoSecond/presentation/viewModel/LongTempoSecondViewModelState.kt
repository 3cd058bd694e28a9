/*
 * Sealed base for the second step's view states, observed through LiveData.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel

sealed class LongTempoSecondViewModelState
