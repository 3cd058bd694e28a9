/*
 * Carries out back navigation from the image preview by finishing the activity the router was
 * built with.
 */
package com.seldevex.dap.mobile.feature.images.preview.presentation.router

import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewRouter
import com.seldevex.dap.mobile.feature.images.preview.presentation.view.ImagePreviewActivity

class ImagePreviewRouter(private val activity: ImagePreviewActivity) : IImagePreviewRouter {
    override fun routBack() {
        activity.finish()
    }
}
