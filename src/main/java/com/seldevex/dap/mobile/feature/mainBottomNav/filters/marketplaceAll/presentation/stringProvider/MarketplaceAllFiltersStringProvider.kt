/*
 * Builds the all-filters screen model by combining domain AllFiltersData with localized strings
 * read from the Context, and converts that model back into AllFiltersData. The two conversions
 * mirror each other only for filter data. Titles, reset and button texts, the "all" labels and
 * useFirstChoiceTasks are added on the way in and dropped on the way back. The remaining methods
 * build display text for single filters: a list of distance options, titles for start-time and
 * duration filters, and a date-range label. Every string is read from resources on each call, so
 * the output follows the Context's current configuration.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.stringProvider

import android.content.Context
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.filters.DistanceFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeDurationFilter
import com.seldevex.dap.mobile.core.domain.entity.models.timeFilters.TimeStartFilter
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.domain.entity.AllFiltersData
import com.seldevex.dap.mobile.feature.mainBottomNav.filters.marketplaceAll.presentation.ui.data.MarketplaceAllFiltersViewModelItem
import com.seldevex.dap.mobile.helpers.extensions.format
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import javax.inject.Inject

class MarketplaceAllFiltersStringProvider @Inject constructor(
    private val context: Context
) {

    
    fun getScreenItem(
        filterData: AllFiltersData,
        useFirstChoiceTasks: Boolean,
    ): MarketplaceAllFiltersViewModelItem {
        val title = context.getString(R.string.all_marketplace_filters_title)
        val reset = context.getString(R.string.all_marketplace_filters_reset)
        val quickFiltersTitle = context.getString(R.string.all_marketplace_filters_quick_filters_title)
        val quickFilters = filterData.quickFiltersList
        
        val categoriesTitle = context.getString(R.string.all_marketplace_filters_categories_title)
        // The categories, brands and malls values are fixed "all" resource strings. They are not
        // built from the selected items, which are passed alongside as lists.
        val categoriesValue = context.getString(R.string.all_marketplace_filters_categories_all)
        val categories = filterData.metaCategoryFilters
        
        val brandsTitle = context.getString(R.string.all_marketplace_filters_brands_title)
        val brandsValue = context.getString(R.string.all_marketplace_filters_brands_all)
        val brands = filterData.metaBrandFilters
        
        val workDatesTitle = context.getString(R.string.all_marketplace_filters_work_dates_title)
        val timeStart = filterData.timeStart
        val timeEnd = filterData.timeEnd
        // The dates label and the address label are copied from the domain data as they are,
        // unlike the resource-based "all" labels.
        val workDatesValue = filterData.datesValue
        val workDatesList = filterData.dateFilters
        
        val nearWithTitle = context.getString(R.string.all_marketplace_filters_near_with_title)
        val nearWithValue = filterData.address
        val nearWithList = filterData.distanceFilters
        val address = filterData.addressData
        
        val mallsTitle = context.getString(R.string.all_marketplace_filters_malls_title)
        val mallsValue = context.getString(R.string.all_marketplace_filters_malls_all)
        val malls = filterData.mallFilters
        
        val timeStartTitle = context.getString(R.string.all_marketplace_filters_time_start_title)
        val timeStartList = filterData.timeStartFilters
        
        val timeDurationTitle = context.getString(R.string.all_marketplace_filters_time_duration_title)
        val durationList = filterData.timeDurationFilters
        
        val notShowTitle = context.getString(R.string.all_marketplace_filters_not_show_title)
        val notShowList = filterData.exclusionFilters
        
        val button = context.getString(R.string.all_marketplace_filters_button)
        
        // Some names differ between the local values and the model's parameters, for example
        // categoriesTitle becomes categoryTitle, mallsTitle becomes mallTitle and
        // timeDurationTitle becomes durationTitle. Keep this mapping in step with
        // convertToAllFiltersData.
        return MarketplaceAllFiltersViewModelItem(
            title = title,
            reset = reset,
            quickFiltersTitle = quickFiltersTitle,
            quickFilters = quickFilters,
            categoryTitle = categoriesTitle,
            categoryAll = categoriesValue,
            categories = categories,
            brandsTitle = brandsTitle,
            brandsAll = brandsValue,
            brands = brands,
            workDatesTitle = workDatesTitle,
            workDatesValue = workDatesValue,
            workDatesList = workDatesList,
            mallTitle = mallsTitle,
            mallAll = mallsValue,
            malls = malls,
            timeStart = timeStart,
            timeEnd = timeEnd,
            nearWithTitle = nearWithTitle,
            nearWithValue = nearWithValue,
            nearWithList = nearWithList,
            address = address,
            timeStartTitle = timeStartTitle,
            timeStartList = timeStartList,
            durationTitle = timeDurationTitle,
            durationList = durationList,
            notShowTitle = notShowTitle,
            notShowList = notShowList,
            button = button,
            useFirstChoiceTasks = useFirstChoiceTasks,
        )
    }

    /**
     * The reverse mapping renames fields: workDatesList becomes dateFilters, nearWithList becomes
     * distanceFilters, nearWithValue becomes address, address becomes addressData and notShowList
     * becomes exclusionFilters. Fields that only hold text are not carried back.
     */
    fun convertToAllFiltersData(item: MarketplaceAllFiltersViewModelItem): AllFiltersData {
        return AllFiltersData(
            quickFiltersList = item.quickFilters,
            metaBrandFilters = item.brands,
            metaCategoryFilters = item.categories,
            timeStart = item.timeStart,
            timeEnd = item.timeEnd,
            dateFilters = item.workDatesList,
            datesValue = item.workDatesValue,
            timeDurationFilters = item.durationList,
            timeStartFilters = item.timeStartList,
            mallFilters = item.malls,
            exclusionFilters = item.notShowList,
            distanceFilters = item.nearWithList,
            address = item.nearWithValue,
            addressData = item.address,
        )
    }

    fun getDistanceList(): List<DistanceFilterData> {
        // Returns five options in ascending order of their numeric value, from 500 up to 20000,
        // each paired with its own label. A new list is built on every call.
        return listOf(
            DistanceFilterData(
                context.getString(R.string.all_marketplace_filters_distance_500),
                500,
            ),
            DistanceFilterData(
                context.getString(R.string.all_marketplace_filters_distance_1000),
                1000,
            ),
            DistanceFilterData(
                context.getString(R.string.all_marketplace_filters_distance_5000),
                5000,
            ),
            DistanceFilterData(
                context.getString(R.string.all_marketplace_filters_distance_10000),
                10000,
            ),
            DistanceFilterData(
                context.getString(R.string.all_marketplace_filters_distance_20000),
                20000,
            ),
        )
    }

    fun getFilterTitle(filter: TimeStartFilter): String {
        // A title is built only when both bounds are set. If either bound is null, the result is
        // an empty string. Both bounds are formatted with the same pattern resource and then
        // inserted into the from–to template.
        return when {
            filter.from != null && filter.to != null -> {
                context.getString(
                    R.string.fragment_marketplace_filter_task_start_time_from_to,
                    filter.from?.format(R.string.fragment_marketplace_filter_task_start_time_date_time),
                    filter.to?.format(R.string.fragment_marketplace_filter_task_start_time_date_time)
                )
            }

            else -> ""
        }
    }

    fun getFilterTitle(filter: TimeDurationFilter): String {
        // from/to are in minutes; the checks below use minutes, the texts show whole hours
        val minutesFrom = filter.from ?: 0
        val minutesTo = filter.to ?: 0
        // Integer division truncates, so 90 minutes shows as 1 hour. With from = 30 and to = 150,
        // both checks pass on minutes, but the text shows 0 to 2 hours.
        val hoursFrom = minutesFrom / 60
        val hoursTo = minutesTo / 60
        return when {
            // The any flag takes priority, so any bounds that are set are ignored.
            filter.any -> {
                context.getString(R.string.fragment_marketplace_filter_task_duration_time_any)
            }
            minutesFrom > 0 && minutesTo > 0 -> {
                context.getString(
                    R.string.fragment_marketplace_filter_task_duration_time_from_to_hours,
                    hoursFrom,
                    hoursTo
                )
            }
            // Only the lower bound is positive, so the "from N hours" text is used.
            minutesFrom > 0 -> {
                context.getString(
                    R.string.fragment_marketplace_filter_task_duration_time_from_hours,
                    hoursFrom,
                )
            }
            // Only the upper bound is positive, so the "less than N hours" text is used.
            minutesTo > 0 -> {
                context.getString(
                    R.string.fragment_marketplace_filter_task_duration_time_less_hours,
                    hoursTo,
                )
            }
            else -> context.getString(
                R.string.fragment_marketplace_filter_task_duration_time_zero_hours,
            )
        }
    }

    fun formatDateRange(start: ZonedDateTime?, end: ZonedDateTime?): String {
        // With no dates at all, the label is empty.
        if (start == null && end == null) {
            return ""
        }
        
        // Day and month are two digits and the year is four digits, separated by dots.
        val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        
        return when {
            // A single date is shown when there is no end, or when both values fall on the same
            // calendar day. toLocalDate compares each value in its own zone. If only end is set,
            // neither branch matches and the result is an empty string.
            start != null && (end == null || start.toLocalDate() == end.toLocalDate()) ->
                start.format(formatter)
            
            // The dates are printed in the order given; there is no check that start comes before
            // end.
            start != null && end != null ->
                "${start.format(formatter)} - ${end.format(formatter)}"
            
            else -> ""
        }
    }
    
    /**
     * Like the two getters below, this returns a fixed label read from resources on each call.
     */
    fun getTomorrowTitle(): String {
        return context.getString(R.string.all_marketplace_filters_tomorrow)
    }
    
    fun getTomorrowNextTitle(): String {
        return context.getString(R.string.all_marketplace_filters_tomorrow_next)
    }
    
    fun getWeekTitle(): String {
        return context.getString(R.string.all_marketplace_filters_week)
    }
}
