/*
 * Sealed root of the screen's states; subtypes must share its package and module.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel

internal sealed class LongTempoThirdViewModelState
