/*
 * Contract for the calendar filter logic: it formats one date or a date range into text, saves and
 * reads date filters for each FiltersViewType, and navigates back.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar

import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity.DatesEntity
import java.util.Date

interface IMarketplaceFilterCalendarInteractor {
    fun getRangeDateValue(startDate: Date?, endDate: Date?): String
    fun getDateValue(date: Date?): String
    fun saveDateFilters(startDate: Date?, endDate: Date?, type: FiltersViewType, fromOffers: Boolean)
    fun getFilters(type: FiltersViewType): DatesEntity
    fun goBack()
}
