/*
 * Carries out profile-edit navigation for MainActivity: mail and link intents, camera or gallery
 * pickers through a result launcher the caller passes in, the support screen, and going back.
 * Going back either reopens WorkDoneActivity or switches to the Profile tab.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.router

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.IProfileEditRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity
import com.seldevex.dap.mobile.feature.work.workDone.WorkDoneActivity
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

internal class ProfileEditRouter(
    private val activity: MainActivity
): IProfileEditRouter {
    override fun routEmail(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI restricts handlers to mail apps, and the chooser
            // lets the user pick one of them.
            data = Uri.parse("mailto:$email")
        }
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    override fun routTelegram(link: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        activity.startActivity(intent)
    }

    override fun routBack(fromWorkDoneActivityId: Int, hostController: NavHostController) {
        // A positive id such as 42 reopens WorkDoneActivity for that id and finishes this
        // activity; an id of 0 or below stays here and shows Profile instead.
        if (fromWorkDoneActivityId > 0) {
            activity.startActivity(WorkDoneActivity.newIntent(activity, fromWorkDoneActivityId))
            activity.finish()
        } else {
            val profileRoute = NavigationItemState.Profile.item.route
            // Single top keeps Profile from being pushed again when it is already at the top of
            // the back stack.
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .build()
            activity.safeNavigate(
                hostController = hostController,
                route = profileRoute,
                navOptions = options,
            )
        }
    }

    override fun routCamera(result: ActivityResultLauncher<Intent>) {
        val intent = ChatPhotoActivity.newIntent(activity, PhotoType.Avatar)
        // Opens the camera screen in Avatar mode; the outcome goes to the launcher passed in.
        activity.launchWithResult(result, intent)
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        activity.openGallery(result)
    }

    override fun routSupport() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }
}
