package com.seldevex.dap.mobile.uikit.screens.mainCommon.data

import androidx.annotation.ColorRes
import com.seldevex.dap.mobile.uikit.R
import com.seldevex.dap.mobile.uikit.texts.state.TextState

/**
 * Stage of the task shown in the main screen's widget, with the colours (colour resources) and
 * time style its widget draws: the expired stages show the time in red on a light red badge.
 */
enum class WidgetTaskState(
    @ColorRes val title: Int = R.color.color_black_solid,
    @ColorRes val subtitle: Int = R.color.color_black_120,
    @ColorRes val timeTitle: Int = R.color.color_black_120,
    @ColorRes val timeText: Int = R.color.color_black_solid,
    @ColorRes val timeBackground: Int = R.color.color_transparent,
    val timeState: TextState = TextState.SiriusH3,
) {
    Default,
    Start(timeText = R.color.color_purple_100),
    Started(timeText = R.color.color_green_100),
    ExpiredCanStart(timeText = R.color.color_red_100, timeBackground = R.color.color_red_10, timeState = TextState.SiriusButtonsMedium),
    Expired(timeText = R.color.color_red_100, timeBackground = R.color.color_red_10, timeState = TextState.SiriusButtonsMedium),
    Canceled(subtitle = R.color.color_red_100),
    CanceledCompensation(subtitle = R.color.color_green_100),
    Disputed(subtitle = R.color.color_orange_100),
}
