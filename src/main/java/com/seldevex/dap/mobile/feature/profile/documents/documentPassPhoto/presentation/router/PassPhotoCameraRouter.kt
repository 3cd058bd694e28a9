/*
 * Camera-flow router that leaves the pass photo activity for the main bottom navigation screen.
 */
package com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.router

import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.profile.documents.documentPassPhoto.presentation.DocumentPassPhotoActivity
import com.seldevex.dap.mobile.passPhoto.documentPassPhotoCamera.IPassPhotoCameraRouter

class PassPhotoCameraRouter(
    private val activity: DocumentPassPhotoActivity
) : IPassPhotoCameraRouter {

    override fun routMainBottomNav() {
        activity.startActivity(MainActivity.newStartIntent(activity))
        // Finishing after the start removes this activity from the back stack, so Back does not
        // return to it.
        activity.finish()
    }
}
