/*
 * Holds one bonus as an immutable value: colours, image, texts, deeplink, a sum and two condition
 * counts, a nested BonusStatus and a list of BonusTaskItem.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import java.time.ZonedDateTime

/**
 * endDate defaults to the time of construction, so two otherwise default items built at different
 * moments differ under the generated equals.
 */
data class BonusItem(
    val id:                   Long               = 0L,
    val endDate:              ZonedDateTime      = ZonedDateTime.now(),
    val startGradient:        String             = "",
    val endGradient:          String             = "",
    val textColor:            String             = "",
    val image:                String             = "",
    val title:                String             = "",
    val sum:                  Int                = 0,
    val allCondition:         Int                = 0,
    val doneCondition:        Int                = 0,
    val text:                 String             = "",
    val deeplink:             String             = "",
    val detailTitle:          String             = "",
    val detailText:           String             = "",
    val actionButtonTitle:    String             = "",
    val status:               BonusStatus        = BonusStatus(),
    val tasks:                List<BonusTaskItem> = listOf(),
)
