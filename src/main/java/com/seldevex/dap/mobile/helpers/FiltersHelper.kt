/*
 * Orders quick filters by a fixed priority and maps the date filters "tomorrow", "tomorrow_next"
 * and "week" to date ranges in both directions. getQuickFiltersDateRangeByFilter turns an id into
 * start and end ZonedDateTimes. getUpdatedQuickFiltersDates sets each item's checked flag by
 * comparing a saved range with the same ranges as local dates. Both recompute today from the
 * current clock, so a range saved before midnight stops matching after it.
 */
package com.seldevex.dap.mobile.helpers

import com.seldevex.dap.mobile.uikit.block.data.QuickFilterItem

import java.time.ZoneId
import java.time.ZonedDateTime

object FiltersHelper {

    fun sortQuickFilters(filters: List<QuickFilterItem>): List<QuickFilterItem> {
        val priorityMap = mapOf(
            "isNearby" to 1,
            "isFirstChoice" to 2,
            "isForYou" to 3,
            "isIncreased" to 4,
            "isBonus" to 5,
            "isFavorite" to 6
        )
        // Unknown ids sort last via Int.MAX_VALUE; sortedBy is stable, so they keep their relative
        // order.
        return filters.sortedBy { priorityMap[it.id] ?: Int.MAX_VALUE }
    }

    fun getUpdatedQuickFiltersDates(
        list: List<QuickFilterItem>,
        savedStartDate: ZonedDateTime?,
        savedEndDate: ZonedDateTime?
    ): List<QuickFilterItem> {
        val updated = ArrayList<QuickFilterItem>(list.size)

        for (item in list) {
            // Only calendar dates are compared, so the times of day don't matter, and a null saved
            // date never matches.
            val selected = when (item.id) {
                "tomorrow" -> {
                    val date = ZonedDateTime.now().plusDays(1).toLocalDate()
                    savedStartDate?.toLocalDate() == date && savedEndDate?.toLocalDate() == date
                }

                "tomorrow_next" -> {
                    val date = ZonedDateTime.now().plusDays(2).toLocalDate()
                    savedStartDate?.toLocalDate() == date && savedEndDate?.toLocalDate() == date
                }

                "week" -> {
                    // "week" spans today to today plus 7, so on the 3rd it matches only 3rd to
                    // 10th.
                    val now = ZonedDateTime.now()
                    val startDate = now.toLocalDate()
                    val endDate = now.plusDays(7).toLocalDate()
                    savedStartDate?.toLocalDate() == startDate && savedEndDate?.toLocalDate() == endDate
                }

                else -> {
                    // Every other id, including the non-date filters, is reset to unchecked.
                    false
                }
            }
            // copy leaves the input items untouched; a new list is returned.
            updated.add(
                item.copy(
                    checked = selected
                )
            )
        }

        return updated
    }

    fun getQuickFiltersDateRangeByFilter(
        id: String
    ): Pair<ZonedDateTime?, ZonedDateTime?>? {
        // Today and both bounds use the system default zone.
        val zone = ZoneId.systemDefault()
        val today = ZonedDateTime.now(zone).toLocalDate()

        return when (id) {
            "tomorrow" -> {
                val date = today.plusDays(1)
                val start = date.atStartOfDay(zone)
                // The day closes at 23:59:59; on the 3rd, "tomorrow" gives the 4th from 00:00 to
                // 23:59:59.
                val end = date.atTime(23, 59, 59).atZone(zone)
                start to end
            }

            "tomorrow_next" -> {
                val date = today.plusDays(2)
                val start = date.atStartOfDay(zone)
                val end = date.atTime(23, 59, 59).atZone(zone)
                start to end
            }

            "week" -> {
                val startDate = today
                val endDate = today.plusDays(7)
                val start = startDate.atStartOfDay(zone)
                val end = endDate.atTime(23, 59, 59).atZone(zone)
                start to end
            }

            else -> {
                // Unknown ids yield a Pair of two nulls rather than a null Pair.
                null to null
            }
        }
    }
}
