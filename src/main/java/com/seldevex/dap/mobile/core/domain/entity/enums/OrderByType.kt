/*
 * Sort keys whose values mix camelCase and upper case, each keeping its exact spelling.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class OrderByType(val value: String) {
    START_TIME("startTime"),
    CREATED_DATE("createdDate"),
    DISTANCE("distance"),
    LAST_ACTIVE_SHIFT_DATE("LAST_ACTIVE_SHIFT_DATE"),
    ALPHABET("ALPHABET")
}
