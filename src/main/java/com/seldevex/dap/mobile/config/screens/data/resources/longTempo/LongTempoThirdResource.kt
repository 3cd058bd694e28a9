package com.seldevex.dap.mobile.config.screens.data.resources.longTempo

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class LongTempoThirdResource {

    private val screenType = RemoteScreenType.INTRO_SCREEN_ONE
    /**
     * Uses the same INTRO_SCREEN_ONE screen type and the same title, text and button keys as
     * LongTempoFirstResource. Only the bundled intro_screen_three strings differ.
     */
    val title get() = RemoteResource(screenType, "title", ResourcesManager.get(R.string.intro_screen_three_title)).value

    val text get() = RemoteResource(screenType, "text", ResourcesManager.get(R.string.intro_screen_three_text)).value

    val button get() = RemoteResource(screenType, "button", ResourcesManager.get(R.string.intro_screen_three_button)).value

}
