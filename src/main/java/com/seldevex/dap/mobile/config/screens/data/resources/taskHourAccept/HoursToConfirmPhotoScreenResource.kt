/*
 * Supplies the date and time label texts for the hours-to-confirm photo screen. Each is read on
 * every access through a RemoteResource keyed by TASK_HOURS_TO_CONFIRM_PHOTO_SCREEN and a fixed
 * key, with a bundled string passed alongside.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class HoursToConfirmPhotoScreenResource {

    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_PHOTO_SCREEN

    val dateText: String
        get() = RemoteResource(screenType, "DateText",
            ResourcesManager.get(R.string.hHoursToConfirm_photoScreen_dateText)).value

    val timeText: String
        get() = RemoteResource(screenType, "TimeText",
            ResourcesManager.get(R.string.hHoursToConfirm_photoScreen_timeText)).value
}
