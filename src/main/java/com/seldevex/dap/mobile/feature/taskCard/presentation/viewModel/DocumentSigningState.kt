package com.seldevex.dap.mobile.feature.taskCard.presentation.viewModel

/**
 * What the time-book document check found before a QR start.
 */
enum class DocumentSigningState {
    /** The document still has to be filled in: the time-book dialog opens. */
    Document,

    /** The document could not be loaded. */
    Error,

    /** The document is in place: the QR dialog opens. */
    Success,
}
