/*
 * Error-message state in the hint view-model state hierarchy.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.presentation.viewModel

class ShowHintErrorMessage protected constructor() : PassPhotoHintViewModelState() {
    val message: String
        get() = throw NullPointerException()
}
