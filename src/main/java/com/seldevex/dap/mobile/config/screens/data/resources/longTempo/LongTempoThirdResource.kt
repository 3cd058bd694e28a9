package com.seldevex.dap.mobile.config.screens.data.resources.longTempo

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class LongTempoThirdResource {

    private val screenType = RemoteScreenType.INTRO_SCREEN_THREE
    /**
     * Uses the same title, text and button keys as LongTempoFirstResource, under its own
     * INTRO_SCREEN_THREE screen type, with the bundled intro_screen_three strings.
     */
    val title get() = RemoteResource(screenType, "title", ResourcesManager.get(R.string.intro_screen_three_title)).value

    val text get() = RemoteResource(screenType, "text", ResourcesManager.get(R.string.intro_screen_three_text)).value

    val button get() = RemoteResource(screenType, "button", ResourcesManager.get(R.string.intro_screen_three_button)).value

}
