/*
 * Supplies the title, cancel-button and ok-button texts for the
 * TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG screen type. Each text comes from a RemoteResource
 * built from that screen type, a fixed key and a bundled string from ResourcesManager.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class HoursToConfirmAreYouSureDlgResource {

    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_ARE_YOU_SURE_DIALOG

    /**
     * Custom getters build a new RemoteResource on every read, so no text is cached in this class.
     */
    val title: String
        get() = RemoteResource(screenType, "Title",
            ResourcesManager.get(R.string.hoursToConfirm_areYouSureDlg_title)).value

    val cancelButton: String
        get() = RemoteResource(screenType, "CancelButton",
            ResourcesManager.get(R.string.hoursToConfirm_areYouSureDlg_cancelButton)).value

    val okButton: String
        get() = RemoteResource(screenType, "OkButton",
            ResourcesManager.get(R.string.hoursToConfirm_areYouSureDlg_okButton)).value
}
