/*
 * State asking the view to show an error snackbar for blank input.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.presentation.viewModel

data object ShowErrorSnackbar : SelectWorkCancelReasonViewModelState()
