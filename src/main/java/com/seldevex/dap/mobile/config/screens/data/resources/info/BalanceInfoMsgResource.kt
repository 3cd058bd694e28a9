/*
 * Provides the title, text, button label and picture for one director balance info dialog. Each is
 * read by building a new RemoteResource from the single screen type, a key and a fallback.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.info

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class BalanceInfoMsgResource {
    private val screenType = RemoteScreenType.INFO_SCREEN_DIRECTOR_BALANCE

    val title
        get() = RemoteResource(
            screenType,
            "Title",
            ResourcesManager.get(R.string.director_balance_infoDlg_title)
        ).value

    val text
        get() = RemoteResource(
            screenType,
            "Text",
            ResourcesManager.get(R.string.director_balance_infoDlg_text)
        ).value

    val button
        get() = RemoteResource(
            screenType,
            "ButtonText",
            ResourcesManager.get(R.string.director_balance_infoDlg_button)
        ).value

    /**
     * Unlike the three text getters above, the "Picture" key is given no ResourcesManager string
     * as its third argument.
     */
    val image
        get() = RemoteResource(
            screenType,
            "Picture",
            ""
        ).value
}
