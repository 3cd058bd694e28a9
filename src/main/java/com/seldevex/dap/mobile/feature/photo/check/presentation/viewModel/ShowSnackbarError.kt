/*
 * Error state holding a message text and a Long duration, compared by value.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.viewModel

data class ShowSnackbarError(
    val message: String,
    val duration: Long
) : PhotoCheckViewModelState()
