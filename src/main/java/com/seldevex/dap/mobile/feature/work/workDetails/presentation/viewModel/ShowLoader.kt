/*
 * Stateless screen state telling the view to show its loader.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

data object ShowLoader : WorkDetailsViewModelState()
