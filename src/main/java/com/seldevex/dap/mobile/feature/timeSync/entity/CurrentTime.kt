package com.seldevex.dap.mobile.feature.timeSync.entity

import java.time.ZonedDateTime

data class CurrentTime(val time: ZonedDateTime) : CurrentTimeEntity()
