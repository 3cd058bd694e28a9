/*
 * Closed set of date-selection states that getFilters returns to callers.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity

sealed class DatesEntity
