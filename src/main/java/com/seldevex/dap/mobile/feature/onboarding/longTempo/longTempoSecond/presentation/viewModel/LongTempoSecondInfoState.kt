/*
 * State carrying the view item that the second step's screen renders.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoSecond.presentation.viewModel

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

data class LongTempoSecondInfoState(
    val item: LongTempoViewItem,
) : LongTempoSecondViewModelState()
