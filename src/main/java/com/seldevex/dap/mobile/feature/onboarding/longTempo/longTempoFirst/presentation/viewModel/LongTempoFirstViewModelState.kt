/*
 * Sealed base for LongTempoFirstViewModel states, which allows exhaustive when expressions over
 * its subclasses.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel

sealed class LongTempoFirstViewModelState
