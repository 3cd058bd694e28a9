/*
 * State posted by LongTempoFirstViewModel.setupView, carrying the LongTempoViewItem taken from the
 * string provider.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.viewModel

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

data class LongTempoFirstInfoState(val item: LongTempoViewItem) : LongTempoFirstViewModelState()
