/*
 * Closed set of screen states the view model posts for the view.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

sealed class SelectWorkCancelReasonViewModelState
