/*
 * State asking the view to show a success snackbar, posted by setup.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

data object ShowSuccessSnackbar : SelectWorkCancelReasonViewModelState()
