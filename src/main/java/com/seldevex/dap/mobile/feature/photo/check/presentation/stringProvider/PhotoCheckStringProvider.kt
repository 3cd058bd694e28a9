/*
 * Supplies the photo check screen's detection error texts from its own TaskPhotoResource. Each
 * property reads the resource again every time it is accessed.
 */
package com.seldevex.dap.mobile.feature.photo.check.presentation.stringProvider

import javax.inject.Inject

import com.seldevex.dap.mobile.config.screens.data.resources.taskPhoto.TaskPhotoResource

class PhotoCheckStringProvider @Inject constructor() {

    private val resource = TaskPhotoResource()

    val faceNotFoundError: String
        get() = resource.faceDetectionError

    val textNotFoundError: String
        get() = resource.textDetectionError
}
