/*
 * State carrying a title and a subtitle string, compared by value.
 */
package com.seldevex.dap.mobile.feature.work.rate.presentation.viewModel

data class SetupTitle(val title: String, val subtitle: String): RateViewModelState()
