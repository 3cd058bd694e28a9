/*
 * Data-free singleton state, emitted as the same instance each time.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

data object ShowLoader: RateViewModelState()
