/*
 * Declares the routing calls that PassPhotoHintNavigationInteractor forwards its two navigation
 * requests to, one call each.
 */
package com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint

interface IPassPhotoHintRouter {
    fun routDocument(templateId: Int)
    fun routMainBottomNav()
}
