/*
 * Turns navigation requests into actions on RequestWorkerActivity: opening a full-screen preview
 * of image strings, or returning RESULT_OK to the caller and closing the screen.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.router

import androidx.appcompat.app.AppCompatActivity
import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity
import com.seldevex.dap.mobile.feature.requests.workActivity.IRequestWorkerRouter
import com.seldevex.dap.mobile.feature.requests.workActivity.RequestWorkerActivity
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo

class RequestWorkerRouter(
    private val activity: RequestWorkerActivity
) : IRequestWorkerRouter {
    /**
     * Wraps each string in ImagePreviewDateInfo in the same order and starts the preview with
     * ImageType.SUPPORT; an empty list still starts it.
     */
    override fun routZoomImage(images: ArrayList<String>) {
        val previewImages = arrayListOf<ImagePreviewDateInfo>().apply {
            addAll(images.map { ImagePreviewDateInfo(it) })
        }
        val intent = ImagePreviewActivity.newIntent(
            activity,
            previewImages,
            ImageType.SUPPORT
        )
        activity.startActivity(intent)
    }

    override fun routBackWithSuccess() {
        // The result is set before finish so the launching screen receives RESULT_OK.
        activity.setResult(AppCompatActivity.RESULT_OK)
        activity.finish()
    }
}
