package com.seldevex.dap.mobile.core.domain.entity.models.requests

import com.seldevex.dap.mobile.R
import zl.AppContextHolder

/**
 * Names are read once, when the enum first loads, so a later locale change does not update them.
 * Numbering runs 1 to 7 from Monday.
 */
enum class DayType(val dayName: String, val shortName: String, val dayNumber: Int) {
    MONDAY(AppContextHolder.getString(R.string.day_of_week_item_monday), AppContextHolder.getString(R.string.day_of_week_item_mon),1),
    TUESDAY(AppContextHolder.getString(R.string.day_of_week_item_tuesday), AppContextHolder.getString(R.string.day_of_week_item_tue),2),
    WEDNESDAY(AppContextHolder.getString(R.string.day_of_week_item_wednesday),  AppContextHolder.getString(R.string.day_of_week_item_wed), 3),
    THURSDAY(AppContextHolder.getString(R.string.day_of_week_item_thursday), AppContextHolder.getString(R.string.day_of_week_item_thu),4),
    FRIDAY(AppContextHolder.getString(R.string.day_of_week_item_friday),  AppContextHolder.getString(R.string.day_of_week_item_fri),5),
    SATURDAY(AppContextHolder.getString(R.string.day_of_week_item_saturday), AppContextHolder.getString(R.string.day_of_week_item_sat),6),
    SUNDAY(AppContextHolder.getString(R.string.day_of_week_item_sunday),  AppContextHolder.getString(R.string.day_of_week_item_sun),7),
    /**
     * Zero and blank names keep this outside the weekday range.
     */
    UNDEFINED("", "",0)
}
