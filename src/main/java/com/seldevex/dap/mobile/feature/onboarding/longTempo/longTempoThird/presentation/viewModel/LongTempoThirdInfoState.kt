/*
 * Screen state that carries the view item to show; setupView emits it.
 */
package com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoThird.presentation.viewModel

import com.seldevex.dap.mobile.feature.onboarding.longTempo.longTempoFirst.presentation.ui.data.LongTempoViewItem

internal data class LongTempoThirdInfoState(
    val item: LongTempoViewItem,
) : LongTempoThirdViewModelState()
