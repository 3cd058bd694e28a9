/*
 * Exposes the passport-photo registration-page overlay texts: two numbered lines and a next-button
 * label. Each is read through a RemoteResource keyed by PASSPORT_PHOTO_REGISTRATION_PAGE_OVERLAY
 * whenever the property is accessed.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class RegistrationPageOverlayResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_REGISTRATION_PAGE_OVERLAY
    /**
     * These keys match the main-page overlay's keys; only the screen type differs.
     */
    val text1 get() = RemoteResource(screenType, "Text_1", ResourcesManager.get(R.string.passportPhoto_registrationPageOverlay_text_1)).value
    val text2 get() = RemoteResource(screenType, "Text_2", ResourcesManager.get(R.string.passportPhoto_registrationPageOverlay_text_2)).value
    val nextButton get() = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.passportPhoto_registrationPageOverlay_nextButton)).value
}
