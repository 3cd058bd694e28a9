/*
 * Implements ISupportRouter for the support chat by turning each navigation request into an Intent
 * started from the held BaseActivity. The camera, file and gallery pickers go through
 * launchWithResult with the caller's ActivityResultLauncher, so the picked result returns to
 * whoever registered that launcher. Viewing documents, zooming an image and opening app settings
 * start activities directly and return nothing. Opening a local file depends on the FileProvider
 * authority from imagesRepository, which turns the file into a content URI that a viewer can read
 * through a temporary grant. Going back either finishes the activity or pops a NavHostController,
 * leaving a flag in the previous entry's saved state.
 */
package com.seldevex.dap.mobile.feature.support.chat.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.core.images.IImagesRepository
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.chatPhoto.presentation.view.ChatPhotoActivity
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity
import com.seldevex.dap.mobile.feature.support.chat.ISupportRouter
import com.seldevex.dap.mobile.ui.extension.getString
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo
import timber.log.Timber
import java.io.File

class SupportRouter(
    private val activity: BaseActivity,
    private val imagesRepository: IImagesRepository
) : ISupportRouter {

    override fun routCamera(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(result, ChatPhotoActivity.newIntent(activity))
    }

    override fun routFiles(result: ActivityResultLauncher<Intent>) {
        // EXTRA_MIME_TYPES narrows the picker to these types. The single type field below is set
        // to a wildcard because it can hold only one type.
        val mimeTypes = arrayOf(
            "text/*",
            "image/*",
            "application/pdf",
            "application/msword",
            "application/vnd.ms-excel",
            "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )

        val intent = Intent()
        intent.type = "*/*"
        intent.action = Intent.ACTION_GET_CONTENT
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

        activity.launchWithResult(
            result,
            Intent.createChooser(intent, getString(R.string.support_router_select_file))
        )
    }

    override fun routGallery(result: ActivityResultLauncher<Intent>) {
        val intent = Intent()
        intent.type = "image/*"
        // ACTION_OPEN_DOCUMENT returns a document URI from the storage access framework rather
        // than the content URI a GET_CONTENT picker returns.
        intent.action = Intent.ACTION_OPEN_DOCUMENT

        activity.launchWithResult(
            result,
            Intent.createChooser(intent, getString(R.string.support_router_select_image))
        )
    }

    override fun openDocument(uri: Uri, mimeType: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(uri, mimeType)
        // The read grant lets whichever viewer is chosen open the content URI without a storage
        // permission of its own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // A chooser with an empty title is shown on each call, instead of a default app opening
        // silently.
        activity.startActivity(Intent.createChooser(intent, ""))
    }

    /**
     * getUriForFile throws when the file lies outside the paths configured for that authority. The
     * catch also covers the case where no app can view the type, so either failure is only logged
     * and nothing opens.
     */
    override fun openDocument(file: File, mimeType: String) {
        try {
            val uri = FileProvider.getUriForFile(
                activity, imagesRepository.getFileProviderPath(), file
            )

            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, mimeType)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(Intent.createChooser(intent, ""))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun openDocument(url: String) {
        // Only the last path segment of the URL is used, so a URL ending in "files/report.pdf"
        // maps to cacheDir/report.pdf. Nothing is downloaded here: if that file is absent, only a
        // debug log is written.
        val fileName = url.substringAfterLast("/")
        val localFile = File(activity.cacheDir, fileName)

        if (localFile.exists()) {
            val contentUri = FileProvider.getUriForFile(
                activity,
                imagesRepository.getFileProviderPath(),
                localFile
            )

            // No MIME type is set, so the viewers offered depend on the type the FileProvider
            // reports for the URI.
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = contentUri
                // setFlags replaces every existing flag, so it must come before addFlags or the
                // read grant would be lost.
                setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            try {
                activity.startActivity(Intent.createChooser(intent, ""))
            } catch (e: Exception) {
                Timber.e(e)
            }
        } else {
            Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    override fun routZoomImage(url: String) {
        val imageDateUrls = ArrayList<ImagePreviewDateInfo>()
        // The preview screen takes a list, so the single URL is wrapped as a one-item list tagged
        // with ImageType.SUPPORT.
        imageDateUrls.add(ImagePreviewDateInfo(url))

        activity.startActivity(
            ImagePreviewActivity.newIntent(
                activity,
                imageDateUrls,
                ImageType.SUPPORT
            )
        )
    }

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(hostController: NavHostController) {
        // Capture the destination before navigateUp() so we know where we're
        // returning to. The flag passed back is false only when returning to Profile.
        val previousDestRoute = hostController.previousBackStackEntry
            ?.destination?.route

        val returningToProfile =
            previousDestRoute == NavigationItemState.Profile.item.route

        // The flag is written while the entry is still the previous one, which makes navigateUp
        // its destination. With no previous entry, nothing is stored, but navigateUp still runs.
        hostController.previousBackStackEntry
            ?.savedStateHandle
            ?.set("BACK_REQUEST_KEY", !returningToProfile)

        hostController.navigateUp()
    }

    override fun routSettingsBottomNav() {
        // The package-scheme URI targets this app's own details page in system settings.
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The launch is skipped when no activity resolves the intent, which avoids an
        // ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }
}
