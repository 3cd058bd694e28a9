/*
 * Exposes the passport-photo start screen content: title, subtitle, image, two info lines, next
 * button and policy link. Each is read from a RemoteResource keyed by PASSPORT_PHOTO_START_SCREEN
 * plus a name, rebuilt on every property access.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class StartScreenResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_START_SCREEN
    val title get() = RemoteResource(screenType, "Title",  ResourcesManager.get(R.string.passportPhoto_startScreen_title)).value
    /**
     * The remote key is the string "Subtitile" as written, which differs from the property name.
     */
    val subtitle get() = RemoteResource(screenType, "Subtitile", ResourcesManager.get(R.string.passportPhoto_startScreen_subtitle)).value
    /**
     * The image key has no string resource behind it, unlike the text properties.
     */
    val image get() = RemoteResource(screenType, "Image", "").value
    val infoText1 get() = RemoteResource(screenType, "InfoText_1", ResourcesManager.get(R.string.passportPhoto_startScreen_infoText_1)).value
    val infoText2 get() = RemoteResource(screenType, "InfoText_2", ResourcesManager.get(R.string.passportPhoto_startScreen_infoText_2)).value
    val nextButton get() = RemoteResource(screenType, "NextButton", ResourcesManager.get(R.string.passportPhoto_startScreen_nextButton)).value
    val policyLink get() = RemoteResource(screenType, "PolicyLink", ResourcesManager.get(R.string.passportPhoto_startScreen_policyLink)).value
}
