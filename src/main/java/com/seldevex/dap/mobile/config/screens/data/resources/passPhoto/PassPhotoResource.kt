/*
 * Provides texts for the pass-photo profile step and turns them into two models: a hint dialog
 * item and a camera item. Title, error, text, button and image are each read through a
 * RemoteResource keyed by PROFILE_PASS_PHOTO_SCREEN, rebuilt on every property access.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passPhoto

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.images.model.PhotoType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.uikit.dialogs.hint.data.HintDialogItem
import com.seldevex.dap.mobile.uikit.screens.camera.data.CameraItem

class PassPhotoResource {

    private val screenType = RemoteScreenType.PROFILE_PASS_PHOTO_SCREEN

    /**
     * Public, so callers can read the title and error directly without going through the two
     * builders.
     */
    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.profile_take_pass_photo_screen_title)).value
    val error get() = RemoteResource(screenType, "Error", ResourcesManager.get(R.string.profile_take_pass_photo_screen_error)).value
    private val text get() = RemoteResource(screenType, "Text", ResourcesManager.get(R.string.profile_take_pass_photo_screen_text)).value
    private val button get() = RemoteResource(screenType, "Button", ResourcesManager.get(R.string.profile_take_pass_photo_screen_button)).value

    private val image get() = RemoteResource(screenType, "Image", "").value

    /**
     * The dialog receives both the picture value from the "Image" key and the bundled
     * photo_example drawable.
     */
    fun getItem() = HintDialogItem(
        picture = image,
        localPicture = R.drawable.photo_example,
        title = title,
        text = text,
        button = button
    )

    /**
     * Only photoName comes from this screen's keys. The cancel, retake and ready labels are plain
     * local strings, and imageKey is taken from PhotoType.DocumentPassPhoto.value.
     */
    fun getCameraItem(): CameraItem {
        return CameraItem(
            photoName = title,
            cancelText = ResourcesManager.get(R.string.camera_cancel),
            retakeText = ResourcesManager.get(R.string.camera_retake),
            readyText = ResourcesManager.get(R.string.camera_ready),
            imageKey = PhotoType.DocumentPassPhoto.value
        )
    }
}
