package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.domain

import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintNavigationInteractor
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter

/**
 * Pure delegation: each call maps one to one onto the router, with no state or checks of its own.
 */
class PassPhotoHintNavigationInteractor(
    private val router: IPassPhotoHintRouter,
) : IPassPhotoHintNavigationInteractor {

    override fun navigateDocument(templateId: Int) {
        router.routDocument(templateId)
    }

    override fun navigateMain() {
        router.routMainBottomNav()
    }
}
