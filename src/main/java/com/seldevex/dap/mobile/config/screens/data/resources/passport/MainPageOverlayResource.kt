/*
 * Exposes the passport-photo main-page overlay texts: three numbered lines and a next-button
 * label. Each is fetched on every property read through a RemoteResource keyed by
 * PASSPORT_PHOTO_MAIN_PAGE_OVERLAY.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class MainPageOverlayResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_MAIN_PAGE_OVERLAY
    /**
     * The remote keys use an underscore form such as "Text_1", unlike the camel-case property
     * names.
     */
    val text1 get() = RemoteResource(screenType, "Text_1", ResourcesManager.get(R.string.passportPhoto_mainPageOverlay_text_1)).value
    val text2 get() = RemoteResource(screenType, "Text_2", ResourcesManager.get(R.string.passportPhoto_mainPageOverlay_text_2)).value
    val text3 get() = RemoteResource(screenType, "Text_3", ResourcesManager.get(R.string.passportPhoto_mainPageOverlay_text_3)).value
    val nextButton get() = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.passportPhoto_mainPageOverlay_nextButton)).value
}
