/*
 * Filter values without SerializedName annotations; UNDEFINDED carries an empty value.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class AvailableTasksFilter(val value: String) {
    CURRENT_POSITION("CURRENT_POSITION"),
    ADDRESS("ADDRESS"),
    UNDEFINDED("")
}
