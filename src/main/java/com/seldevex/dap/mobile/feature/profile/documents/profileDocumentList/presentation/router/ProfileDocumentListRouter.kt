/*
 * Carries out navigation for the profile document list through the host activity. It starts
 * activities for the document info and passport screens, and either finishes the activity or pops
 * the back stack. It also navigates Compose routes through safeNavigate and shows the instruction
 * story dialog. Each method is one independent action, and the activity is the only state they
 * share.
 */
package com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.PassportPhotoStartScreenActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.ui.PhotoDocumentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.IProfileDocumentListRouter
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

class ProfileDocumentListRouter(
    private val activity: BaseActivity,
) : IProfileDocumentListRouter {

    override fun routDocument(documentId: Int, templateId: Int) {
        activity.startActivity(PhotoDocumentInfoActivity.newIntent(activity, documentId, templateId))
    }

    override fun routPassportDescription() {
        activity.startActivity(PassportPhotoStartScreenActivity.newIntent(activity))
    }

    override fun routPassportData() {
        activity.startActivity(PassportDataActivity.newIntent(activity))
    }

    override fun routBack() {
        activity.finish()
    }

    /**
     * navigateUp returns false when there is nothing to pop, and then the main bottom-navigation
     * route is opened so that the back action is never a no-op.
     */
    override fun routBack(hostController: NavHostController) {
        if(!hostController.navigateUp()) activity.safeNavigate(
            hostController,
            NavigationItemState.Main.item.route
        )
    }

    override fun routDocument(hostController: NavHostController, documentId: Int, templateId: Int) {
        // Document 5 with template 12 gives ProfileDocumentInfo/5/12, so the path must match the
        // pattern registered for that destination.
        val route = "ProfileDocumentInfo/$documentId/$templateId"
        activity.safeNavigate(hostController, route)
    }

    override fun routInstructions(stories: StoryItem) {
        val dialog = StoryPlayerDialog.newInstance(stories)
        dialog.show(
            activity.supportFragmentManager,
            "StoryPlayerDialog"
        )
    }
}
