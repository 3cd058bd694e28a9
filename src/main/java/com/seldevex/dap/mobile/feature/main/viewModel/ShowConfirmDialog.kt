/*
 * State event carrying the confirm dialog's title, text and two button labels.
 */
package com.seldevex.dap.mobile.feature.main.viewModel

internal data class ShowConfirmDialog(
    val title: String,
    val text: String,
    val firstButtonText: String,
    val secondButtonText: String
) : MainViewModelState()
