/*
 * Phone-carrying block variant plus a ZonedDateTime that may be null.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.user

import java.time.ZonedDateTime

data class BlockTemp(
    override val phone: String,
    val date: ZonedDateTime?
) : BlockUserData(), BlockData
