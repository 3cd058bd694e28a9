/*
 * Exposes the texts and image value of the passport-photo selfie instruction screen. Each is read
 * through a RemoteResource keyed by PASSPORT_PHOTO_SELFIE_INSTRUCTION and a name every time the
 * property is accessed.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class SelfieInstructionResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_SELFIE_INSTRUCTION
    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.passportPhoto_selfieInstruction_title)).value
    /**
     * Unlike the other properties, the image key has no string resource behind it.
     */
    val image get() = RemoteResource(screenType, "Image", "").value
    val text get() = RemoteResource(screenType, "Text", ResourcesManager.get(R.string.passportPhoto_selfieInstruction_text)).value
    val nextButton get() = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.passportPhoto_selfieInstruction_nextButton)).value
}
