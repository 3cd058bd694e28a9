/*
 * The DatesEntity state for no stored start date, so no selection.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceFilterCalendar.domain.entity

data object DatesEmpty : DatesEntity()
