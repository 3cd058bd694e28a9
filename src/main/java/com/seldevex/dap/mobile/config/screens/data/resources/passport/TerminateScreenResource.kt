/*
 * Exposes the title and subtitle of the passport-photo terminate screen, read through
 * RemoteResource lookups keyed by PASSPORT_PHOTO_TERMINATE.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.passport

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class TerminateScreenResource {

    private val screenType = RemoteScreenType.PASSPORT_PHOTO_TERMINATE
    val title get() = RemoteResource(screenType, "Title", ResourcesManager.get(R.string.passport_terminate_title)).value
    /**
     * The subtitle is stored under the "Text" key, not "Subtitle".
     */
    val subtitle get() = RemoteResource(screenType, "Text", ResourcesManager.get(R.string.passport_terminate_subtitle)).value
}
