/*
 * Lists the days of the week, each with a full name and a short name taken from string resources,
 * and a day number.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.requests

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.ui.extension.getString

enum class DayType(val dayName: String, val shortName: String, val dayNumber: Int) {
    /**
     * The getString calls run once, when the enum class is initialized, and the stored strings are
     * not read again afterwards.
     */
    MONDAY(getString(R.string.day_of_week_item_monday), getString(R.string.day_of_week_item_mon),1),
    TUESDAY(getString(R.string.day_of_week_item_tuesday), getString(R.string.day_of_week_item_tue),2),
    WEDNESDAY(getString(R.string.day_of_week_item_wednesday),  getString(R.string.day_of_week_item_wed), 3),
    THURSDAY(getString(R.string.day_of_week_item_thursday), getString(R.string.day_of_week_item_thu),4),
    FRIDAY(getString(R.string.day_of_week_item_friday),  getString(R.string.day_of_week_item_fri),5),
    SATURDAY(getString(R.string.day_of_week_item_saturday), getString(R.string.day_of_week_item_sat),6),
    SUNDAY(getString(R.string.day_of_week_item_sunday),  getString(R.string.day_of_week_item_sun),7),
    /**
     * UNDEFINED has empty names and number 0, outside the range 1 to 7 used from Monday through
     * Sunday.
     */
    UNDEFINED("", "",0)
}
