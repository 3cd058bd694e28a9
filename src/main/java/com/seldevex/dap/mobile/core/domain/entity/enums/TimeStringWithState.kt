/*
 * Pairs a display time string with its TimeState; both fields are mutable.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

class TimeStringWithState(
    var timeString: String,
    var state: TimeState
)
