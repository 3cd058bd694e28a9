/*
 * Builds the rating line for the executor info dialog by reading one remotely keyed text and
 * appending the rating to it.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager

class HoursToConfirmExInfoDlgResource {

    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_INFO_DIALOG

    fun ratingText(rating: String): String {
        // Example: a text "Rating" and the rating "4.5" give "Rating: 4.5"; an empty rating still
        // leaves the ": " suffix.
        return RemoteResource(screenType, "RatingText",
            ResourcesManager.get(R.string.hoursToConfirm_exInfoDlg_ratingText)).value + ": " + rating
    }
}
