/*
 * Three time fields, each tagged with an integer from 1 to 3.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class HoursFieldType(var tag: Int) {
    StartTime(1),
    BreakTime(2),
    EndTime(3)
}
