/*
 * Closes the photo upload activity, sometimes with a result for the caller. Each of the three
 * result routes puts one extra in an empty Intent, sets RESULT_OK, then finishes. routBack
 * finishes without setting a result.
 */
package com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.router

import android.app.Activity.RESULT_OK
import android.content.Intent

import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.IPhotoDocumentUploadRouter
import com.seldevex.dap.mobile.feature.profile.documents.photoDocumentUpload.presentation.ui.PhotoDocumentUploadActivity

internal class PhotoDocumentUploadRouter(
    private val activity: PhotoDocumentUploadActivity
) : IPhotoDocumentUploadRouter {
    override fun routBack() {
        activity.finish()
    }

    override fun routBackWithPhotos(imageKeys: List<String>) {
        val intent = Intent()
        // putStringArrayListExtra needs an ArrayList, so the list is copied into one.
        intent.putStringArrayListExtra("images_key", ArrayList(imageKeys))

        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    override fun routBackAfterDeleteLocalImage(imageKey: String) {
        val intent = Intent()
        intent.putExtra("image_key", imageKey)

        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Int overload for a deleted remote image id; it writes under a different extra key than the
     * String version.
     */
    override fun routBackAfterDeleteLocalImage(imageId: Int) {
        val intent = Intent()
        intent.putExtra("image_id", imageId)

        activity.setResult(RESULT_OK, intent)
        activity.finish()
    }
}
