/*
 * Navigation contract with one step, going back from the image preview.
 */
package com.seldevex.dap.mobile.feature.images.preview

interface IImagePreviewRouter {
    fun routBack()
}
