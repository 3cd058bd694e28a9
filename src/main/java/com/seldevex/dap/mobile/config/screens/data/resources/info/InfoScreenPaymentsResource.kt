/*
 * Supplies the title and text for three partnership payment info screens, plus a link string. Each
 * of the six getters creates a RemoteResource from its screen type, a key and a bundled
 * ResourcesManager string on every read. The link, by contrast, is a plain bundled string.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class InfoScreenPaymentsResource {
    private val screenType1 = RemoteScreenType.INFO_SCREEN_PAYMENTS_PARTNERSHIP_1
    private val screenType2 = RemoteScreenType.INFO_SCREEN_PAYMENTS_PARTNERSHIP_2
    private val screenType3 = RemoteScreenType.INFO_SCREEN_PAYMENTS_PARTNERSHIP_3
    /**
     * Unlike every other property here, link has an initializer rather than a getter.
     * ResourcesManager.get therefore runs once, when the instance is constructed, and later reads
     * return that stored string. It is never passed through RemoteResource.
     */
    val link = ResourcesManager.get(R.string.infoScreenPaymentsPartnership3_deeplink)

    val title1
        get() = RemoteResource(
            screenType1,
            "Title",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership1_title)
        ).value

    val text1
        get() = RemoteResource(
            screenType1,
            "Text",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership1_text)
        ).value

    val title2
        get() = RemoteResource(
            screenType2,
            "Title",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership2_title)
        ).value

    val text2
        get() = RemoteResource(
            screenType2,
            "Text",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership2_text)
        ).value

    val title3
        get() = RemoteResource(
            screenType3,
            "Title",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership3_title)
        ).value

    val text3
        get() = RemoteResource(
            screenType3,
            "Text",
            ResourcesManager.get(R.string.infoScreenPaymentsPartnership3_text)
        ).value
}
