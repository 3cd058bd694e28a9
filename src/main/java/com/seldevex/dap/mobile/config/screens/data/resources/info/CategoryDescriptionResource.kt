/*
 * Exposes one title for the category description info screen. It is built on each read as a
 * RemoteResource from that screen type, the "Title" key and a bundled string from
 * ResourcesManager.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class CategoryDescriptionResource {
    private val screenType = RemoteScreenType.INFO_SCREEN_CATEGORY_DESCRIPTION

    val title
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.infoScreen_categoryDescription_title)
        ).value
}
