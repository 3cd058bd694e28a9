/*
 * Navigation targets: the passport photo screen for a document id, or the main bottom navigation.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature

interface IPersonalSignatureRouter {

    fun routPassPhoto(documentId: Int)
    fun routMainBottomNav()

}
