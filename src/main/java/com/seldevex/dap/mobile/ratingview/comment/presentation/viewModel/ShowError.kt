/*
 * An AppRatingViewModelState case holding a message, compared by identity.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel

class ShowError(val message: String) : AppRatingViewModelState()
