/*
 * Gives each task activity state the text color, background color and icon of its time badge. The
 * constructor defaults are purple_100 text on purple_10 with the clock icon, and each entry
 * overrides only the values that differ. Both Expired and ExpiredCanStart use white text on solid
 * red with the alert icon; every other entry keeps the clock icon.
 */
package com.seldevex.dap.mobile.uikit.screens.tasks.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.seldevex.dap.mobile.R

/**
 * The annotations only limit these Ints to resource ids; the actual colors and icons come from the
 * app's resources.
 */
enum class TaskActivityState(
    @ColorRes val timeColor: Int = R.color.color_purple_100,       // Text color
    @ColorRes val timeBackgroundColor: Int = R.color.color_purple_10, // Background color
    @DrawableRes val timeIcon: Int = R.drawable.ic_request_clock   // Icon
) {
    /**
     * Empty and Default use the same black_120 on black_10 as both Cancelled entries, so their
     * badges look the same.
     */
    Empty(
        timeColor = R.color.color_black_120,
        timeBackgroundColor = R.color.color_black_10
    ),
    Default(
        timeColor = R.color.color_black_120,
        timeBackgroundColor = R.color.color_black_10
    ),

    /**
     * Start, Started, StartedNotStart and Completed pass no arguments, so all four keep the
     * default purple badge with the clock icon.
     */
    Start,
    Started,
    StartedNotStart,

    StartedNotFinish(
        timeColor = R.color.color_green_100,
        timeBackgroundColor = R.color.color_green_10
    ),
    /**
     * ExpiredCanStart has the same three values as Expired, so the badge alone cannot tell these
     * two states apart.
     */
    ExpiredCanStart(
        timeColor = R.color.color_white_100,
        timeBackgroundColor = R.color.color_red_100,
        timeIcon = R.drawable.ic_alert_error
    ),
    Progress(
        timeColor = R.color.color_green_100,
        timeBackgroundColor = R.color.color_green_10
    ),
    Expired(
        timeColor = R.color.color_white_100,
        timeBackgroundColor = R.color.color_red_100,
        timeIcon = R.drawable.ic_alert_error
    ),
    Approved(
        timeColor = R.color.color_green_100,
        timeBackgroundColor = R.color.color_green_10
    ),
    Completed,
    Adjusted(
        timeColor = R.color.color_orange_100,
        timeBackgroundColor = R.color.color_orange_10
    ),
    /**
     * Disputed uses red text on a light red background and keeps the clock icon, unlike Expired,
     * which uses white text on solid red.
     */
    Disputed(
        timeColor = R.color.color_red_100,
        timeBackgroundColor = R.color.color_red_10
    ),
    Compensation(
        timeColor = R.color.color_green_100,
        timeBackgroundColor = R.color.color_green_10
    ),
    CancelledUser(
        timeColor = R.color.color_black_120,
        timeBackgroundColor = R.color.color_black_10
    ),
    CancelledClient(
        timeColor = R.color.color_black_120,
        timeBackgroundColor = R.color.color_black_10
    ),
}
