/*
 * Turns the view model's navigation requests into router calls one to one: a document request
 * passes its template id to the router unchanged, and a main request opens the main bottom
 * navigation.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter
import javax.inject.Inject

class PassPhotoHintNavigationInteractor @Inject constructor(
    private val router: IPassPhotoHintRouter,
) : IPassPhotoHintNavigationInteractor {

    override fun navigateDocument(templateId: Int) {
        router.routDocument(templateId)
    }

    override fun navigateMain() {
        router.routMainBottomNav()
    }
}
