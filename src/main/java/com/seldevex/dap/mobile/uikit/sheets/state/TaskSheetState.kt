package com.seldevex.dap.mobile.uikit.sheets.state

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.uikit.R

/**
 * Stage of a task as the start sheet shows it. Stored by name in parcels, so names must stay.
 * Each stage carries the colours of the time title and time value and the icon of its hint (none
 * where the stage shows no hint icon); the closer to or past the start, the stronger the colour.
 */
enum class TaskSheetState(
    @ColorRes val timeTitle: Int,
    @ColorRes val timeText: Int,
    @DrawableRes val icon: Int?,
) {
    Default(R.color.color_black_140, R.color.color_black_140, null),
    Start(R.color.color_black_140, R.color.color_purple_100, R.drawable.ic_alert_timer),
    Started(R.color.color_black_140, R.color.color_green_100, R.drawable.ic_info_small),
    ExpiredCanStart(R.color.color_orange_100, R.color.color_orange_100, R.drawable.ic_alert_attention),
    Expired(R.color.color_red, R.color.color_red, R.drawable.ic_alert_error),
}
