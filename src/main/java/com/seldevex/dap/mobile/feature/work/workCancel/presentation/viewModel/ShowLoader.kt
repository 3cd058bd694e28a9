/*
 * State posted just before the cancellation reason is sent, showing a loader.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

data object ShowLoader : SelectWorkCancelReasonViewModelState()
