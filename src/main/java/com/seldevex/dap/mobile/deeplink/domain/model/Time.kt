/*
 * Optional time range in which either bound may be null.
 */
package com.seldevex.dap.mobile.deeplink.domain.model

import java.time.ZonedDateTime

data class Time(
    val from: ZonedDateTime? = null,
    val to: ZonedDateTime? = null,
)
