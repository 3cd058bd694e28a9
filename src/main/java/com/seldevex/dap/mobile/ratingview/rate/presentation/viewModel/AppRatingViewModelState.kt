package com.seldevex.dap.mobile.ratingview.rate.presentation.viewModel

/**
 * States of the rate dialog.
 */
sealed class AppRatingViewModelState

/** Nothing to show. */
data object EmptyAppRatingViewModelState : AppRatingViewModelState()

class ShowError(val message: String) : AppRatingViewModelState()

/** The rating is sent: the dialog closes. */
data object CloseDialog : AppRatingViewModelState()
