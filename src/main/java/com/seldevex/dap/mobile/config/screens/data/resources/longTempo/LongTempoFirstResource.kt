/*
 * Supplies the title, text and button strings of the first intro screen. Each is read through a
 * RemoteResource built from INTRO_SCREEN_ONE, a key and the matching bundled string.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.longTempo

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class LongTempoFirstResource {

    private val screenType = RemoteScreenType.INTRO_SCREEN_ONE
    /**
     * This is a getter, so every read builds a new RemoteResource.
     */
    val title get() = RemoteResource(screenType, "title", ResourcesManager.get(R.string.intro_screen_one_title)).value

    val text get() = RemoteResource(screenType, "text", ResourcesManager.get(R.string.intro_screen_one_text)).value

    val button get() = RemoteResource(screenType, "button", ResourcesManager.get(R.string.intro_screen_one_button)).value

}
