/*
 * Supplies display text for the task-hours confirmation screen, mostly by reading string resources
 * through the injected Context; hours are formatted through a shared TimeState helper and ratings
 * through a resource object.
 */
package com.seldevex.dap.mobile.feature.requests.taskHoursAccept.presentation.provider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept.HoursToConfirmExInfoDlgResource
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import javax.inject.Inject

class TaskHoursAcceptStringProvider @Inject constructor(private val context: Context) {

    fun timeFormat() = context.getString(R.string.date_extension_time_format)

    fun hours(hours: Int) = TimeState.Hours.formatHours(context = context, hours = hours)

    /**
     * Taken straight from the user data rather than from resources, so Context plays no part here.
     */
    fun userName(user: UserData) = user.completeName

    fun lowBalanceDescription() = context.getString(R.string.hoursToConfirm_exScreen_low_balance_description)

    fun okButton() = context.getString(R.string.hoursToConfirm_exScreen_ok)

    fun userRating(userRating: String) = HoursToConfirmExInfoDlgResource().ratingText(userRating)
}
