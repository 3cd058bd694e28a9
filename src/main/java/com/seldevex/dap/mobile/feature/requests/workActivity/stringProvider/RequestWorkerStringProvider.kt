/*
 * Supplies the localized texts for the request worker screen, each read from the app resources
 * through the injected Context; the minute and hour helpers fill numeric placeholders, and time
 * delegates to formatHours with the HoursShort state.
 */
package com.seldevex.dap.mobile.feature.requests.workActivity.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.uikit.utils.date.formatHours
import com.seldevex.dap.mobile.uikit.utils.date.state.TimeState
import javax.inject.Inject

class RequestWorkerStringProvider @Inject constructor(private val context: Context) {

    fun lowBalanceDescription() =
        context.getString(R.string.fragment_request_worker_low_balance_description)

    fun sameTime() = context.getString(R.string.fragment_request_worker_time_same_client)

    fun okButton() = context.getString(R.string.fragment_request_worker_ok)

    fun minutesShort(min: Int) =
        context.getString(R.string.fragment_request_worker_minutes_short, min)

    fun hoursAndMinutesShort(h: Int, min: Int) =
        context.getString(R.string.fragment_request_worker_hours_and_minutes_short, h, min)

    /**
     * A null hours value is passed to formatHours unchanged, so how it renders is decided there.
     */
    fun time(hours: Int?) = TimeState.HoursShort.formatHours(context, hours)
}
