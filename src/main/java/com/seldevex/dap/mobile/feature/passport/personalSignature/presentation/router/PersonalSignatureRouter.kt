/*
 * Navigates for the signature flow through the wrapped PassportPhotoStartScreenActivity. Each
 * route hands off to the next screen, then finishes that activity.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.router

import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.passport.personalSignature.IPersonalSignatureRouter
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity

class PersonalSignatureRouter(
    private val activity: PassportPhotoStartScreenActivity,
) : IPersonalSignatureRouter {

    override fun routMainBottomNav() {
        activity.returnToMainBottomNav()
        activity.finish()
    }

    /**
     * Opens the pass-photo screen for documentId, then finishes, so Back cannot return here.
     */
    override fun routPassPhoto(documentId: Int) {
        activity.startActivity(DocumentPassPhotoActivity.newIntent(activity, documentId))
        activity.finish()
    }
}
