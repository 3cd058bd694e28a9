/*
 * A calendar result that holds both a start and an end date.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity

import java.util.Date

data class DatesSelectEnd(val startDate: Date, val endDate: Date) : DatesEntity()
