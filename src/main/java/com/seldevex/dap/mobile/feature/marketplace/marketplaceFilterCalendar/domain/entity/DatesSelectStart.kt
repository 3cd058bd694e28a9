/*
 * A calendar result that holds a single date, the chosen start.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity

import java.util.Date

data class DatesSelectStart(val date: Date) : DatesEntity()
