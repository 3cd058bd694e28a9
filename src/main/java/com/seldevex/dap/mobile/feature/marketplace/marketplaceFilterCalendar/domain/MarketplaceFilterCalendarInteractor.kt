/*
 * Reads and writes the date-range filter for one offers view type and builds the text shown for
 * chosen dates. getFilters turns the stored start and end times into a DatesEntity state.
 * saveDateFilters either stores the range and closes the screen, or hands the dates back to the
 * caller through the router. StorageManager keys filters by FiltersViewType, so reading and saving
 * must use the same type.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.extentions.dayOfMonthNumber
import com.seldevex.dap.mobile.core.extentions.format
import com.seldevex.dap.mobile.core.extentions.monthNumber
import com.seldevex.dap.mobile.core.extentions.toDate
import com.seldevex.dap.mobile.core.extentions.toZonedDateTime
import com.seldevex.dap.mobile.core.extentions.yearNumber
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarInteractor
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.IMarketplaceFilterCalendarRouter
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesEmpty
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesEntity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesSelectEnd
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesSelectStart
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.stringProvider.MarketplaceFilterCalendarStringProvider
import com.seldevex.dap.mobile.helpers.extensions.clear
import com.seldevex.dap.mobile.helpers.extensions.full
import com.seldevex.dap.mobile.storage.domain.StorageManager
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MarketplaceFilterCalendarInteractor @Inject constructor(
    private val router: IMarketplaceFilterCalendarRouter,
    private val stringProvider: MarketplaceFilterCalendarStringProvider,
    private val storageManager: StorageManager
) : IMarketplaceFilterCalendarInteractor {

    /**
     * Only a start date yields DatesSelectStart; an end date without a start yields DatesEmpty, as
     * does having neither.
     */
    override fun getFilters(type: FiltersViewType): DatesEntity {
        val filters = storageManager.getOfferFiltersByViewType(type)
        var startDate: Date? = null
        filters.timeStart?.let {
            startDate = it.toDate()
        }

        var endDate: Date? = null
        filters.timeEnd?.let {
            endDate = it.toDate()
        }
        // Example: a start and end on the same calendar day at different hours pass all three
        // checks, so only the start is returned; a start and end one day apart give
        // DatesSelectEnd.
        return if (startDate != null && endDate != null) {
            // Year, month and day-of-month numbers are compared here; when they all match, a single
            // selected day is returned instead of a range.
            if (startDate!!.yearNumber() == endDate!!.yearNumber() &&
                startDate!!.monthNumber() == endDate!!.monthNumber() &&
                startDate!!.dayOfMonthNumber() == endDate!!.dayOfMonthNumber()
            ) {
                DatesSelectStart(date = startDate!!)
            } else {
                DatesSelectEnd(
                    startDate = startDate!!,
                    endDate = endDate!!
                )
            }
        } else if (startDate != null && endDate == null) {
            DatesSelectStart(date = startDate!!)
        } else {
            DatesEmpty
        }
    }

    override fun saveDateFilters(startDate: Date?, endDate: Date?, type :FiltersViewType ,fromOffers: Boolean) {
        // When not opened from offers, nothing is stored: the dates go back to the calling screen
        // as a result.
        if (!fromOffers) {
            router.routBackWithResult(startDate = startDate, endDate = endDate)
            return
        }
        val filters = storageManager.getOfferFiltersByViewType(type=type)
        // The start is converted to a zoned date-time and passed through clear(); a null start
        // stores null.
        filters.timeStart = startDate?.run {
            Calendar.getInstance()
                .apply { time = this@run }
                .toZonedDateTime()
                .clear()
        }
        // With no end date, the end bound is built from startDate through full(), so a one-day
        // pick stores both bounds from that same day; when both are null the range is cleared.
        filters.timeEnd = endDate?.run {
            Calendar.getInstance()
                .apply { time = this@run }
                .toZonedDateTime()
                .full()
        } ?: startDate?.run {
            Calendar.getInstance()
                .apply { time = this@run }
                .toZonedDateTime()
                .full()
        }
        // Saved before routBack so the filter is written before the screen finishes with
        // RESULT_FIRST_USER.
        storageManager.saveOfferFiltersByViewType(filters,type=type)
        router.routBack()
    }

    override fun goBack() {
        router.routBack()
    }

    /**
     * A null date gives an empty string.
     */
    override fun getDateValue(date: Date?): String {
        return date?.format(stringProvider.monthFormat()) ?: ""
    }

    override fun getRangeDateValue(startDate: Date?, endDate: Date?): String {
        val startYear = startDate?.yearNumber()
        val endYear = endDate?.yearNumber()
        val startMonth = startDate?.monthNumber()
        val endMonth = endDate?.monthNumber()
        val dayFormat = stringProvider.dayFormat()
        val monthFormat = stringProvider.monthFormat()
        val yearFormat = stringProvider.yearFormat()

        // The widest differing unit picks the pattern: different years use the year format on both
        // ends, and the same year with different months uses the month format. Within one month,
        // the start uses the day format while the end keeps the month format.
        return if (startYear != endYear) {
            "${startDate?.format(yearFormat)} - ${endDate?.format(yearFormat) ?: null}"
        } else {
            if (startMonth != endMonth) {
                "${startDate?.format(monthFormat)} - ${endDate?.format(monthFormat) ?: null}"
            } else {
                "${startDate?.format(dayFormat)} - ${endDate?.format(monthFormat) ?: null}"
            }
        }
    }
}
