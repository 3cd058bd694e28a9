/*
 * Hint-flow router that exits the pass photo activity either to the main screen or to the document
 * info screen for a given template.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.router

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoHint.IPassPhotoHintRouter

class PassPhotoHintRouter(
    private val activity: DocumentPassPhotoActivity
) : IPassPhotoHintRouter {

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        activity.finish()
    }

    /**
     * Passes documentId 0 with the caller's templateId.
     */
    override fun routDocument(templateId: Int) {
        activity.startActivity(
            PhotoDocumentInfoActivity.newIntent(
                context = activity,
                documentId = 0,
                templateId = templateId
            )
        )
        // As in routMainBottomNav, the activity finishes right after starting the next one, so it
        // does not stay beneath it.
        activity.finish()
    }
}
