/*
 * Declares the two navigation actions the hint view model calls: open a document by template id,
 * or return to main.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint

interface IPassPhotoHintNavigationInteractor {
    fun navigateDocument(templateId: Int)
    fun navigateMain()
}
