/*
 * Provides the texts of the executor screen for confirming task hours: titles, time and break
 * labels, edit-field texts, buttons and a snackbar message. Each property reads its text again on
 * every access through a new RemoteResource keyed by TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN and its
 * own fixed key, with the matching ResourcesManager string passed alongside. The one function,
 * confirmChangedButton, also fills a bracketed placeholder with a time given by the caller.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.taskHourAccept

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import kotlin.text.Regex

class HoursToConfirmExScreenResource {

    private val screenType = RemoteScreenType.TASK_HOURS_TO_CONFIRM_EXECUTOR_SCREEN

    val title1: String
        get() = RemoteResource(screenType, "Title_1",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_title_1)).value

    val title2: String
        get() = RemoteResource(screenType, "Title_2",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_title_2)).value

    val startTimeText: String
        get() = RemoteResource(screenType, "StartTimeText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_startTimeText)).value

    val finishTimeText: String
        get() = RemoteResource(screenType, "FinishTimeText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_finishTimeText)).value

    val totalTimeText: String
        get() = RemoteResource(screenType, "TotalTimeText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_totalTimeText)).value

    val timeStartEditText: String
        get() = RemoteResource(screenType,"TimeStartEditText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_timeStartEditText)).value

    val breakTimeText: String
        get() = RemoteResource(screenType, "BreakTimeText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_breakTimeText)).value

    val breakTimeInfoText: String
        get() = RemoteResource(screenType, "BreakTimeInfoText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_breakTimeInfoText)).value

    val timeFinishEditText: String
        get() = RemoteResource(screenType, "TimeFinishEditText",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_timeFinishEditText)).value

    val noExecutorButton: String
        get() = RemoteResource(screenType, "NoExecutorButton",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_noExecutorButton)).value

    val confirmButton: String
        get() = RemoteResource(screenType, "ConfirmButton",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_confirmButton)).value

    // Replaces the bracketed placeholder in the button text with the given time
    fun confirmChangedButton(time: String): String {
        // The pattern is greedy and does not cross line breaks. For the time "8:30", "Confirm [a]
        // and [b]" becomes "Confirm 8:30", and text without brackets comes back unchanged. The
        // pattern is compiled again on each call.
        val pattern = Regex(pattern = "\\[.*\\]")
        // Regex.replace reads $ and \ in time as replacement syntax, so a time that holds them is
        // not inserted literally.
        return RemoteResource(screenType, "ConfirmChangedButton",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_confirmChangedButton)).value.replace(pattern, time)
    }

    val snackbar: String
        get() = RemoteResource(screenType, "Snackbar",
            ResourcesManager.get(R.string.hoursToConfirm_exScreen_snackbar)).value

    companion object
}
