/*
 * Turns the photo document info screen's navigation requests into activity and nav-graph calls.
 * The viewing and camera paths all build a PhotoDocumentUploadActivity intent and pass it with the
 * caller's launcher to launchWithResult, and gallery picking hands a system chooser to
 * launchWithResult in the same way. Back either finishes the activity or moves up the
 * NavHostController stack, and another path opens the app's system settings page.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentInfo
import com.seldevex.dap.mobile.core.domain.entity.models.document.DocumentPhotoImage
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentInfo.IPhotoDocumentInfoRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import timber.log.Timber

class PhotoDocumentInfoRouter(private val activity: BaseActivity) : IPhotoDocumentInfoRouter {
    /**
     * Opens the upload screen for an image object already in hand; the overload below passes only
     * an image key.
     */
    override fun routShowPhoto(
        document: DocumentInfo, image: DocumentPhotoImage, result: ActivityResultLauncher<Intent>
    ) {
        activity.launchWithResult(
            result, PhotoDocumentUploadActivity.newIntent(
                context = activity, document = document, image = image
            )
        )
    }

    override fun routShowPhoto(
        document: DocumentInfo, imageKey: String, result: ActivityResultLauncher<Intent>
    ) {
        activity.launchWithResult(
            result, PhotoDocumentUploadActivity.newIntent(
                context = activity, document = document, imageKey = imageKey
            )
        )
    }

    /**
     * Starts the upload screen with a list of image keys rather than a single image.
     */
    override fun routAddPhotoFromCamera(
        document: DocumentInfo, imagesKeys: List<String>, result: ActivityResultLauncher<Intent>
    ) {
        activity.launchWithResult(
            result, PhotoDocumentUploadActivity.newIntent(
                context = activity, document = document, imagesKeys = imagesKeys
            )
        )
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        val chooseIntent = Intent.createChooser(intent, activity.getString(R.string.support_router_select_image))
        activity.launchWithResult(result, chooseIntent)
    }

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        // navigateUp returns false when there is no entry to move up to, as at the start
        // destination; in that case the main bottom-nav route is opened instead.
        if (!hostController.navigateUp()) {
            activity.safeNavigate(
                hostController = hostController,
                route = NavigationItemState.Main.item.route
            )
        }
    }

    override fun routSettingsBottomNav() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // The package URI points the settings screen at this app's own details page, and
            // NEW_TASK makes it open as a separate task.
            data = Uri.fromParts("package", activity.packageName, null)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            // startActivity throws if no activity can handle the intent; the error is only logged
            // and the call returns normally.
            try {
                activity.startActivity(it)
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}
