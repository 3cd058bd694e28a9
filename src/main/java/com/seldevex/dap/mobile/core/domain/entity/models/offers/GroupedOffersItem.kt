/*
 * List entry holding a date, its type and an optional offer.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import java.time.ZonedDateTime

class GroupedOffersItem constructor(
    val vacancy: OffersItem? = null,
    val date: ZonedDateTime,
    val type: OffersItemType
)
