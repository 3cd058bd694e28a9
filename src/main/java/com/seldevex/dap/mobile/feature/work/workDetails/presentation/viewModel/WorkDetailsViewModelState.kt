/*
 * Root of the closed set of states the details view model emits.
 */
package com.seldevex.dap.mobile.feature.work.workDetails.presentation.viewModel

sealed class WorkDetailsViewModelState
