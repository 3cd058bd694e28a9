/*
 * Holds one action entry's status, optional date, and the texts, images, colour and button link it
 * carries, as an immutable value.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.filters

import com.seldevex.dap.mobile.core.domain.entity.enums.ActionType
import java.time.ZonedDateTime

/**
 * Each property has a default, so callers can name only the fields they know; status starts as
 * ActionType.Active and date as null.
 */
data class ActionItem(
    val id:                   String         = "",
    val status:               ActionType     = ActionType.Active,
    val date:                 ZonedDateTime? = null,
    val title:                String         = "",
    val titleBold:            String         = "",
    val titleAdditional:      String         = "",
    val image:                String         = "",
    val brandImage:           String         = "",
    val backgroundColor:      String         = "",
    val detailTitle:          String         = "",
    val detailTitleSecond:    String         = "",
    val detailText:           String         = "",
    val detailButton:         String         = "",
    val detailButtonLink:     String         = "",
)
