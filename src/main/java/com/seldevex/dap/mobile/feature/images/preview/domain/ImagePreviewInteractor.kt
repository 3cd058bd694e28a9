/*
 * Turns raw preview entries into display-ready ones and sends back navigation to the router.
 * Task-confirm entries that carry a date get their captions from the string provider, and all
 * other entries only have their url resolved.
 */
package com.seldevex.dap.mobile.feature.images.preview.domain

import javax.inject.Inject

import com.seldevex.dap.mobile.core.domain.entity.enums.ImageType
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewInteractor
import com.seldevex.dap.mobile.feature.images.preview.IImagePreviewRouter
import com.seldevex.dap.mobile.feature.images.preview.presentation.provider.ImagePreviewStringProvider
import com.seldevex.dap.mobile.network.imageUrl
import com.seldevex.dap.mobile.uikit.screens.imagePreview.data.ImagePreviewDateInfo

class ImagePreviewInteractor @Inject constructor(
    private val router: IImagePreviewRouter,
    private val stringProvider: ImagePreviewStringProvider
) : IImagePreviewInteractor {

    /**
     * Keeps the order and size of the list, and an empty list gives an empty list. For example, a
     * TASK_CONFIRM entry dated 10:30 gets date and time captions, while an entry of another type,
     * or one with no date, keeps its fields and gets only a resolved url.
     */
    override fun formatData(
        type: ImageType,
        list: List<ImagePreviewDateInfo>,
    ): List<ImagePreviewDateInfo> = list.map { item ->
        if (type == ImageType.TASK_CONFIRM && item.date != null) {
            // Passes the raw url because taskImageInfo applies imageUrl itself, and resolving it
            // here as well would apply it twice.
            stringProvider.taskImageInfo(item.date, item.url)
        } else {
            // copy leaves every other field of the entry as it was, including any captions it
            // already has.
            item.copy(url = item.url.imageUrl())
        }
    }

    override fun goBack() {
        router.routBack()
    }
}
