package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * The document to sign could not be loaded.
 */
internal data object ShowErrorDocumentError : TasksCardViewModelState()
