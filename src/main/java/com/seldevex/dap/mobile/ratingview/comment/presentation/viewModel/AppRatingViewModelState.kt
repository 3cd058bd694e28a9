/*
 * Sealed base for the states the rating ViewModel publishes.
 */
package com.seldevex.dap.mobile.ratingview.comment.presentation.viewModel

sealed class AppRatingViewModelState
