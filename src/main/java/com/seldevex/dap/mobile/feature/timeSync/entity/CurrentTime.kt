package com.seldevex.dap.mobile.feature.timeSync.entity

import java.time.ZonedDateTime

/**
 * The current time as the server reports it.
 */
data class CurrentTime(val time: ZonedDateTime) : CurrentTimeEntity()
