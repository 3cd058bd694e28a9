/*
 * Supplies the two error messages for the task photo screen. Each one is read on every access from
 * a RemoteResource keyed by the TASK_PHOTO screen type and a fixed key, with a bundled
 * ResourcesManager string passed as its default.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskPhoto

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TaskPhotoResource {

    private val screenType = RemoteScreenType.TASK_PHOTO

    /**
     * Built anew on each read through get(), so this class caches no text.
     */
    val faceDetectionError: String
        get() = RemoteResource(
            screenType = screenType,
            key = "FaceDetectionError",
            defaultValue = ResourcesManager.get(R.string.photo_check_string_provider_face_not_found_error)
        ).value

    val textDetectionError: String
        get() = RemoteResource(
            screenType = screenType,
            key = "DocumentTextDetectionError",
            defaultValue = ResourcesManager.get(R.string.photo_check_string_provider_text_not_found_error)
        ).value
}
